package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.modules.newEWayBills.kotlin.repo.TransporterRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The transporters of the organization's e-way bills, as the transporter sheet lists them. */
@HiltViewModel
class TransporterViewModel @Inject constructor(
    private val repository: TransporterRepo
) : ViewModel() {

    private val state = MutableStateFlow(TransporterUiState())
    val transporterState: StateFlow<TransporterUiState>
        get() = state

    private var fetchJob: Job? = null

    /**
     * Lists the cached transporters whose name or registration id holds [searchText], the selected one
     * ([selectedTransporterId]) first; a newer search replaces one still running.
     */
    fun fetchTransporters(searchText: String, selectedTransporterId: String?) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            state.update { it.copy(commonState = it.commonState.copy(isLoading = true)) }
            repository.getTransporterFilteredDetails(searchText).flowOn(Dispatchers.IO).collect { transporters ->
                val list = transporters.sortedByDescending { it.transporterID == selectedTransporterId }
                state.update {
                    it.copy(commonState = it.commonState.copy(isLoading = false), detailObj = TransporterListObj(list))
                }
            }
        }
    }
}
