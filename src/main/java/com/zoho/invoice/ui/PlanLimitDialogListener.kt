/*
 * On a plan-limit dialog click, builds a support message naming the limited entity and passes it
 * to InvoiceUtil.sendFeedbackEmail. If that throws a NameNotFoundException, it is reported as a
 * non-fatal when Apptics is enabled.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import android.content.pm.PackageManager
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

class PlanLimitDialogListener(private val activity: DefaultActivity, private val errorCode: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            // Error code 6000 puts the user title in the message, and every other code puts the
            // invoice title.
            val string = activity.getString(
                R.string.zi_grow_plan_limit_reached_support_info,
                if (errorCode == 6000) activity.getString(R.string.zohoinvoice_android_user_title)
                else activity.getString(R.string.zohoinvoice_android_invoice_title)
            )
            InvoiceUtil.sendFeedbackEmail(activity, string, false)
        } catch (e: PackageManager.NameNotFoundException) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.a(e, null)
            }
        }
    }
}
