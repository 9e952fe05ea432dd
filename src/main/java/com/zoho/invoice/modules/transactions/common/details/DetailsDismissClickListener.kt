/*
 * Dialog click handler that calls convertToInvoice on the given DetailsFragment for any button
 * pressed.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class DetailsDismissClickListener(private val f: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        f.convertToInvoice()
    }
}
