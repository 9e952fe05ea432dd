/*
 * On a dialog button press, emails support through InvoiceUtil with the given subject and a body
 * of token.c's description, a newline, then its trace, written as null when the trace is absent.
 */
package com.zoho.invoice.launcher

import android.content.DialogInterface
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.invoice.util.InvoiceUtil

class ErrorReportDialogListener(val activity: GSFragmentActivity, val token: IAMToken, val subject: String) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        InvoiceUtil.sendSupportEmail(
            activity,
            token.c.description + "\n" + token.c.trace?.toString(),
            subject
        )
    }
}
