/*
 * Shows or hides the tax section's dependent fields as a toggle changes. Unchecking hides the
 * whole dependent layout and returns early. Checking shows it, hides both non-Germany layouts for
 * the germany version, and sets the extra tax field from shouldShowExtraTaxField.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import android.widget.CompoundButton
import com.zoho.finance.util.Version

class ContactCheckedChangeListener(private val fragment: ContactCreateFragment):
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        if (!isChecked) {
            fragment.getTaxBinding()?.dependentLayout?.visibility = View.GONE
            return
        }

        fragment.getTaxBinding()?.dependentLayout?.visibility = View.VISIBLE
        if (fragment.mPresenter.getVersion() == Version.germany) {
            fragment.getTaxBinding()?.nonGermanyLayout?.visibility = View.GONE
            fragment.getTaxBinding()?.nonGermanyExtraLayout?.visibility = View.GONE
        }
        // Visibility is set on both sides so an earlier VISIBLE does not carry over when the
        // presenter's answer changes between checks.
        if (fragment.mPresenter.shouldShowExtraTaxField()) fragment.getTaxBinding()?.extraTaxFieldLayout?.visibility = View.VISIBLE
        else fragment.getTaxBinding()?.extraTaxFieldLayout?.visibility = View.GONE
    }
}
