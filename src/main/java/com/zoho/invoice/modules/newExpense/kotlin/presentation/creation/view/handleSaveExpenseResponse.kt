/*
 * After a save that returns an expense ID, shows the server message, then either opens the expense
 * details screen or hands the expense back as the activity result, and closes the screen.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.SaveExpenseResponse
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction
import com.zoho.invoice.ui.ExpenseDetailsActivity
import dialog.BundleKeys

fun ExpenseFragment.handleSaveExpenseResponse(response: SaveExpenseResponse) {
    val expense = response.expense
    // A response without an expense ID is ignored: no toast, no result, and the screen stays open.
    if (expense?.expense_id != null) {
        Toast.makeText(mActivity, response.message, Toast.LENGTH_SHORT).show()
        val expenseUIState = viewModel.uiState.value
        val expenseDetailsIntent = Intent(mActivity, ExpenseDetailsActivity::class.java)
        // Create, create-from-document and clone open the details screen; every other action
        // returns the expense to the caller instead.
        if (listOf(
                ExpenseAction.CREATE,
                ExpenseAction.CREATE_FROM_DOCUMENT,
                ExpenseAction.CLONE
            ).contains(expenseUIState.expenseAction)
        ) {
            expenseDetailsIntent.putExtra(BundleKeys.EXPENSE, expense)
            // Only the receipt inbox entry point gets a result flagging that changes were made.
            if (expenseUIState.entryPoint == "receipt_inbox")
                mActivity.setResult(Activity.RESULT_OK, Intent().putExtra("is_changes_made", true))

            startActivity(expenseDetailsIntent)
        } else {
            expenseDetailsIntent.putExtra("expenseDetails", expense)
            mActivity.setResult(Activity.RESULT_OK, expenseDetailsIntent)
        }
        closeScreen()
    }
}
