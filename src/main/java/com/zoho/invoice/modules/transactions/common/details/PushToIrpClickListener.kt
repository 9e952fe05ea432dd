/*
 * Forwards a view click to the fragment's view model as the push_to_irp action with an empty
 * second argument.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View

class PushToIrpClickListener(private val fragment: OtherDetailsFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.viewModel.handleAction("push_to_irp", "")
    }
}
