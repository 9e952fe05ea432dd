/*
 * Dialog click handler that calls updateTurnOnStatus(false) on the DetailsFragment presenter,
 * whichever button was pressed.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class DetailsTurnOffClickListener(private val f: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) =
        f.mPresenter.updateTurnOnStatus(false)
}
