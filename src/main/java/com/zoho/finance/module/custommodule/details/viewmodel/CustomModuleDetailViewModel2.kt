/*
 * Keeps a record detail form's values in one state flow that is stored as JSON under the
 * "cm_ap_state" key of the saved state handle, so it survives process recreation, plus a separate
 * time-picker state that is not saved. UI events enter through handleEvent; each value branch
 * copies the state, publishes it and writes the JSON back, while opening a field shows the picker
 * and choosing a value closes it.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.customfield.model.FieldDateUtils
import app.customfield.model.FieldSelectionState
import app.detail.CustomModuleDetailEvent
import app.detail.CustomModuleDetailState
import app.detail.TimeSlots
import com.google.gson.Gson
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.custommodules.model.FieldSelectionType
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

@HiltViewModel
class CustomModuleDetailViewModel2 @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val gson: Gson
) : ViewModel() {
    /**
     * Set when a field's picker opens; held only in memory, not in the saved JSON.
     */
    private var selectedFieldId: String? = null
    /**
     * Restores the last saved JSON when present, else starts from a default state; JSON that Gson
     * cannot parse throws during construction.
     */
    private val mutableState = MutableStateFlow(
        savedStateHandle.get<String>("cm_ap_state")
            ?.let { gson.fromJson(it, CustomModuleDetailState::class.java) }
            ?: CustomModuleDetailState()
    )
    val state: StateFlow<CustomModuleDetailState> = mutableState.asStateFlow()

    /**
     * Starts closed and is not saved, so a restored screen shows no open picker.
     */
    private val mutablePickerState = MutableStateFlow(FieldSelectionState.Closed)
    val pickerState: StateFlow<FieldSelectionState> = mutablePickerState.asStateFlow()

    // Applies the transform and persists the new state to the saved state handle.
    private fun updateState(transform: (CustomModuleDetailState) -> CustomModuleDetailState) {
        val updatedState = transform(mutableState.value)
        mutableState.value = updatedState
        // Saving the whole state on each change keeps the handle in step with the flow, so a
        // restore brings back current values.
        savedStateHandle["cm_ap_state"] = gson.toJson(updatedState)
    }
    fun handleEvent(event: CustomModuleDetailEvent) {
        when (event) {
            is CustomModuleDetailEvent.TextChanged -> {
                // Stores the text under the field id, replacing any earlier text for that field.
                val updatedState = mutableState.value.copy(
                    values = mutableState.value.values + (event.fieldId to event.value)
                )
                mutableState.value = updatedState
                savedStateHandle["cm_ap_state"] = gson.toJson(updatedState)
            }
            is CustomModuleDetailEvent.NumberChanged -> {
                // Numbers share the text map as their toString form, so the map holds only
                // strings.
                val updatedState = mutableState.value.copy(
                    values = mutableState.value.values + (event.fieldId to event.value.toString())
                )
                mutableState.value = updatedState
                savedStateHandle["cm_ap_state"] = gson.toJson(updatedState)
            }
            is CustomModuleDetailEvent.CheckboxChanged -> {
                val updatedState = mutableState.value.copy(
                    checkboxValues = mutableState.value.checkboxValues + (event.fieldId to event.checked)
                )
                mutableState.value = updatedState
                savedStateHandle["cm_ap_state"] = gson.toJson(updatedState)
            }
            is CustomModuleDetailEvent.ValueSelected -> {
                // The displayed label goes into values and the underlying choice into
                // selectionValues, so both stay keyed by the same field id.
                updateState { current ->
                    current.copy(
                        values = current.values + (event.fieldId to event.label),
                        selectionValues = current.selectionValues + (event.fieldId to event.selectedValue)
                    )
                }
                mutablePickerState.value = FieldSelectionState.Closed
            }
            is CustomModuleDetailEvent.ButtonClicked -> {
                // A button field flips its on/off value among the checkbox values.
                updateState { current ->
                    current.copy(
                        checkboxValues = current.checkboxValues + (event.fieldId to !(current.checkboxValues[event.fieldId] ?: false))
                    )
                }
            }
            is CustomModuleDetailEvent.FieldCleared -> {
                // Text and picker entries become empty strings but the selection entry is removed,
                // so a later FieldOpened finds nothing to preselect.
                val updatedState = mutableState.value.copy(
                    values = mutableState.value.values + (event.fieldId to ""),
                    selectionValues = mutableState.value.selectionValues - event.fieldId,
                    pickerValues = mutableState.value.pickerValues + (event.fieldId to "")
                )
                mutableState.value = updatedState
                savedStateHandle["cm_ap_state"] = gson.toJson(updatedState)
            }
            is CustomModuleDetailEvent.FieldOpened -> {
                selectedFieldId = event.fieldId
                // Every field opens the same time picker built from TimeSlots.slots, whatever kind
                // of field it is.
                val timeOptions: List<FieldOption> = FieldDateUtils.timeOptions(TimeSlots.slots)
                // Builds a time-only picker whose visible and full option lists are the same
                // slots, preselecting the field's current selected value if it has one.
                val pickerState = FieldSelectionState(
                    isVisible = true,
                    selectionType = FieldSelectionType.TIME,
                    options = timeOptions,
                    selectedValue = mutableState.value.selectionValues[event.fieldId],
                )
                // Replaces the picker state outright, so options or a selection left from an
                // earlier field do not carry over.
                mutablePickerState.value = pickerState
            }
        }
    }
}
