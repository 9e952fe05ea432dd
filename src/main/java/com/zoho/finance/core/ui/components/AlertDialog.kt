/*
 * Wraps Material 3's AlertDialog. The title, message and icon go through as given. Both buttons
 * are TextButtons, tinted from positiveButtonStyle when it is set and with Material defaults
 * otherwise.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's confirm dialog: title, message and an optional icon, with a positive and a negative
 * button; [positiveButtonStyle] colours the buttons (e.g. a red delete button). Dismissing the
 * dialog calls [onDismissClick].
 */
@Composable
fun AlertDialog(
    title: String,
    message: String,
    icon: @Composable () -> Unit = {},
    onDismissClick: () -> Unit,
    positiveButtonText: String,
    negativeButtonText: String,
    onPositiveClick: () -> Unit,
    onNegativeClick: (() -> Unit)? = null,
    positiveButtonStyle: AlertDialogButtonStyle? = null,
) {
    val positiveColors = positiveButtonStyle?.let {
        // The style keeps colours as Longs made from Color.value.toLong(). toULong restores those
        // bits, so Color(ULong) rebuilds the same colour.
        ButtonDefaults.textButtonColors(containerColor = Color(it.positiveBtnBg.toULong()), contentColor = Color(it.positiveBtnTextColor.toULong()))
    } ?: ButtonDefaults.textButtonColors()
    // The same style object colours the negative button too. Without a style, neither button is
    // tinted.
    val negativeColors = positiveButtonStyle?.let {
        ButtonDefaults.textButtonColors(containerColor = Color(it.negativeBtnBg.toULong()), contentColor = Color(it.negativeBtnTextColor.toULong()))
    } ?: ButtonDefaults.textButtonColors()
    // When onNegativeClick is null, the negative button calls onDismissClick, so it closes through
    // the caller's dismiss handler.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismissClick,
        icon = icon,
        title = { Text(text = title) },
        text = { Text(text = message) },
        confirmButton = {
            TextButton(onClick = onPositiveClick, colors = positiveColors) { Text(text = positiveButtonText) }
        },
        dismissButton = {
            TextButton(onClick = { (onNegativeClick ?: onDismissClick).invoke() }, colors = negativeColors) { Text(text = negativeButtonText) }
        },
    )
}
