/*
 * Switches the tax-inclusive text with the additional-features radio choice and refreshes the
 * fragment's empty state after every change.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import android.widget.RadioGroup

class AdditionalFeaturesRadioListener(private val fragment: BaseTransactionsFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedRadioId: Int) {
        // Without a noButton binding, every choice takes the else branch and hides the text.
        if (fragment.summaryBinding2?.noButton != null && checkedRadioId == fragment.summaryBinding2?.noButton?.id) {
            fragment.mCompositeLayout?.taxInclusiveText?.visibility = View.VISIBLE
        } else {
            // optionOne is re-enabled only while the footer is showing; nothing here disables it
            // again.
            if (fragment.formBinding?.footerLayout?.visibility == View.VISIBLE) {
                fragment.formBinding?.optionOne?.apply {
                    isEnabled = true
                }
            }
            fragment.mCompositeLayout?.taxInclusiveText?.visibility = View.GONE
        }
        fragment.showEmptyState()
    }
}
