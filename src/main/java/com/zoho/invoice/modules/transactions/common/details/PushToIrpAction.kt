/*
 * A no-argument callback that triggers the fragment's push_to_irp menu action when invoked.
 */
package com.zoho.invoice.modules.transactions.common.details

import com.zoho.zsm.R

class PushToIrpAction(private val fragment: DetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleMenuAction(R.id.push_to_irp)
    }
}
