/*
 * Function mapping an ExpenseSpinnerUiState to its filteredList; any other argument type throws
 * ClassCastException.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view;

import kotlin.jvm.functions.Function1;

import app.expense.spinner.ExpenseSpinnerUiState;

public final class SpinnerItemLabelMapper implements Function1 {

  @Override
  public final Object invoke(Object opt) {
    return ((ExpenseSpinnerUiState) opt).filteredList;
  }
}
