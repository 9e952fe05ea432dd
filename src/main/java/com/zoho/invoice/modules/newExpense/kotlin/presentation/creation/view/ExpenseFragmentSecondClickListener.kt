/*
 * Forwards every click on its view to the expense fragment's secondary action handler.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View

class ExpenseFragmentSecondClickListener(private val fragment: ExpenseFragment): View.OnClickListener{

    override fun onClick(it: View) {
        fragment.onSecondaryActionClicked()
    }
}
