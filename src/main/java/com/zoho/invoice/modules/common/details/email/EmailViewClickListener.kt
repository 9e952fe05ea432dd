/*
 * Handles a click, with the action chosen by the type code. Code 0 passes the view to
 * EmailTransactionActivity's remove-attachment handler. Code 1 runs a switch-organization action
 * on a SettingsFragment through FragmentActions. Any other code opens the line item for the
 * clicked view in a BaseTransactionsFragment.
 */
package com.zoho.invoice.modules.common.details.email

import android.view.View
import com.stripe.android.paymentsheet.verticalmode.SwitchOrganizationAction
import com.zoho.invoice.base.FragmentActions
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

class EmailViewClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val he = target as EmailTransactionActivity
                EmailTransactionActivity.onRemoveAttachmentClick(he, v)
            }
            1 -> {
                val settingsF = target as SettingsFragment
                FragmentActions.execute(settingsF, SwitchOrganizationAction(settingsF, 1))
            }
            else -> {
                val btf = target as BaseTransactionsFragment
                // A null view throws here, because openLineItem takes the clicked view as
                // non-null.
                btf.openLineItem(v!!)
            }
        }
    }
}
