/*
 * Dialog button handler that logs an invalid-token analytics event, then calls startSignup on its
 * session callbacks.
 */
package com.zoho.invoice.handler.common

import android.content.DialogInterface
import com.zoho.finance.util.AnalyticsTracker

class RevokeTokenClickListener: DialogInterface.OnClickListener{

    private lateinit var mSessionCallbacks: AbstractSignInSession.SessionInfo

    override fun onClick(dialog: DialogInterface?, which: Int) {
        AnalyticsTracker.trackEvent("Revoke_Invalid_token", "Invalid_Code_Error")
        mSessionCallbacks.startSignup()
    }

}
