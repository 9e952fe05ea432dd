package com.zoho.invoice.modules.transactions.common.create.lineItem

import com.zoho.finance.util.AsyncRunner

class DiscountAccountCallback(private val fragment: AddLineItemFragment) {
    fun onDiscountAccountChanged(accountID: String?) {
        if (accountID != null) {
            fragment.mPresenter.lineItem?.discountAccountID = accountID
        } else {
            // No account chosen: fall back to the only available discount account, if there is exactly one
            AsyncRunner.execute {
                val discountAccountHandler = fragment.mPresenter.discountAccountHandler
                val accounts = discountAccountHandler.getSelectedAccounts()
                // With zero or several accounts there is no single choice, so the line item's
                // discount account stays unchanged.
                if (accounts?.size == 1) {
                    fragment.mPresenter.lineItem?.discountAccountID = accounts.getOrNull(0)?.account_id
                }
            }
        }
    }
}
