/*
 * Dialog button handler that emails support about a reached plan limit, naming either the user or
 * the invoice title in the message.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

class GrowPlanLimitClickListener(private val context: Context, private val planType: Int) : DialogInterface.OnClickListener {

    override fun onClick(p0: DialogInterface?, p1: Int) {
        try {
            val message =
                context.getString(R.string.zi_grow_plan_limit_reached_support_info, if (planType == 6000) {
                    context.getString(R.string.zohoinvoice_android_user_title)
                } else {
                    context.getString(R.string.zohoinvoice_android_invoice_title)
                })
            InvoiceUtil.sendSupportEmail(context, message)
        } catch (e: PackageManager.NameNotFoundException) {
            if (BaseAppDelegate.instance?.isDiagnosticsPermitted == true)
                AppticsNonFatals.a(e, null)
        }
    }
}
