package com.zoho.util

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.finance.activities.FinanceActivityCallback

/**
 * Forwards the token result to the activity callback, and clears the activity's loading state in
 * d().
 */
class FinanceTokenCallback(val financeCallback: FinanceActivityCallback): IAMTokenCallback {
    override fun b(iamToken: IAMToken) {
        financeCallback.onSuccess()
    }

    override fun c(iamErrorCodes: IAMErrorCodes) {
        financeCallback.onFailure(iamErrorCodes)
    }

    override fun d() {
        financeCallback.activity.setLoading(false)
    }

}
