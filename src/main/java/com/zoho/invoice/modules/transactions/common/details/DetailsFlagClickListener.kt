/*
 * Dialog click handler that calls proceedWithAction on DetailsFragment with the keepOpen flag
 * fixed at construction and null.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class DetailsFlagClickListener(private val f: DetailsFragment, private val keepOpen: Boolean) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        f.proceedWithAction(keepOpen, null)
    }
}
