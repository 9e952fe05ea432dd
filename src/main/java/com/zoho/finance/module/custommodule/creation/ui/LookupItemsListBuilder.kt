/*
 * Fills a LazyListScope with one row per paging entry. Each row is drawn by PagedFieldOptionItems
 * with the shared selection state and event callback, and a LoadingItem row is appended while the
 * next page loads.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem

internal class LookupItemsListBuilder(
    private val lookupItems: LazyPagingItems<FieldOptionPagingItem>,
    private val selectionState: FieldSelectionState,
    private val onFieldSelectionEvent: Function1<FieldSelectionEvent, Unit>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Row keys come from IntegerIdentityMapper, and the row count follows the paging items'
        // current itemCount.
        scope.items(
            count = lookupItems.itemCount,
            key = IntegerIdentityMapper(),
            itemContent = PagedFieldOptionItems(lookupItems, selectionState, onFieldSelectionEvent),
        )
        // Only append loading adds the trailing row; refresh or prepend loading shows no indicator
        // here.
        if (lookupItems.loadState.append is LoadState.Loading) {
            scope.item(content = LoadingItem)
        }
    }
}
