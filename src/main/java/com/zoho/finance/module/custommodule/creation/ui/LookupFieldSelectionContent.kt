/*
 * Composable lambda that passes a selection state, lookup headers, paged lookup items and an event
 * callback unchanged to LookupFieldSelection. The paged items arrive already collected as
 * LazyPagingItems, so this class holds no paging state of its own. Selection events go back to the
 * caller only through onFieldSelectionEvent.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState
import app.lookup.LookupHeader
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem

internal class LookupFieldSelectionContent(
    private val selectionState: FieldSelectionState,
    private val lookupHeaders: List<LookupHeader>,
    private val lookupItems: LazyPagingItems<FieldOptionPagingItem>,
    private val onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
    private val changed: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LookupFieldSelection(
            selectionState = selectionState,
            lookupHeaders = lookupHeaders,
            lookupItems = lookupItems,
            onFieldSelectionEvent = onFieldSelectionEvent
        )
    }
}
