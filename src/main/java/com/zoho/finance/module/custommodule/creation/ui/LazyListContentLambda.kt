/*
 * Builds the lookup list: one row for each loaded paging item, then a loading row while the next
 * page is appended. Each row is drawn by LookupItemContentLambda, which gets the paging items, the
 * selection state, the row color and shape, the event handler, the scroll state and the header
 * list.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState
import com.zoho.finance.core.custommodules.model.FieldOption

class LazyListContentLambda(
    val lookupItems: LazyPagingItems<FieldOption>,
    val selectionState: FieldSelectionState,
    val rowColor: Long,
    val rowCornerShape: RoundedCornerShape,
    val onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
    val scrollState: ScrollState,
    val lookupHeaders: List<FieldOption>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The count is what the paging items hold at this point, so the rows grow as pages load.
        // Keys come from IntegerIdentityMapper, and the row content is wrapped as a tracked
        // composable lambda.
        scope.items(
            count = lookupItems.itemCount,
            key = IntegerIdentityMapper(),
            itemContent = composableLambdaInstance(
                -1093443640,
                true,
                LookupItemContentLambda(lookupItems, selectionState, rowColor, rowCornerShape, onFieldSelectionEvent, scrollState, lookupHeaders),
            ),
        )
        // Shows a loading row while the next page is being appended.
        if (lookupItems.loadState.append is LoadState.Loading)
            scope.item(null, null, LookupListComposableSingletons.loadingIndicator)
    }
}
