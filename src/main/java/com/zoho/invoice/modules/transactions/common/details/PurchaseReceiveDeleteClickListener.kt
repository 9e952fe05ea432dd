package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

/** Confirmed removal of a purchase receive of the order shown (420 on purchasereceives/<id>); the order is read again after the answer. */
class PurchaseReceiveDeleteClickListener(private val fragment: DetailsFragment, private val receiveId: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment.mPresenter) {
            mAPIRequestController.sendRequest(420, receiveId, dataHash = hashMapOf(Pair("entity", "purchase_receives")), module = "purchasereceives")
            mView?.updateButtons(true, true)
        }
    }
}
