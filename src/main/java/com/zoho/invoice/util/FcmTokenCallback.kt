/*
 * Passes a token fetch result to FCMUtil: a failure reports a retry message and ends the state as
 * unsuccessful, and a success saves the token under pendingKey.
 */
package com.zoho.invoice.util

import com.zoho.zsm.R

class FcmTokenCallback(private val fcmUtil: FCMUtil, private val pendingKey: String) :
    FCMUtil.TokenCallback {

    override fun onFailure() {
        fcmUtil.errorListener?.onFailure(fcmUtil.context.getString(R.string.zf_common_error_try_again_message))
        fcmUtil.updateState(complete = true, success = false)
    }

    override fun onSuccess(fcmToken: String) {
        FCMUtil.saveFcmToken(fcmUtil, pendingKey, fcmToken)
    }
}
