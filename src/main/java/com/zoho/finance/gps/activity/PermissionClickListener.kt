/*
 * Dispatches a click by actionId. 0 calls requestPermissions with the value 5 for a ZFMileageGPS.
 * Any other value sends SaveExpense(false) to the expense line item view model.
 */
package com.zoho.finance.gps.activity

import android.view.View
import com.zoho.finance.util.requestPermissions
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import app.expense.action.ExpenseLineItemAction

class PermissionClickListener(
    val target: Any,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val activity = target as ZFMileageGPS
                requestPermissions(5, activity)
            }
            else -> {
                val fragment = target as ExpenseLineItemFragment
                // The fragment does not save directly; the action goes through its view model's
                // handleAction.
                fragment.viewModel.handleAction(ExpenseLineItemAction.SaveExpense(false))
            }
        }
    }
}
