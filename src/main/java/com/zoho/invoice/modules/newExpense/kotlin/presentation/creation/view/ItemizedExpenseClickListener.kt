/*
 * Click listener that forwards every click to the fragment's onActionClicked, ignoring which view
 * was clicked.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View

class ItemizedExpenseClickListener(val fragment: ExpenseFragment) : View.OnClickListener{
    override fun onClick(view: View?) {
      fragment.onActionClicked()
    }
}
