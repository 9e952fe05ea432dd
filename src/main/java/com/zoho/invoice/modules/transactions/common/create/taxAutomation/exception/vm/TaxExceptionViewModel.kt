/*
 * Holds the banner's load state and count in a single state flow. The list screen sends actions
 * here: a fetch moves the state to Loading and then to Loaded with the total, or to Error with a
 * count of 0. The two clear actions reset the state between screens.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.transactions.InvalidTransactionAction
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.safeApiCall
import dashboard.api.InvalidTransactionsApi
import entitiesstate.InvalidEntitiesLoadState
import entitiesstate.InvalidEntitiesUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Counts a module's records whose tax automation failed, for the banner of its list: the invalid transactions
 * (dashboard/invalidtransactions) of the entity the query names; the answer's page context holds their total.
 */
class TaxExceptionViewModel(private val invalidTransactionsApi: InvalidTransactionsApi) : ViewModel() {

    /**
     * Starts idle with the default count; the screen only reads it through [uiState].
     */
    private val _uiState = MutableStateFlow(InvalidEntitiesUiState())
    val uiState: StateFlow<InvalidEntitiesUiState> = _uiState.asStateFlow()

    /** The list screen's name for [handleAction]. */
    fun onAction(action: InvalidTransactionAction) = handleAction(action)

    fun handleAction(action: InvalidTransactionAction) {
        when (action) {
            is InvalidTransactionAction.FetchInvalidTransactions -> fetchInvalidTransactions(action.queryParams)
            // Only an error is cleared; a Loading or Loaded state stays as it is.
            InvalidTransactionAction.ClearError -> if (_uiState.value.loadState is InvalidEntitiesLoadState.Error) {
                _uiState.value = _uiState.value.copy(loadState = InvalidEntitiesLoadState.Idle)
            }
            // Replaces the state with a fresh default, which also drops the count.
            InvalidTransactionAction.ClearState -> _uiState.value = InvalidEntitiesUiState()
        }
    }

    private fun fetchInvalidTransactions(queryParams: Map<String, String>) {
        val entity = queryParams["entity"]
        // No entity (InvalidEntitiesType.NONE): nothing is asked and nothing is shown.
        if (entity.isNullOrEmpty()) {
            _uiState.value = InvalidEntitiesUiState(InvalidEntitiesLoadState.Loaded, 0)
            return
        }
        // The old count stays while loading, so the banner keeps its last number until the answer
        // comes.
        _uiState.value = _uiState.value.copy(loadState = InvalidEntitiesLoadState.Loading)
        viewModelScope.launch {
            // The request runs on the IO dispatcher; a null body gives a null value, which is read
            // as "{}".
            when (val answer = safeApiCall(Dispatchers.IO) { invalidTransactionsApi.fetchInvalidTransactions(queryParams)?.string() }) {
                is ApiResult.Success -> {
                    // For {"page_context":{"total":3}} this gives 3. A missing page_context or
                    // total gives 0, and so does a body that is not JSON, because runCatching
                    // catches the parse error.
                    val count = runCatching { JSONObject(answer.value ?: "{}").optJSONObject("page_context")?.optInt("total", 0) ?: 0 }.getOrDefault(0)
                    _uiState.value = InvalidEntitiesUiState(InvalidEntitiesLoadState.Loaded, count)
                }
                is ApiResult.Failure -> _uiState.value = InvalidEntitiesUiState(InvalidEntitiesLoadState.Error(answer.errorMessage), 0)
            }
        }
    }
}
