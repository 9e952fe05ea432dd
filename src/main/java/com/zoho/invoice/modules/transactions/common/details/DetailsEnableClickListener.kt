/*
 * Dialog click handler that calls markAsAccepted(true) on the DetailsFragment presenter, ignoring
 * the dialog and button index.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class DetailsEnableClickListener(private val f: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) =
        f.mPresenter.markAsAccepted(true)
}
