/*
 * A no-argument callback that, when invoked, stores a new ScrollToFieldSuspendLambda, built from
 * the field-index map and list state, in the shared scroll-action state.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal class DialogCancelClickListener(
    private val scrollToFieldAction: MutableState<suspend (String) -> Unit>,
    private val fieldToLazyColumnIndexMap: Map<String, Int>,
    private val lazyListState: LazyListState,
) : Function0<Unit> {
    override fun invoke() {
        // Only the stored action changes here; the scroll happens wherever that lambda is later
        // called with a String.
        scrollToFieldAction.value = ScrollToFieldSuspendLambda(fieldToLazyColumnIndexMap, lazyListState)
    }
}
