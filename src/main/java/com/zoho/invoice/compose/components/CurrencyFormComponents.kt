/*
 * Provides form building blocks: a two-button alert dialog coloured by DialogButtonColors, a
 * tappable drawable, a picker field that opens a sheet instead of taking typing, a labelled text
 * field and a radio group. None of them holds state; values and the selected index come from the
 * caller, and each change goes back through a callback, so a choice shows only after the caller
 * recomposes with it. Both fields share FieldLabel and draw an error line below while a message is
 * set.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.zoho.zsm.R

/** Background and text colours of a two-button dialog's first and second button. */
data class DialogButtonColors(
    val btn1Bg: Color,
    val btn1Text: Color,
    val btn2Bg: Color,
    val btn2Text: Color,
)

/** A dialog with an icon, a title, a message and two buttons, e.g. "stay" and "leave". */
@Composable
fun AlertConfirmationDialog(
    iconColor: Color,
    title: String,
    message: String,
    icon: @Composable () -> Unit,
    onDismiss: () -> Unit,
    btn1Text: String,
    btn2Text: String,
    onBtn1Action: () -> Unit,
    onBtn2Action: () -> Unit,
    colors: DialogButtonColors,
) {
    /**
     * btn1 fills the dismiss slot and btn2 the confirm slot. onDismiss is the dialog's dismiss
     * request (back or a tap outside), which neither button calls.
     */
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = icon,
        iconContentColor = iconColor,
        title = { Text(title) },
        text = { Text(message) },
        dismissButton = {
            Button(
                onClick = onBtn1Action,
                colors = ButtonDefaults.buttonColors(containerColor = colors.btn1Bg, contentColor = colors.btn1Text),
            ) { Text(btn1Text) }
        },
        confirmButton = {
            Button(
                onClick = onBtn2Action,
                colors = ButtonDefaults.buttonColors(containerColor = colors.btn2Bg, contentColor = colors.btn2Text),
            ) { Text(btn2Text) }
        },
    )
}

/** A drawable that runs [onClick] when tapped. */
@Composable
fun ClickableDrawableIcon(
    drawableId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // contentDescription is null, so accessibility services treat the image as decorative even
    // though it is clickable.
    Image(
        painter = painterResource(drawableId),
        contentDescription = null,
        modifier = modifier.clickable(onClick = onClick),
    )
}

/** A field's label, with a red asterisk when it is required. */
@Composable
private fun FieldLabel(label: String, isRequired: Boolean) {
    Row {
        Text(label)
        if (isRequired) Text(" *", color = colorResource(R.color.zb_negative_actions_red))
    }
}

/**
 * A read-only field that shows the chosen [value] (or [hintText]) and runs [onItemSelected] when
 * tapped, for values picked from a sheet.
 */
@Composable
fun DropDownTextField(
    label: String,
    isRequired: Boolean,
    value: String,
    hintText: String,
    shape: Shape,
    onItemSelected: () -> Unit,
    errorMessage: String?,
    paddingValues: PaddingValues,
    fieldBorderColor: Color = colorResource(R.color.zb_new_edit_text_box_color),
    trailingIcon: @Composable () -> Unit = {},
    isEnabled: Boolean = true,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        FieldLabel(label, isRequired)
        // The click handler sits between the border and the inner padding, so the whole bordered
        // box, padding included, takes taps. A disabled field ignores taps but keeps the same
        // colours.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
                .border(BorderStroke(1.dp, fieldBorderColor), shape)
                .clickable(enabled = isEnabled, onClick = onItemSelected)
                .padding(paddingValues),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty value shows hintText in grey. Only an empty string counts, so a value of
            // spaces is drawn in the primary text colour.
            Text(
                text = value.ifEmpty { hintText },
                color = if (value.isEmpty()) colorResource(R.color.zb_grey_60) else colorResource(R.color.zb_primary_text),
                modifier = Modifier.weight(1f),
            )
            trailingIcon()
        }
        // The line appears for any non-null message, even an empty one. The border colour does not
        // change with it.
        if (errorMessage != null) {
            Text(errorMessage, color = colorResource(R.color.zb_negative_actions_red))
        }
    }
}

/** A labelled text field with an error line under it while [errorMessage] is set. */
@Composable
fun InputTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    hint: String,
    modifier: Modifier = Modifier,
    isRequired: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    errorMessage: String? = null,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    imeAction: ImeAction = ImeAction.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        FieldLabel(label, isRequired)
        // Only maxLines 1 makes the field single-line, so the default gives a multi-line field.
        // paddingValues pads the placeholder only, not typed text.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            placeholder = { Text(hint, modifier = Modifier.padding(paddingValues)) },
            isError = isError,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            shape = RoundedCornerShape(10.dp),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        )
        // isError and errorMessage are independent: one tints the field, the other adds this line.
        if (errorMessage != null) {
            Text(errorMessage, color = colorResource(R.color.zb_negative_actions_red))
        }
    }
}

/** A titled list of options of which one, [selectedIndex], is chosen. */
@Composable
fun RadioButtonGroup(
    title: String,
    options: List<String>,
    selectedIndex: Int,
    onOptionSelected: (Int) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Text(title)
        // Options are matched by position, so tapping the second row reports 1. A selectedIndex
        // outside the list leaves every radio unselected.
        options.forEachIndexed { index, option ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onOptionSelected(index) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = index == selectedIndex, onClick = { onOptionSelected(index) })
                Text(option)
            }
        }
    }
}
