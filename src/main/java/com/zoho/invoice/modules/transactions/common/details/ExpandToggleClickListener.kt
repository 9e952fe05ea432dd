package com.zoho.invoice.modules.transactions.common.details

import android.view.View

/**
 * Taps on the address card of the other-details tab: the billing and shipping addresses expand
 * when folded and fold when shown.
 */
class ExpandToggleClickListener(
    private val fragment: OtherDetailsFragment,
    private val billingAddress: String?,
    private val shippingAddress: String?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val expanded = fragment.itemDisplayBinding?.footerLayout?.visibility == View.VISIBLE
        fragment.updateExpandState(billingAddress, shippingAddress, !expanded)
    }
}
