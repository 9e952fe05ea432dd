package com.zoho.invoice.modules.transactions.common.details

import android.view.View

/** The push action of the other-details tab: asks the details screen to push the document to the IRP. */
class EInvoiceActionClickListener(private val fragment: OtherDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.handleAction("push_to_irp", null)
    }
}
