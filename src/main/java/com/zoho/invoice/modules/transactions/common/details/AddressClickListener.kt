package com.zoho.invoice.modules.transactions.common.details

import android.view.View

internal class AddressClickListener(private val fragment: OtherDetailsFragment, private val billingAddress: String, private val shippingAddress: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The section expands when the footer layout (the part updateExpandState folds) is GONE and
        // collapses otherwise; a null binding counts as not GONE, so it collapses.
        fragment.updateExpandState(billingAddress, shippingAddress, fragment.itemDisplayBinding?.footerLayout?.visibility == View.GONE)
    }
}
