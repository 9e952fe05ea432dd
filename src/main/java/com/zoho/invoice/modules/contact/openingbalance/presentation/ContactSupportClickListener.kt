/*
 * Handles two unrelated clicks, chosen by id, and casts the untyped fragment and details
 * differently in each branch. Id 0 starts a write-off through the opening balance fragment. Any
 * other id sends a support email from the trial expired dialog, logs an analytics event and then
 * closes the dialog.
 */
package com.zoho.invoice.modules.contact.openingbalance.presentation

import android.content.Context
import android.os.Build
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.model.contact.OpeningBalance
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

class ContactSupportClickListener(private val id: Int, private val fragment: Any?, private val details: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 ->
                (fragment as AddOpeningBalanceBottomSheetFragment).writeOffOpeningBalance((details as OpeningBalance).openingBalanceInvoiceId)

            else -> {
                // For ids other than 0, fragment must be a Context and details an AlertDialog, or
                // the cast throws ClassCastException.
                val context = fragment as Context

                val dialog = details as AlertDialog
                // The subject combines the app name, the support email info from preferences and
                // the device SDK level.
                val subject = context.getString(R.string.zohofinance_android_contact_subject, context.getString(R.string.app_name), "2.3.0", context.getString(R.string.zohofinance_android_contact_upgrade), PreferenceUtil.getSupportEmailInfo(context), Build.VERSION.SDK_INT.toString())

                InvoiceUtil.sendSupportEmail(context, context.getString(R.string.zf_trial_expired), subject)
                AnalyticsTracker.trackEvent("contact_support", "in_app_purchase", HashMap<String, String?>().apply {
                    this["source"] = "trial_expired_dialog"
                })
                dialog.dismiss()
            }
        }
    }
}
