/*
 * Draws one selectable option, marked selected when its key equals selectedKey, with a click
 * action built from the handler and the item.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import app.fields.ui.DeferredTableAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun OptionItemRow(
    item: OptionItem,
    selectedKey: String?,
    handler: SelectionFieldHandler
) {
    SelectableOption(
        item.label,
        item.key == selectedKey,
        remember(item, handler) {
            DeferredTableAction(
                kind = 2,
                payload = handler,
                argument = item
            ) as () -> Unit
        }
    )
}
