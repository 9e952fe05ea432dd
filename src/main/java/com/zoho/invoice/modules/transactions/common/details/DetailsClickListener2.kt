package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import app.dialogs2.EInvoiceUtils
import com.zoho.invoice.util.DialogUtils

/** Kind 0: the e-invoice status row of the other-details page; it shows the document's e-invoice status in full. */
class DetailsClickListener2(private val fragment: OtherDetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val einvoice = fragment.mPresenter.details?.einvoice_details ?: return
                DialogUtils.showMessageDialog(
                    fragment.mActivity,
                    EInvoiceUtils.getEInvoiceStatusText(fragment.mActivity, einvoice.status_formatted, einvoice.status),
                )
            }
        }
    }
}
