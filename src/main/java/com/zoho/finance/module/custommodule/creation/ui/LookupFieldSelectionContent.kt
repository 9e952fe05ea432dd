package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.customfield.model.FieldSelectionState

/**
 * Composable wrapper that forwards the selection state, headers, paged items and event callback to
 * LookupFieldSelection. The changed value is never read.
 */
internal class LookupFieldSelectionContent(
    private val selectionState: FieldSelectionState,
    private val lookupHeaders: List<Any?>,
    private val lookupItems: LazyPagingItems<Any?>,
    private val onFieldSelectionEvent: (Any?) -> Unit,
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
