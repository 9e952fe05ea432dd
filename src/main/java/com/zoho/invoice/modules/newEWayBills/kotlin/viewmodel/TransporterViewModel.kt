/*
 * fetchTransporters collects the repository's filtered flow into the list part of the state, while
 * updateTransporter, onEvent and saveTransporter build up and submit the transporter being edited;
 * the screens observe both through transporterState. saveTransporter writes the validation flags
 * first and sends nothing if either field is blank. The request flow runs on the IO dispatcher,
 * and its saved result or error message comes back through commonState.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails
import com.zoho.invoice.modules.newEWayBills.kotlin.repo.TransporterRepo
import events.TransporterEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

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
        // Cancelling the earlier collection keeps results for an old search text from landing
        // after a newer one.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            state.update { it.copy(commonState = it.commonState.copy(isLoading = true)) }
            // Each emission of the flow replaces the list and clears the loading flag; the
            // descending sort on a Boolean is stable and puts the match first, so [A, B, C] with B
            // selected becomes [B, A, C].
            repository.getTransporterFilteredDetails(searchText).flowOn(Dispatchers.IO).collect { transporters ->
                val list = transporters.sortedByDescending { it.transporterID == selectedTransporterId }
                state.update {
                    it.copy(commonState = it.commonState.copy(isLoading = false), detailObj = TransporterListObj(list))
                }
            }
        }
    }

    /** The add/edit screen's fields as the user types them. */
    fun updateTransporter(details: TransportersDetails) {
        state.update { it.copy(transporterDetails = TransporterDetailsObj(details)) }
    }

    /** The add/edit screen's field changes. */
    fun onEvent(event: TransporterEvent) {
        // With nothing being edited yet, the change starts from an empty TransportersDetails.
        val details = state.value.transporterDetails?.transporters ?: TransportersDetails()
        when (event) {
            is TransporterEvent.NameChanged -> updateTransporter(details.copy(transporterName = event.name))
        }
    }

    /**
     * Saves the edited transporter (created without an id, updated with one) once its name and
     * registration id are filled; the saved one replaces the edited one and isDetailsSavedOrDeleted is set.
     */
    fun saveTransporter() {
        val details = state.value.transporterDetails?.transporters ?: TransportersDetails()
        // The flags are recomputed on every attempt, so a field filled in since the last one loses
        // its error.
        val validation = TransporterValidation(details.transporterName.isNullOrBlank(), details.transporterRegistrationID.isNullOrBlank())
        state.update { it.copy(validation = validation) }
        if (validation.isNameInvalid || validation.isIdInvalid) return
        val json = JSONObject().put("transporter_name", details.transporterName)
            .put("transporter_registration_id", details.transporterRegistrationID).toString()
        viewModelScope.launch {
            state.update { it.copy(commonState = it.commonState.copy(isLoading = true, toastMessage = null)) }
            // Failures of the request end loading and put the error's message in the toast,
            // leaving isDetailsSavedOrDeleted unset.
            repository.addOrEditTransporter(details.transporterID, json).flowOn(Dispatchers.IO)
                .catch { error ->
                    state.update { it.copy(commonState = it.commonState.copy(isLoading = false, toastMessage = error.message)) }
                }.collect { body ->
                    val saved = JSONObject(body.string().ifEmpty { "{}" }).optJSONObject("transporter")
                    // Non-empty fields of the response's "transporter" object win; an empty body
                    // is read as "{}", and a missing object or field keeps the entered value.
                    val result = details.copy(
                        transporterID = saved?.optString("transporter_id")?.ifEmpty { null } ?: details.transporterID,
                        transporterName = saved?.optString("transporter_name")?.ifEmpty { null } ?: details.transporterName,
                    )
                    state.update {
                        it.copy(
                            commonState = it.commonState.copy(isLoading = false, isDetailsSavedOrDeleted = true),
                            transporterDetails = TransporterDetailsObj(result),
                        )
                    }
                }
        }
    }
}
