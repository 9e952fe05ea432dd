/*
 * Holds autocomplete search state and fetches matches from the repository as the user types.
 * getAutoCompleteData reads props that are already in uiState, so props must be set before
 * searching, and a call without props does nothing. Each call cancels the previous search. A query
 * shorter than the threshold clears results without a request. Repository emissions for loading,
 * success and error are mapped onto uiState, and setEvent stores results and clears loading.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import autocomplete.AutoCompleteData
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.ErrorState
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AutoCompleteRepository2
import javax.inject.Inject
import uistate.AutoCompleteUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class AutoCompleteViewModel @Inject constructor(
    private val repository: AutoCompleteRepository2
) : ViewModel() {
    private var searchJob: Job? = null

    /**
     * Starts in the loading state, before any props or data exist.
     */
    val uiState = MutableStateFlow(
        AutoCompleteUiState(
            baseState = BaseUiState(isLoading = true)
        )
    )

    fun getAutoCompleteData(searchText: String) {
        uiState.value.props?.let {
            uiState.update { it.copy(baseState = it.baseState.copy(isLoading = true)) }
            // The cancel happens before the threshold check, so a short query also stops a search
            // in flight, and its late results cannot overwrite the cleared list.
            searchJob?.cancel()
            // Example: with threshold 3, typing "ab" (length 2) skips the request and sets a
            // default AutoCompleteData, while "abc" starts a search.
            if (searchText.length < it.threshold) {
                setEvent(AutoCompleteData())
                return
            }

            // collectLatest drops handling of an older emission when a newer one arrives on this
            // flow, and each call cancels the previous search coroutine, so only the latest search
            // runs.
            searchJob = viewModelScope.launch {
                repository.search(
                    entity = it.entity,
                    searchText = searchText,
                    params = it.requestParams
                ).collectLatest { result ->
                    when (result) {
                        is ApiResult.ApiLoading -> uiState.update {
                            it.copy(baseState = it.baseState.copy(isLoading = true))
                        }

                        is ApiResult.ApiSuccess -> setEvent(result.data)

                        is ApiResult.ApiError -> uiState.update {
                            // An error keeps the previous data, records the code and message, and
                            // clears loading.
                            it.copy(
                                baseState = it.baseState.copy(
                                    isLoading = false,
                                    errorState = ErrorState(result.code, result.message)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    fun setEvent(data: AutoCompleteData) {
        uiState.update {
            it.copy(
                baseState = it.baseState.copy(isLoading = false),
                data = data
            )
        }
    }
}
