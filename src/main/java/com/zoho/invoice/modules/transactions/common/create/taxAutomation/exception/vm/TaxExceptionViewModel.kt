package com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.transactions.InvalidTransactionAction
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import entitiesstate.InvalidEntitiesLoadState
import entitiesstate.InvalidEntitiesUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Counts a module's records whose tax automation failed, for the banner of its list. The records are the module's
 * list (request 566) filtered to the tax exceptions; the answer's page context holds their total.
 */
class TaxExceptionViewModel(application: Application) : AndroidViewModel(application), ApiResponseListener {

    private val apiController = ZIApiController(application, this)
    private val _uiState = MutableStateFlow(InvalidEntitiesUiState())
    val uiState: StateFlow<InvalidEntitiesUiState> = _uiState.asStateFlow()

    /** The list screen's name for [handleAction]. */
    fun onAction(action: InvalidTransactionAction) = handleAction(action)

    fun handleAction(action: InvalidTransactionAction) {
        when (action) {
            is InvalidTransactionAction.FetchInvalidTransactions -> fetchInvalidTransactions(action.queryParams)
            InvalidTransactionAction.ClearError -> if (_uiState.value.loadState is InvalidEntitiesLoadState.Error) {
                _uiState.value = _uiState.value.copy(loadState = InvalidEntitiesLoadState.Idle)
            }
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
        _uiState.value = _uiState.value.copy(loadState = InvalidEntitiesLoadState.Loading)
        apiController.sendGETRequest(INVALID_ENTITIES, additionalParams = "&filter_by=Status.TaxException&response_option=2", module = entity)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val json = (response as? ResponseHolder)?.jsonString
        val count = runCatching { JSONObject(json ?: "{}").optJSONObject("page_context")?.optInt("total", 0) ?: 0 }.getOrDefault(0)
        _uiState.value = InvalidEntitiesUiState(InvalidEntitiesLoadState.Loaded, count)
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        _uiState.value = InvalidEntitiesUiState(InvalidEntitiesLoadState.Error((response as? ResponseHolder)?.message), 0)
    }

    companion object {
        const val INVALID_ENTITIES = 566
    }
}
