package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel

import androidx.lifecycle.ViewModel
import app.expense.repository.ExpenseRepository
import com.zoho.core.sharedpreference.AppPreferences

/**
 * Base of the expense screens' view models: the organisation's preferences and the expense
 * repository they all read.
 */
abstract class BaseExpenseViewModel(
    val preferences: AppPreferences,
    val repository: ExpenseRepository,
) : ViewModel()
