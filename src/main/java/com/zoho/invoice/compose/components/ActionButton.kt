/*
 * Draws the app's action button in Compose by picking one of three material3 buttons from the
 * flags: an extended floating add button when isExtendedFab is set, an outlined button when
 * outlined is true, and otherwise a filled button. Before anything is drawn, the label, click
 * action, colours and enabled state are each resolved from overlapping parameters. The filled and
 * outlined paths share one content lambda, which swaps the label for a spinner while busy.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * The main action of a screen or sheet (Save, Apply, Register ...). Callers name the label, the click action and
 * the enabled flag in several ways; the first one given is used. While loading (or showing progress) the button is
 * disabled and shows a spinner; an outlined button is drawn for a secondary or busy action, and a destructive one in
 * the error colour.
 */
@Composable
fun ActionButton(
    text: String? = null,
    onClick: (() -> Unit)? = null,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    outlined: Boolean = false,
    title: String? = null,
    label: String? = null,
    isEnabled: Boolean = true,
    onTap: (() -> Unit)? = null,
    onClickAction: (() -> Unit)? = null,
    isLoading: Boolean = false,
    showProgress: Boolean = false,
    backgroundColor: Color = Color.Unspecified,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    iconTintColor: Color = Color.Unspecified,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    padding: PaddingValues? = null,
    shape: Shape = ButtonDefaults.shape,
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    textStyle: TextStyle = TextStyle.Default,
    fontSize: TextUnit = TextUnit.Unspecified,
    isDestructive: Boolean = false,
    isSelected: Boolean = false,
    isExtendedFab: Boolean? = null,
) {
    val busy = isLoading || showProgress
    // With no click parameter given, the button still gets an empty action, so a tap does nothing.
    // onClick wins over onTap, which wins over onClickAction.
    val action = onClick ?: onTap ?: onClickAction ?: {}
    // Any non-null value takes this path, false included, where the button is collapsed to its add
    // icon. The loading, enabled, colour, padding and style parameters are not applied here.
    if (isExtendedFab != null) {
        // A floating add button: its text shows only while extended.
        ExtendedFloatingActionButton(
            text = { Text(text = (text ?: title ?: label).orEmpty()) },
            icon = { Icon(Icons.Filled.Add, contentDescription = null) },
            onClick = action,
            modifier = modifier ?: Modifier,
            expanded = isExtendedFab,
        )
        return
    }
    // A null padding leaves the caller's modifier unchanged. A given padding is appended after it.
    val buttonModifier = (modifier ?: Modifier).let { if (padding != null) it.padding(padding) else it }
    // Background precedence is backgroundColor, then containerColor, then the theme. For example,
    // isDestructive with both colours unspecified gives colorScheme.error, and without it
    // colorScheme.primary.
    val background = backgroundColor.takeOrElse {
        containerColor.takeOrElse { if (isDestructive) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary }
    }
    // The content colour falls back from contentColor to iconTintColor to onPrimary, even when the
    // background resolved to the error colour.
    val foreground = contentColor.takeOrElse { iconTintColor.takeOrElse { MaterialTheme.colorScheme.onPrimary } }
    val content: @Composable () -> Unit = {
        if (busy) {
            // While busy, only this spinner is shown and the label is not. The button is also
            // disabled below, so no further tap reaches the action.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Text(
                text = (text ?: title ?: label).orEmpty(),
                style = textStyle,
                fontSize = fontSize,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
            )
        }
    }
    // The outlined button receives no colours or elevation. As a result, backgroundColor,
    // containerColor, contentColor, iconTintColor, isDestructive and elevation affect only the
    // filled button.
    if (outlined) {
        OutlinedButton(
            onClick = action,
            modifier = buttonModifier,
            enabled = enabled && isEnabled && !busy,
            shape = shape,
            contentPadding = contentPadding,
        ) { content() }
    } else {
        // All three conditions must hold for the button to be enabled: enabled, isEnabled, and not
        // busy. For example, enabled true with isEnabled false still disables it.
        Button(
            onClick = action,
            modifier = buttonModifier,
            enabled = enabled && isEnabled && !busy,
            shape = shape,
            colors = ButtonDefaults.buttonColors(containerColor = background, contentColor = foreground),
            elevation = elevation,
            contentPadding = contentPadding,
        ) { content() }
    }
}
