/*
 * Handles a dialog button press by sending a support email whose body is the additional info
 * message, a blank line, then the secondary info; a NameNotFoundException goes to AppticsNonFatals
 * only when reporting is enabled.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.InvoiceUtil

class AdditionalInfoDialogClickListener(
    val context: Context,
    val additionalInfoMessage: String,
    val secondaryInfo: String?,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        try {
            // A null secondaryInfo becomes an empty string, so the body never contains the word
            // null.
            InvoiceUtil.sendSupportEmail(context, "$additionalInfoMessage\n\n${secondaryInfo ?: ""}")
        } catch (e: PackageManager.NameNotFoundException) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isNonFatalReportingEnabled) {
                AppticsNonFatals.a(e, null)
            }
        }
    }
}
