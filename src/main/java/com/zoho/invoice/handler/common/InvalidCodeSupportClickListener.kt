/*
 * Dialog button handler that logs an invalid-token analytics event, then opens a feedback email
 * whose two texts come from string resources.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.IntentUtil
import com.zoho.zsm.R

class InvalidCodeSupportClickListener(val context: Context): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        AnalyticsTracker.trackEvent("Revoke_Invalid_token", "Invalid_Code_Error")
        IntentUtil.sendFeedbackEmail(
            context,
            context.getString(R.string.zohoinvoice_sdk_invalid_code_support),
            context.getString(R.string.zf_invalid_code)
        )
    }

}
