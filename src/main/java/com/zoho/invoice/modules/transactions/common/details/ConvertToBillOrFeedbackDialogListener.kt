/*
 * A dialog's button action, chosen by [kind]. Kind 0 needs a DetailsFragment owner and opens the
 * convert-to-bill sheet. Any other kind needs a CreateProjectActivity owner and opens a feedback
 * email about the reached plan limit, naming projects. An owner of the wrong type throws
 * ClassCastException.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import android.content.pm.PackageManager
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.ui.CreateProjectActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

internal class ConvertToBillOrFeedbackDialogListener(private val owner: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                (owner as DetailsFragment).showConvertToBillSheet()
            }
            else -> {
                val context = owner as CreateProjectActivity
                try {
                    InvoiceUtil.sendFeedbackEmail(context, context.getString(R.string.zi_grow_plan_limit_reached_support_info, context.getString(R.string.zohoinvoice_android_project_title)), false)
                } catch (e: PackageManager.NameNotFoundException) {
                    val appDelegate = BaseAppDelegate.getInstance()
                    if (appDelegate != null && appDelegate.diagnosticsPermitted) {
                        AppticsNonFatals.a(e, null)
                    }
                }
            }
        }
    }
}
