/*
 * Shows the handler's ComposeView while loading or when at least one invalid entity exists, and
 * sets it to GONE otherwise, matching the cases where the Compose content draws something.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler

import entitiesstate.InvalidEntitiesUiState

internal class InvalidEntitiesHandlerCollector(
    private val handler: InvalidEntitiesHandler
) {

    suspend operator fun invoke(state: InvalidEntitiesUiState) {
        val visible = state.loadState.isLoading() || state.count > 0
        handler.composeView?.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }
}
