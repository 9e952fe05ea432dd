/*
 * Shows or hides tax fields when the taxable/exempt radio choice changes, reading the taxable
 * button's state rather than checkedId. Whether the tax autocomplete and a customer-only layout
 * appear depends on the presenter's version and on whether tax automation is supported.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import android.widget.RadioGroup
import com.zoho.finance.util.Version

class TaxRadioCheckedListener(private val fragment: CreateContactFragment): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (fragment.taxSettingsBinding?.taxableButton?.isChecked == true) {
            fragment.taxSettingsBinding?.exemptionReasonLayout?.rootLayout?.visibility = View.GONE
            fragment.taxSettingsBinding?.cylaRelLayout?.rootLayout?.visibility = View.GONE
            // For Australia, the autocomplete always shows. For Canada and US it shows only
            // without tax automation; otherwise return leaves it as it was.
            if (fragment.mPresenter.getVersion() == Version.australia || fragment.mPresenter.getVersion() == Version.canada || fragment.mPresenter.getVersion() == Version.us) {
                if (fragment.mPresenter.getVersion() != Version.australia && fragment.mPresenter.isTaxAutomationSupported)
                    return
                else
                    fragment.taxSettingsBinding?.taxAutocompleteLayout?.visibility = View.VISIBLE
            }
        } else {
            // When exempt, the exemption reason shows and the autocomplete hides in every version.
            fragment.taxSettingsBinding?.exemptionReasonLayout?.rootLayout?.visibility = View.VISIBLE
            fragment.taxSettingsBinding?.taxAutocompleteLayout?.visibility = View.GONE
            if (fragment.mPresenter.getVersion() == Version.canada || fragment.mPresenter.getVersion() == Version.us) {
                if (fragment.mPresenter.isTaxAutomationSupported) {
                    return
                } else {
                    // For Canada or US without tax automation, the layout shows only when
                    // contactType is customers; any other type hides it.
                    fragment.taxSettingsBinding?.cylaRelLayout?.rootLayout?.visibility = if (fragment.mPresenter.contactType == "customers") View.VISIBLE else View.GONE
                }
            }
        }

    }
}
