package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.expense.repository.ExpenseRepository
import com.zoho.core.sharedpreference.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uistate.ExpenseItemsUiState

/**
 * The itemized expense's list sheet: the line items kept by the repository, with the total the
 * line item sheet hands over ("calcResult", already formatted) and the currency ("currency").
 */
@HiltViewModel
class ExpenseItemsViewModel @Inject constructor(
    preferences: AppPreferences,
    repository: ExpenseRepository,
) : BaseExpenseViewModel(preferences, repository) {

    val uiState = MutableStateFlow(ExpenseItemsUiState())

    fun loadArguments(arguments: Bundle) {
        uiState.update {
            it.copy(
                baseCurrencyCode = arguments.getString("calcResult").orEmpty(),
                currencySymbol = arguments.getString("currency").orEmpty(),
            )
        }
        viewModelScope.launch {
            repository.getLineItems().collect { result ->
                if (result is ApiResult.ApiSuccess) {
                    uiState.update { it.copy(lineItems = result.data) }
                }
            }
        }
    }
}
