/*
 * On a dialog button press, sends a request tagged with the entity credits_applied, on a path
 * built from the current transaction ID and the given credit ID, through the details presenter's
 * request controller, then calls updateButtons(true, true) on the view if one is attached.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class CreditsAppliedClickListener(private val fragment: DetailsFragment, private val creditId: String) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        val presenter = fragment.mPresenter
        presenter.getMAPIRequestController()
            .sendRequest(
                420,
                "",
                null,
                null,
                dataHash = hashMapOf<String, String?>("entity" to "credits_applied"),
                module = "invoices/" + presenter.details?.getTransactionID() + "/creditsapplied/" + creditId
            )
        presenter.getMView()?.updateButtons(true, true)
    }
}
