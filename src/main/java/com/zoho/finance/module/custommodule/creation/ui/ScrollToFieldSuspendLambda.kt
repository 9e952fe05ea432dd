package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the field list to the item of the field (or table section) whose key it is given; an unknown key does nothing. */
internal class ScrollToFieldSuspendLambda(
    private val fieldToLazyColumnIndexMap: Map<String, Int>,
    private val lazyListState: LazyListState,
) : suspend (String) -> Unit {
    override suspend fun invoke(fieldKey: String) {
        fieldToLazyColumnIndexMap[fieldKey]?.let { lazyListState.animateScrollToItem(it) }
    }
}
