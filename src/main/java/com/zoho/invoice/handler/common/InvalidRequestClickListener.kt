/*
 * Dialog button handler that starts a support email through InvoiceUtil with the invalid-request
 * string resource. It catches PackageManager.NameNotFoundException, so that exception does not
 * escape the click.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

class InvalidRequestClickListener(val context: Context, errorCode: Int, errorMessage: String?): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        try {
            InvoiceUtil.sendSupportEmail(context, context.getString(R.string.zohoinvoice_android_invalid_Request_type))
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

}
