package modules.dashboard.network.model

import com.zoho.invoice.clientapi.expenses.Expensesbycategory

/**
 * Top expenses of the period, one entry per expense account.
 */
class DashExpenseResponse {
    var expenses: ArrayList<Expensesbycategory>? = null
}
