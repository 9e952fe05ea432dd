/*
 * Runs the autocomplete searches of an e-way bill sheet and publishes their progress and answers
 * as a StateFlow. Each call reads the sheet's saved arguments, cancels the previous search and
 * flags loading. It then picks the contact or the transaction lookup and parses the body with Gson
 * on the IO dispatcher. Success replaces the whole state with the new results; failure keeps the
 * old results beside an error.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ewaybill.AutocompleteApi
import com.google.gson.Gson
import com.zoho.invoice.model.ErrorState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.AutoCompleteResults

/**
 * Searches for the e-way bill autocomplete sheet (EWayBillAutoCompleteBottomSheet), whose arguments it
 * reads: "entity" (customer_name_field looks up customers, the number fields look up the contact's
 * invoices, delivery challans or credit notes), "contact_id" and "location_id".
 */
@HiltViewModel
class AutoCompleteViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val api: AutocompleteApi
) : ViewModel() {

    /**
     * Starts out loading with no result, because the default BaseUiState here has isLoading true.
     */
    private val state = MutableStateFlow(AutoCompleteUiState())
    val uiState: StateFlow<AutoCompleteUiState>
        get() = state

    /**
     * Holds the running search so the next call can cancel it, and only the latest text's answer
     * reaches the state.
     */
    private var searchJob: Job? = null

    /** Looks up [searchText]; a newer search cancels the one still running. */
    fun searchAutoComplete(searchText: String) {
        val entity = savedStateHandle.get<String>("entity")
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            state.update { it.copy(loadState = it.loadState.copy(isLoading = true)) }
            try {
                val params = HashMap<String, String>()
                params["search_text"] = searchText
                val body = if (entity == "customer_name_field") {
                    params["contact_type"] = "customer"
                    api.getContactAutocomplete(params)
                } else {
                    // Entities other than the three number fields add no transaction_type, and a
                    // null or empty contact_id or location_id is left out of the request.
                    transactionType(entity)?.let { params["transaction_type"] = it }
                    savedStateHandle.get<String>("contact_id")?.takeIf { it.isNotEmpty() }?.let { params["customer_id"] = it }
                    savedStateHandle.get<String>("location_id")?.takeIf { it.isNotEmpty() }?.let { params["location_id"] = it }
                    api.getEwayBillTransactions(params)
                }
                // The whole body is read and parsed on the IO dispatcher rather than on the
                // scope's own dispatcher.
                val results = withContext(Dispatchers.IO) {
                    Gson().fromJson(body.string(), AutoCompleteResults::class.java)
                }
                state.update { AutoCompleteUiState(loadState = it.loadState.copy(isLoading = false, errorState = null), result = results) }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Rethrown so a search cancelled by a newer one writes no error over the newer
                // search's state.
                throw e
            } catch (e: Exception) {
                state.update {
                    // Any other failure keeps the last result and records code -1 with the
                    // exception message, or an empty one when there is none.
                    it.copy(loadState = it.loadState.copy(isLoading = false, errorState = ErrorState(-1, e.message.orEmpty())))
                }
            }
        }
    }

    private fun transactionType(entity: String?): String? = when (entity) {
        "invoice_number_field" -> "invoice"
        "delivery_number_field" -> "delivery_challan"
        "credit_number_field" -> "credit_note"
        else -> null
    }
}
