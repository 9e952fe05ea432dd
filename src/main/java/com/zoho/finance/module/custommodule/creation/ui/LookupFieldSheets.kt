package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem

/** The record picker of a lookup field of the form; its search, pick and dismiss go to [onFieldSelectionEvent]. */
@Composable
fun LookupFieldContent(
    selectionState: FieldSelectionState,
    lookupItems: LazyPagingItems<FieldOptionPagingItem>,
    onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
) {
    LookupFieldSelectionContent(selectionState, lookupItems, onFieldSelectionEvent)
}

/** The picker of a lookup that holds several records (popup or external): [selectedIds] are the records picked so far. */
@Composable
fun MultiLookupFieldContent(
    selectionState: FieldSelectionState,
    selectedIds: Set<String>,
    lookupItems: LazyPagingItems<FieldOptionPagingItem>,
    onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
) {
    LookupFieldSelectionContent(selectionState.copy(selectedValues = selectedIds), lookupItems, onFieldSelectionEvent)
}
