/*
 * Hands a dialog button press straight to the fragment's openVendorCredits, ignoring the dialog
 * and the button index.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class FragmentActionClickListener(private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        fragment.openVendorCredits()
    }
}
