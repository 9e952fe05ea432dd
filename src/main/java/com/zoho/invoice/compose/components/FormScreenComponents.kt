package com.zoho.invoice.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.TextUnit

/** The colours of the forms' typed fields (the theme's filled text field). */
@Composable
fun formTextFieldColors(): TextFieldColors = TextFieldDefaults.colors()

/** A typed form field: [label] (starred when [isMandatory]), [hint] while empty, a clear icon while it holds text, and [errorMessage] under it. */
@Composable
fun ClearableTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    isMandatory: Boolean = false,
    hint: String? = null,
    errorMessage: String? = null,
    isErrorState: Boolean = false,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    colors: TextFieldColors = formTextFieldColors(),
) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(if (isMandatory) "$label *" else label) },
        placeholder = hint?.let { { Text(it) } },
        trailingIcon = if (value.isEmpty()) null else { { IconButton(onClick = { onValueChange("") }) { Icon(Icons.Filled.Clear, null) } } },
        supportingText = errorMessage?.let { { Text(it) } },
        isError = isErrorState,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        keyboardActions = keyboardActions,
        colors = colors
    )
}

/** A field chosen by a tap ([onClick]): [label] (starred when [isMandatory]), the [value] or [hint], a clear icon while it holds a value, and [errorMessage] under it. */
@Composable
fun SelectionField(
    label: String,
    value: String,
    hint: String?,
    shape: Shape,
    contentPadding: PaddingValues,
    textStyle: TextStyle,
    isMandatory: Boolean = false,
    errorMessage: String? = null,
    onClearClick: () -> Unit,
    onClick: () -> Unit,
) {
    com.zoho.finance.core.ui.components.ClickableTextField(
        label = if (isMandatory) "$label *" else label,
        text = value,
        hint = hint,
        errorText = errorMessage,
        shape = shape,
        onClick = onClick,
        contentPadding = contentPadding,
        textStyle = textStyle,
        trailing = { if (value.isNotEmpty()) IconButton(onClick = onClearClick) { Icon(Icons.Filled.Clear, null) } }
    )
}

/** A heading in the screens' title weight. */
@Composable
fun ComponentTitle(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified) {
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = FontWeight.SemiBold)
}

/** The picture of an empty state. */
@Composable
fun EmptyStateIcon(@DrawableRes drawableId: Int, modifier: Modifier = Modifier) {
    Image(painter = painterResource(drawableId), contentDescription = null, modifier = modifier)
}

/** The form's save button on the bottom bar, shown only while [visible]. */
@Composable
fun SaveActionButton(modifier: Modifier = Modifier, visible: Boolean, onClick: () -> Unit) {
    if (visible) SaveButton(modifier = modifier, decoration = SaveButtonDecoration.BOTTOM_BAR_BACK_GROUND, onSaveClick = onClick)
}

/** A screen's top bar in [toolbarColor]: back ([onBackPressed]) and [title]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarTitle(toolbarColor: Color, title: String, onBackPressed: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = toolbarColor)
    )
}

/** A dialog with an [icon] in [iconTint], [title] and [message]: the stay button ([onStayClick]) closes it through [onDismiss], the action button runs [onConfirm]. */
@Composable
fun ActionDialog(
    iconTint: Color,
    title: String,
    message: String,
    icon: @Composable () -> Unit,
    onDismiss: () -> Unit,
    dismissButtonLabel: String,
    actionButtonLabel: String,
    onStayClick: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = icon,
        iconContentColor = iconTint,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(actionButtonLabel) } },
        dismissButton = { TextButton(onClick = { onStayClick(); onDismiss() }) { Text(dismissButtonLabel) } }
    )
}
