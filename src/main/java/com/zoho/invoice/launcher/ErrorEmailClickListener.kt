/*
 * Sends a support email on any button press, with a body made of the error's description and trace
 * joined by a newline, under the given subject.
 */
package com.zoho.invoice.launcher

import android.content.DialogInterface
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.invoice.util.InvoiceUtil

class ErrorEmailClickListener(val activity: GSFragmentActivity, val error: IAMErrorCodes, val emailSubject: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        InvoiceUtil.sendSupportEmail(activity, error.description + "\n" + error.trace?.let { it }, emailSubject)
    }

}
