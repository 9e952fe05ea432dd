/*
 * Routes clicks by itemType: 0 flips the contact fragment's expanded state and reloads its
 * comments, and any other value has the two-checkout setup fragment show a delete confirmation
 * dialog.
 */
package com.zoho.invoice.modules.contact.details

import android.view.View
import com.zoho.invoice.base.BaseFragment
import com.zoho.zsm.R
import app.paymentgateway.ui.PaymentGatewayEditFragment
import ui.TwoCheckoutSetupFragment

class ContactOtherDetailsClickListener(val fragment: BaseFragment, val itemType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (itemType) {
            0 -> (fragment as ContactOtherDetailsFragment).apply {
                // The flag is flipped before loadComments, so the reload runs with the new state.
                isExpanded = !isExpanded
                loadComments()
            }
            else -> (fragment as TwoCheckoutSetupFragment).apply {
                val title = getString(R.string.zb_delete_pg_confirmation_text)
                showConfirmDialog(
                    title
                )
            }
        }
    }
}
