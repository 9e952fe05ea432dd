/*
 * Opens the app store page through InvoiceUtil with code 12 on any button press.
 */
package com.zoho.invoice.launcher

import android.content.DialogInterface
import com.zoho.invoice.util.InvoiceUtil

class MainActivityDialogClickListener(val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        InvoiceUtil.openAppStorePage(activity, 12)
    }

}
