/*
 * Holds two placeholder building blocks. HeaderTextFieldCard wraps PlaceholderTextFieldCard with
 * preview turned off, and gates both its insert and edit callbacks on isReadOnly.
 * PlaceholderBottomSheet is a modal sheet that lists grouped PlaceholderItems and reports the one
 * tapped.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import com.zoho.invoice.compose.components.TextComponents.TitleText
import com.zoho.zsm.R
import placeholdermodel.PlaceholderItem

/**
 * A format field with an insert-placeholder row; a read-only card ignores typing and hides the row.
 */
@Composable
fun HeaderTextFieldCard(
    modifier: Modifier,
    richTextState: TextFieldValue,
    isReadOnly: Boolean,
    onShowInsertPlaceHolderDialog: () -> Unit,
    onFormatSectionValuesChanged: (TextFieldValue) -> Unit
) {
    // In read-only mode both callbacks are swallowed, so the caller's state never receives typed
    // text or an insert request.
    PlaceholderTextFieldCard(
        modifier = modifier,
        textFieldValue = richTextState,
        showPreview = false,
        onInsertPlaceHolderClick = { if (!isReadOnly) onShowInsertPlaceHolderDialog() },
        onTextFieldValueChange = { if (!isReadOnly) onFormatSectionValuesChanged(it) }
    )
}

/**
 * Lists the placeholders group by group; a tap reports the placeholder through [onSelected].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaceholderBottomSheet(
    placeholders: HashMap<String, ArrayList<PlaceholderItem>>,
    onDismiss: () -> Unit,
    onSelected: (PlaceholderItem) -> Unit
) {
    // A dismiss request calls onDismiss; selecting a placeholder does not close the sheet by
    // itself.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        val padding = dimensionResource(R.dimen.zb_dimen_15dp)
        LazyColumn {
            // HashMap iteration order is unspecified, so groups may not appear in the order they
            // were added.
            for ((group, items) in placeholders) {
                item { TitleText(text = group, modifier = Modifier.padding(padding)) }
                // A row shows the label, falls back to the placeholder token, and shows "" when
                // both are null.
                items(items) { placeholder ->
                    Text(
                        text = placeholder.label ?: placeholder.placeholder.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelected(placeholder) }
                            .padding(padding)
                    )
                }
            }
        }
    }
}
