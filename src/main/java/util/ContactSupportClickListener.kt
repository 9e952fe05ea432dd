/*
 * Handles a click on the support button of a subscription-expired dialog. It builds a support
 * email whose subject is filled from string resources, stored support info and the device SDK
 * level, and sends it with a fixed body text. It then records an analytics event with the dialog
 * as its source and closes the dialog.
 */
package util

import android.content.Context
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

class ContactSupportClickListener(val context: Context, private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        val feedbackMessage = context.getString(R.string.zb_subscription_expired_addition_info)
        val subject = context.getString(R.string.zohofinance_android_contact_subject, context.getString(R.string.app_name), "2.3.0", context.getString(R.string.zohofinance_android_contact_upgrade),
            PreferenceUtil.getSupportInfo(context), Build.VERSION.SDK_INT.toString())
        InvoiceUtil.sendSupportEmail(context, feedbackMessage, subject)
        AnalyticsTracker.trackEventWithProperties("contact_support", "in_app_purchase", hashMapOf("source" to "subscription_expired_dialog"))
        dialog.dismiss()
    }
}
