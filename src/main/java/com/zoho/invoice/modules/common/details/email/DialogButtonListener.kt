/*
 * Handles a dialog button press, with the action chosen by the type code. Code 0 finishes an
 * EmailContactChooseActivity with RESULT_OK. Any other code resets the customer selection of a
 * VendorFundTransferActivity. The pressed button (which) is never read, so every button of the
 * dialog does the same thing.
 */
package com.zoho.invoice.modules.common.details.email

import android.app.Activity
import android.content.DialogInterface
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.invoice.base.BaseActivity

class DialogButtonListener(val activity: BaseActivity, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when(type) {
            0 -> {
                val e = activity as EmailContactChooseActivity
                e.finishWithResult(Activity.RESULT_OK)
            }
            else -> {
                val v = activity as VendorFundTransferActivity
                v.resetCustomerSelection()
            }
        }
    }
}
