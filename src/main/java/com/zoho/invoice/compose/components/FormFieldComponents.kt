/*
 * Form inputs built from a label, a bordered value area and an optional error line, stacked in a
 * full-width column. ComponentText shows a value it does not edit and hands taps to onTap.
 * AmountText wraps an outlined single-line text field whose text is always the caller's content,
 * so every edit goes through onContentShouldChange and appears only once the caller passes new
 * content back. Both draw the error text only when errorDesc is non-null.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * A labelled read-only form field that is chosen by a tap (a date, for example): the label (with a
 * star when [required]), the [value] or else the [placeholder] in a box of [labelContentSpacing]'s
 * border colour, an optional trailing icon, and [errorDesc] under it.
 */
@Composable
fun ComponentText(
    label: String,
    required: Boolean,
    value: String,
    placeholder: String,
    shape: Shape,
    onTap: () -> Unit,
    errorDesc: String?,
    contentPadding: PaddingValues,
    labelContentSpacing: Color,
    trailIcon: ((Composer, Int) -> Any?)? = null,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A required field gets a trailing star: the label "Amount" becomes "Amount *".
        Text(text = if (required) "$label *" else label, style = MaterialTheme.typography.labelLarge)
        // Modifier order matters here: the 4dp top gap sits outside the border, the click area
        // covers the whole bordered box, and contentPadding comes last so it pads the text inside
        // the border.
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .border(1.dp, labelContentSpacing, shape)
                .clickable(onClick = onTap)
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all the width left over, pushing trailIcon to the row's
            // end; an empty value shows the placeholder in onSurfaceVariant instead.
            Box(modifier = Modifier.weight(1f)) {
                Text(
                    text = value.ifEmpty { placeholder },
                    color = if (value.isEmpty()) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
                )
            }
            // trailIcon is called with the current composer and 0 as its second argument; a null
            // trailIcon leaves the row with the text alone.
            trailIcon?.invoke(currentComposer, 0)
        }
        if (errorDesc != null) {
            Text(text = errorDesc, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * A labelled amount input: [content] is the typed amount, each change goes to
 * [onContentShouldChange] (which decides what the field then holds). [autoAlpha] dims the field
 * while it is disabled.
 */
@Composable
fun AmountText(
    label: String,
    content: String,
    placeholder: String,
    autoAlpha: Boolean = false,
    trailingContent: @Composable () -> Unit = {},
    isEnabled: Boolean = true,
    isError: Boolean = false,
    errorDesc: String? = null,
    contentPadding: PaddingValues = PaddingValues(),
    onKeyboardAction: KeyboardActions = KeyboardActions.Default,
    imeAction: ImeAction = ImeAction.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
    modifier: Modifier = Modifier,
    onContentShouldChange: (String) -> Unit,
) {
    // Dimming needs both flags: autoAlpha true and isEnabled false give 0.5 alpha, and any other
    // pair leaves the column opaque.
    Column(modifier = modifier.fillMaxWidth().alpha(if (autoAlpha && !isEnabled) 0.5f else 1f)) {
        Text(text = label, style = MaterialTheme.typography.labelLarge)
        // The field is controlled: it shows content as given, so a change that
        // onContentShouldChange does not store is replaced by the old content on the next
        // recomposition.
        OutlinedTextField(
            value = content,
            onValueChange = onContentShouldChange,
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            enabled = isEnabled,
            isError = isError,
            placeholder = { Text(placeholder) },
            trailingIcon = trailingContent,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = onKeyboardAction,
            singleLine = true,
            shape = RoundedCornerShape(10.dp),
        )
        if (errorDesc != null) {
            // Only the top of contentPadding is used, as the gap above the error:
            // PaddingValues(8.dp) puts the error 8dp below the field.
            Text(
                text = errorDesc,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(contentPadding.calculateTopPadding().let { PaddingValues(top = it) }),
            )
        }
    }
}
