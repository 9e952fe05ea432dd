/*
 * Turns every toggle of the reverse charge switch into a ReverseChargeChanged action on the
 * expense view model, carrying the isReverseChargeApplied key and the new checked state.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.widget.CompoundButton
import app.expense.action.ExpenseAction2

class ReverseChargeCheckListener(private val fragment: ExpenseFragment):CompoundButton.OnCheckedChangeListener{

    override fun onCheckedChanged(slideView: CompoundButton?, b: Boolean) {
        fragment.expenseViewModel.onExpenseAction(ExpenseAction2.ReverseChargeChanged("isReverseChargeApplied",b))
    }
}
