/*
 * Handles a dialog button press by action code: 0 sends the user to login, and any other value
 * casts the context to VendorFundTransferActivity and finishes it, ignoring the button index.
 */
package com.zoho.invoice.util

import android.content.Context
import android.content.DialogInterface
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

class DialogClickListener(private val context: Context, private val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        when (action) {
            0 -> {
                InvoiceUtil.navigateToLogin(context)
            }
            else -> {
                (context as VendorFundTransferActivity).finish()
            }
        }
    }
}
