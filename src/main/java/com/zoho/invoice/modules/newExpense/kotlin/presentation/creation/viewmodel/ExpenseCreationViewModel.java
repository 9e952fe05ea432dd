/*
 * Hilt-injected view model for expense creation that passes preferences and the expense repository
 * up to BaseExpenseViewModel and exposes a uiState flow of ExpenseCreationState.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.core.sharedpreference.AppPreferences;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

import app.expense.repository.ExpenseRepository;
import state.ExpenseCreationState;

@StabilityInferred(
  parameters = 0
)
@HiltViewModel
public final class ExpenseCreationViewModel extends BaseExpenseViewModel {
  @NotNull
  public MutableStateFlow<ExpenseCreationState> uiState;

  /**
   * Hilt supplies both arguments when the view model is obtained through its view-model factory.
   */
  @Inject
  public ExpenseCreationViewModel(AppPreferences preferences,
      ExpenseRepository repository) {
    super(preferences, repository);
  }
}
