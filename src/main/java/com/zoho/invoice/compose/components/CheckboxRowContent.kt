/*
 * Stores a labeled checkbox's state, text style and change callback so the row can be built later;
 * invoke forwards them unchanged to CheckboxComponents.labeledCheckbox.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit

/**
 * The color field is a raw Long rather than a Color and is passed through as is.
 */
class CheckboxRowContent(
    val modifier: Modifier,
    val checked: Boolean,
    val text: String,
    val fontSize: TextUnit?,
    val color: Long,
    val onCheckChanged:(Boolean) -> Unit,
) {

    @Composable
    fun invoke() {

        CheckboxComponents.labeledCheckbox(
            modifier = modifier,
            checked = checked,
            text = text,
            fontSize = fontSize,
            color = color,
            onCheckChanged = onCheckChanged
        )

    }
}
