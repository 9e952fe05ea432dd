/*
 * Shows a contact communication section's state on the fragment's item tax subtitle, and stores on
 * the fragment the action callback that the section hands over.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import com.stripe.android.paymentelement.embedded.manage.j
import com.zoho.zsm.R
import app.contact.ContactCommunicationSection

class SelectionCallbacks(private val fragment: BaseTransactionsFragment) : ContactCommunicationSection.CommunicationStateListener {

    override fun onEnabledChanged(enabled: Boolean) {
        // The subtitle is hidden while the section is enabled and shown otherwise; nothing happens
        // if the binding is null.
        fragment.getItemTaxBinding()?.subtitleText?.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    override fun onAllSelectedChanged(allSelected: Boolean) {
        fragment.getItemTaxBinding()?.subtitleText?.apply {
            // With everything selected, the subtitle offers clear in delete red; otherwise it
            // offers select all in the action button color.
            text = if (allSelected) fragment.getString(R.string.zohoinvoice_android_common_clear) else fragment.getString(R.string.zb_select_all)
            setTextColor(fragment.getMActivity().getColor(if (allSelected) R.color.delete_red else R.color.zf_action_button_color))
        }
    }

    override fun setActionCallback(callBack: j) {
        fragment.paymentElementManager = callBack
    }
}
