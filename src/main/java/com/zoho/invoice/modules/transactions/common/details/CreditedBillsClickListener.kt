/*
 * On a dialog click, requests the credited bills of the current vendor credit for one vendor, then
 * updates the view's buttons.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

internal class CreditedBillsClickListener(private val fragment: DetailsFragment, private val vendorId: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment.mPresenter) {
            // The module path puts the vendor id under the current transaction's id.
            mAPIRequestController.sendRequest(420, "", dataHash = hashMapOf(Pair("entity", "credited_bills")), module = "vendorcredits/${details?.transactionID}/bills/$vendorId")
            mView?.updateButtons(true, true)
        }
    }
}
