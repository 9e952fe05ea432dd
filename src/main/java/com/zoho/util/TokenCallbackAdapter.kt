/*
 * Adapts IAMTokenCallback to PrimaryEmailTokenCallback: the token override calls onSuccess and the
 * error-code override passes the code to onFailure.
 */
package com.zoho.util

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import app.rendaro.callbacks.PrimaryEmailTokenCallback

class TokenCallbackAdapter(private val callback: PrimaryEmailTokenCallback) : IAMTokenCallback {
    override fun b(iamToken: IAMToken) {
        callback.onSuccess()
    }

    override fun c(iamErrorCodes: IAMErrorCodes) {
        callback.onFailure(iamErrorCodes)
    }

    /**
     * Nothing is forwarded for this callback.
     */
    override fun d() {}
}
