package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The sheet state and modifier are accepted but not forwarded, so the sheet gets its own defaults
 * for both.
 */
class SelectionSheetLambda(
    private val title: String,
    private val items: ArrayList<Any?>,
    private val keyOf: (Any?) -> Any,
    private val emptyMessage: String, private val onDismiss: () -> Unit,
    private val modifier: Modifier,
    sheetState: SheetState,
    private val selectedKey: Any?,
    private val contentPadding: PaddingValues,
    private val row: @Composable (Any?) -> Unit
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        // The items list and key function are passed through unchanged, so keys must stay unique
        // across items.
        SelectionBottomSheet(title  = title, items  = items, keyOf  = keyOf, emptyMessage  = emptyMessage, onDismiss  = onDismiss, selectedKey  = selectedKey, contentPadding  = contentPadding, row  = row)
    }
}
