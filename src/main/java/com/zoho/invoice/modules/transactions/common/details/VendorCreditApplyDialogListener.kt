/*
 * On any button of its dialog, calls the details fragment's openVendorCreditApply; the button
 * pressed is not checked.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class VendorCreditApplyDialogListener(private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.openVendorCreditApply()
    }
}
