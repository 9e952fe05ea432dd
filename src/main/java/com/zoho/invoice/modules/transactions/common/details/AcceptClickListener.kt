package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

/** Accepts the record that came in from the portal (marked as accepted; no retainer follows). */
class AcceptClickListener(private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mPresenter.markAsAccepted(false)
    }
}
