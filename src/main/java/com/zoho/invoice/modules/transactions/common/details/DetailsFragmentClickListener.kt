/*
 * Dialog button listener that opens packages on the details fragment; the button pressed is
 * ignored.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class DetailsFragmentClickListener(private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.openPackages()
    }
}
