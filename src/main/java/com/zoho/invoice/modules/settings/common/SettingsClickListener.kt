/*
 * Handles a click according to its action. Action 0 shows a deprecation warning tagged
 * from_settings, 1 clears a transaction form's submitting state, and any other value opens bill
 * reconciliation details for a PO mismatch.
 */
package com.zoho.invoice.modules.settings.common

import android.view.View
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType
import com.zoho.invoice.util.DialogUtils

internal class SettingsClickListener(
    private val target: BaseFragment, private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Each branch casts target, so it must be the fragment type that branch expects,
                // or the click throws ClassCastException.
                with(target as SettingsFragment) {
                    DialogUtils.showDeprecationWarning(mActivity, "from_settings")
                }
            }
            1 -> {
                val fragment = target as BaseTransactionsFragment
                fragment.setSubmitting(false)
            }
            else -> (target as DetailsFragment).showBillReconciledDetails(ViolationType.PO_MISMATCH)
        }
    }
}
