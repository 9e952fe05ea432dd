package com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount

import android.content.SharedPreferences
import com.zoho.invoice.model.common.Account

/**
 * The account a transaction's discount is booked to: the one chosen on the form, else the
 * organisation's default discount account for sales or for purchases (kept in the preferences
 * when the organisation's settings are synced).
 */
class DiscountAccountHandler(private val sharedPreferences: SharedPreferences, private val isSalesTransaction: Boolean) {

    /** The account chosen on the form; null until one is chosen. */
    var discountAccountId: String? = null

    fun getDefaultDiscountAccountId(): String? =
        sharedPreferences.getString(if (isSalesTransaction) "default_sales_discount_account_id" else "default_purchase_discount_account_id", null)
            ?.takeIf { it.isNotBlank() }

    fun getSelectedAccountId(): String? = discountAccountId ?: getDefaultDiscountAccountId()

    /** The accounts a row's discount may go to: the organisation's default one, when it has one. */
    fun getSelectedAccounts(): ArrayList<Account>? {
        val accountId = getDefaultDiscountAccountId() ?: return null
        return arrayListOf(Account().apply { account_id = accountId })
    }
}
