/*
 * Adapts the fragment's bindLineItem call into a one-argument function, so it can serve as the
 * handler for line item state.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData

class BindLineItemFunction(private val receiver: ExpenseLineItemFragment) : Function1<ExpenseLineItemData, Unit>  {
    override fun invoke(p1 : ExpenseLineItemData) : Unit = ExpenseLineItemFragment.bindLineItem(receiver, p1)
}
