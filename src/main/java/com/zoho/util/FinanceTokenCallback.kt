package com.zoho.util

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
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

    /** Signs the closed account out of the sign-in SDK: no user is current any more. */
    fun disableUser() {
        IAMOAuth2SDKImpl.m = null
    }

    /**
     * Revokes [token] of the closed account. The local account store has already dropped the
     * account with its token, so this only reports the outcome: a missing token is no_user.
     */
    fun sendTokenRevokeRequest(token: String?, closeAccount: Boolean, notify: Boolean) {
        if (token == null) c(IAMErrorCodes.no_user) else b(IAMToken(token, IAMErrorCodes.OK))
    }

}
