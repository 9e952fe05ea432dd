/*
 * Calls InvoiceUtil.updateFcmRegistration with false for the organization error screen on any
 * button press.
 */
package com.zoho.invoice.launcher

import android.content.DialogInterface
import com.zoho.invoice.util.InvoiceUtil

class OrganizationErrorDialogClickListener(private val activity: OrganizationErrorMessageActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        InvoiceUtil.updateFcmRegistration(activity, false)
    }
}
