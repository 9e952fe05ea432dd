/*
 * Connects a list fragment's ComposeView to a fragment-scoped TaxExceptionViewModel for one kind
 * of invalid entity. On construction it sets the Compose content, starts collecting state on the
 * fragment's view lifecycle to show or hide the view, and asks the ViewModel to fetch invalid
 * transactions with the type's query parameters. Because init reads viewLifecycleOwner, the
 * handler must be created only after the fragment's view exists.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.InvalidEntitiesType
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.vm.TaxExceptionViewModel
import app.transactions.InvalidTransactionAction
import entitiesstate.InvalidEntitiesUiState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class InvalidEntitiesHandler(
    fragment: ListFragment,
    val composeView: ComposeView?,
    val entityType: InvalidEntitiesType,
    private val onViewClick: () -> Unit,
) {

    /**
     * The viewModels delegate scopes the ViewModel to the fragment, so the Compose content, the
     * collector and the public viewModel property all share one instance.
     */
    private val viewModelLazy = fragment.viewModels<TaxExceptionViewModel>()

    val viewModel: TaxExceptionViewModel
        get() = viewModelLazy.value

    init {
        composeView?.setContent {
            InvalidEntitiesHandlerContent(
                viewModel = viewModelLazy.value,
                entityType = entityType,
                onViewClick = onViewClick
            )
        }

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished visibility update when a newer state arrives.
            // Collection stops when the view lifecycle is destroyed.
            viewModelLazy.value.uiState.collectLatest { state: InvalidEntitiesUiState ->
                InvalidEntitiesHandlerCollector(this@InvalidEntitiesHandler).invoke(state)
            }
        }

        viewModelLazy.value.handleAction(
            InvalidTransactionAction.FetchInvalidTransactions(
                queryParams = entityType.queryParams
            )
        )
    }
}
