/*
 * Reads the cached records for the given entity on the IO dispatcher, turns the CommonDetails
 * entries into StateItem values and publishes the matches through uiState. Each search reads the
 * database again instead of filtering an earlier result.
 */
package com.zoho.invoice.modules.states.java.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.model.common.CommonDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import database.DatabaseAccessor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.StateItem

/**
 * Lists the organization's stored states (the "states" records of the local cache) for the state
 * picker, filtered by the search text on name or code.
 */
@HiltViewModel
class StatesViewModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {

    private val _uiState = MutableStateFlow(StatesViewState())
    /**
     * Read-only view of _uiState; only searchStates writes to it.
     */
    val uiState: StateFlow<StatesViewState> = _uiState

    /**
     * Each call launches its own coroutine and none are cancelled, so with several searches in
     * flight, whichever finishes last sets the state.
     */
    fun searchStates(entity: String, query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // orEmpty turns a null result into an empty list, so the search then publishes no
            // states.
            val stored = DatabaseAccessor(context).getListFromDatabase(entity).orEmpty()
            // Entries that are not CommonDetails are dropped; a null id or text becomes an empty
            // string.
            val states = stored.filterIsInstance<CommonDetails>().map { StateItem(it.id.orEmpty(), it.text.orEmpty()) }
            // A query of only spaces trims to empty and keeps every state.
            val text = query.trim()
            // Case-insensitive substring match on name or id: the query "ka" keeps ids "KA" and
            // "KAR".
            _uiState.value = StatesViewState(
                if (text.isEmpty()) states
                else states.filter { it.name().contains(text, ignoreCase = true) || it.id().contains(text, ignoreCase = true) }
            )
        }
    }
}
