package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import api2.ApiResult
import app.expense.spinner.ExpenseSpinnerUIState
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The state behind a spinner sheet ([BaseSpinnerFragment][com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.BaseSpinnerFragment]):
 * the props it was opened with, the entries a subclass loads for the props' entity, the entries that
 * match the search text, and the entry picked.
 */
abstract class BaseSpinnerViewModel : ViewModel() {

    val state = MutableStateFlow(ExpenseSpinnerUIState())
    val uiState: StateFlow<ExpenseSpinnerUIState>
        get() = state

    private var searchText: String = ""

    /** Loads the entries of the props' entity and hands them to [setEntries]. */
    abstract fun loadData()

    /** The sheet's title for the props' entity. */
    open fun getTitle(context: Context): String = state.value.spinnerProps?.entity.orEmpty()

    /** Shows loading while [result] loads, its error as the state's message, and hands its data on to [onSuccess]. */
    fun <T> handleResult(result: ApiResult<T>, onSuccess: (T) -> Any?) {
        when (result) {
            is ApiResult.ApiLoading -> state.update { it.copy(apiState = BaseUiState(isLoading = true)) }
            is ApiResult.ApiSuccess -> {
                state.update { it.copy(apiState = BaseUiState(isLoading = false)) }
                onSuccess(result.data)
            }
            is ApiResult.ApiError -> state.update { it.copy(apiState = BaseUiState(isLoading = false, toastMessage = result.message)) }
        }
    }

    fun setEntries(entries: List<SpinnerListItem>) {
        state.update { it.copy(spinnerList = entries, filteredList = filter(entries, searchText)) }
    }

    fun setSearchText(text: String?) {
        searchText = text.orEmpty().trim()
        state.update { it.copy(filteredList = filter(it.spinnerList, searchText)) }
    }

    /** The picked entry becomes the props' selection, which the sheet hands back as its result. */
    fun onEntrySelected(entry: SpinnerListItem.Entry) {
        state.update { it.copy(selectedEntry = entry, spinnerProps = it.spinnerProps?.copy(selectedEntry = entry)) }
    }

    companion object {
        /** The entries whose name holds [query] (any case); a category stays with the entries of it that match. */
        fun filter(items: List<SpinnerListItem>, query: String): List<SpinnerListItem> {
            if (query.isEmpty()) return items
            return items.mapNotNull { item ->
                when (item) {
                    is SpinnerListItem.Entry -> item.takeIf { it.nameFormatted.contains(query, ignoreCase = true) }
                    is SpinnerListItem.Category -> {
                        val matching = filter(item.subItems, query)
                        if (matching.isEmpty()) null else item.copy(subItems = matching)
                    }
                }
            }
        }
    }
}
