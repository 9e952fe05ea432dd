/*
 * Dialog button handler that ignores which button was pressed, logs a contact-support analytics
 * event and opens a feedback email using the invalid-client subject and message strings from
 * resources.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.IntentUtil
import com.zoho.zsm.R

class InvalidClientDialogListener(
    private val context: Context
    ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AnalyticsTracker.trackEvent("Contact_Support", "Invalid_CLient_Banner")
        IntentUtil.sendFeedbackEmail(context, context.getString(R.string.zohoinvoice_sdk_invalid_client_feedback_subject), context.getString(R.string.zf_invalid_client))
    }
}
