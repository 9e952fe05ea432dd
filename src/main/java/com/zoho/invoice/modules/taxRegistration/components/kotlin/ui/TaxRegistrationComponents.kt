package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.zoho.zsm.R

/** The title row of a sheet; clicking it runs [onClick] (the sheets use it to close). */
@Composable
fun ActionButton(label: String, onClick: () -> Unit, modifier: Modifier? = null, isDestructive: Boolean = false) {
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick)
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_20dp), vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = colorResource(if (isDestructive) R.color.zb_notification_color else R.color.zb_primary_text),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold
        )
    }
    HorizontalDivider()
}

/** A label with its value; clickable only when [onClick] is given. */
@Composable
fun ReadOnlyField(label: String, value: String?, isMandatory: Boolean, onClick: (() -> Unit)?) {
    Column(
        modifier = Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
    ) {
        FieldLabel(label, isMandatory)
        Text(text = value.orEmpty(), color = colorResource(R.color.zb_primary_text), style = MaterialTheme.typography.bodyLarge)
    }
}

/** A date field: shows [value], or [placeholder] when it is empty, and opens the picker on click. */
@Composable
fun DateField(label: String, value: String, placeholder: String, isMandatory: Boolean, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        FieldLabel(label, isMandatory)
        ValueField(value, placeholder, onClick, Modifier)
    }
}

/** A picked value, or [hint] in the disabled colour while there is none; clicking it runs [onClick]. */
@Composable
fun ValueField(value: String, hint: String, onClick: () -> Unit, modifier: Modifier) {
    TextContent(value.ifBlank { hint }, value.isNotBlank(), modifier.clickable(onClick = onClick))
}

/** A field's text: the primary colour when [enabled], else the disabled field colour. */
@Composable
fun TextContent(text: String, enabled: Boolean, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(if (enabled) R.color.zb_primary_text else R.color.zb_comp_disabled_field_text_color),
        style = MaterialTheme.typography.bodyLarge
    )
}

/** A text field that shows [text] under [label] and takes no input; greyed out unless [enabled]. */
@Composable
fun TextFieldComposable(text: String, label: String, enabled: Boolean) {
    OutlinedTextField(value = text, onValueChange = {}, modifier = Modifier.fillMaxWidth(), enabled = enabled, readOnly = true, label = { Text(label) }, singleLine = true)
}

@Composable
private fun FieldLabel(label: String, isMandatory: Boolean) {
    Text(
        text = if (isMandatory) "$label*" else label,
        color = colorResource(if (isMandatory) R.color.zb_notification_color else R.color.zb_secondary_text),
        style = MaterialTheme.typography.labelMedium
    )
}

/** The sheet's main button; while [isDateSelected] (a request runs) it shows a spinner and can't be pressed. */
@Composable
fun PrimaryButton(label: String, onClick: () -> Unit, modifier: Modifier?, isEnabled: Boolean, isDateSelected: Boolean) {
    Button(
        onClick = onClick,
        modifier = (modifier ?: Modifier).fillMaxWidth().height(dimensionResource(R.dimen.dp_48)),
        enabled = isEnabled && !isDateSelected,
        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.action_text_color), contentColor = colorResource(R.color.white))
    ) {
        if (isDateSelected) CircularProgressIndicator(color = colorResource(R.color.white)) else Text(label)
    }
}

/**
 * A bottom sheet listing [items], each drawn by [row], scrolled to the one whose key is
 * [selectedKey]; [emptyMessage] shows when there are none. The title row closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> SelectionBottomSheet(
    title: String,
    items: List<T>,
    keyOf: (T) -> Any,
    emptyMessage: String,
    onDismiss: () -> Unit,
    selectedKey: Any?,
    contentPadding: PaddingValues,
    row: @Composable (T) -> Unit
) {
    val requester = remember { FocusRequester() }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = colorResource(R.color.white),
        dragHandle = null
    ) {
        // The sheet's body is the first-commit SelectionSheetBodyLambda: the title row, then the list or the empty message.
        @Suppress("UNCHECKED_CAST")
        SelectionSheetBodyLambda(title, onDismiss, ArrayList<Any?>(items), selectedKey, contentPadding, requester, emptyMessage, keyOf as (Any?) -> Any, row as @Composable (Any?) -> Unit)
            .invoke(this, currentComposer, 0)
    }
}
