/*
 * Adapts the SDK's EnhanceTokenCallback to AccessTokenCallback: one override calls onSuccess, the
 * other passes the token's status to onFailure.
 */
package com.zoho.util

import com.zoho.accounts.zohoaccounts.EnhanceTokenCallback
import com.zoho.accounts.zohoaccounts.IAMToken

class EnhanceTokenCallbackAdapter(private val callback: AccessTokenUtil.AccessTokenCallback) : EnhanceTokenCallback() {
    override fun a(iamToken: IAMToken) {
        callback.onSuccess()
    }

    override fun b(iamToken: IAMToken) {
        callback.onFailure(iamToken.status)
    }
}
