package com.zoho.invoice.clientapi.expenses

/**
 * One slice of the top-expenses chart: the account, its amount, and the share and colour that the
 * chart works out for it.
 */
class Expensesbycategory(
    var percentage: Double = 0.0,
    var color: Int = 0,
) {
    var account_name: String? = null
    var amount: Double = 0.0
    var expense_amount_formatted: String? = null
}
