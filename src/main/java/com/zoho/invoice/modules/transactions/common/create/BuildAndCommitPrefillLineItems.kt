/*
 * Builds prefill line items through the use case and applies them to the form. Whether it succeeds
 * or fails, it clears the loading state and tells the presenter that prefill finished.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.BuildLineItemUseCase
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemBuildContext
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemRequest

internal suspend fun BaseTransactionsFragment.buildAndCommitPrefillLineItems(
    useCase: BuildLineItemUseCase,
    requests: ArrayList<LineItemRequest>,
    context: LineItemBuildContext,
) {
    val lineItems = try {
        useCase.buildAll(requests, context)
    } catch (e: Throwable) {
        updateLoadingState(false, true)
        presenter.onLineItemPrefillFinished()
        // Cleanup runs before rethrowing, so the presenter is never left waiting and the caller
        // still sees the error.
        throw e
    }
    try {
        // An empty result leaves the current items untouched, but the pending prefill is still
        // cleared.
        if (lineItems.isNotEmpty()) {
            updateLineItems(ArrayList(lineItems), -1, false)
        }
        presenter.pendingPrefillLineItems = null
    } catch (e: Throwable) {
        updateLoadingState(false, true)
        presenter.onLineItemPrefillFinished()
        throw e
    }
    updateLoadingState(false, true)
    presenter.onLineItemPrefillFinished()
}
