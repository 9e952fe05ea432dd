package com.stripe.android.stripe3ds2.views

import android.view.View
import androidx.core.os.bundleOf
import app.navigation.openDetailsModuleWithDefaults
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment

/**
 * Click handler of the other-details page; kind 2 is the late fee row of a
 * late fee invoice, which opens the overdue invoice the fee was raised on.
 */
class LateFeeInvoiceClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val fragment = target as OtherDetailsFragment
                val invoiceId = fragment.mPresenter.details?.lateFeeAssociatedInvoiceId ?: return
                fragment.openDetailsModuleWithDefaults("invoices", bundleOf("entity_id" to invoiceId))
            }
        }
    }
}
