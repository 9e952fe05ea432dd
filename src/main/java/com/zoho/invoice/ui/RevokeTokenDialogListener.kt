package com.zoho.invoice.ui

import android.content.DialogInterface
import com.zoho.finance.util.AnalyticsTracker

class RevokeTokenDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The analytics event is recorded before the exception, so it is sent on every click.
        AnalyticsTracker.track("Revoke_Invalid_token", "Invalid_Code_Error")
        // The session callbacks are never assigned, so this always fails
        throw UninitializedPropertyAccessException("lateinit property mSessionCallbacks has not been initialized")
    }
}
