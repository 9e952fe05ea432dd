/*
 * Keeps TDS and TCS exclusive when the tax type radio changes: the chosen kind's spinner is shown
 * only if its requirement check passes, while the other kind's spinner is hidden and its tax id
 * cleared.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import android.widget.RadioGroup
import com.zoho.zsm.R

class TaxTypeRadioListener(private val fragment: BaseTransactionsFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedRadioId: Int) {
        // Both spinners reset to the first entry on every change, before either one is shown.
        fragment.tdsBinding?.spinner?.setSelection(0)
        fragment.tcsBinding?.spinner?.setSelection(0)
        // Any id other than R.id.tds is handled as TCS.
        if(checkedRadioId == R.id.tds) {
            if(fragment.isTdsRequirementMet()) {
                fragment.tdsBinding?.spinnerContainer?.visibility = View.VISIBLE
            }
            fragment.presenter.details?.tcs_tax_id = ""
            fragment.tdsBinding?.tdsRadioButton?.isChecked = true
            fragment.tcsBinding?.spinnerContainer?.visibility = View.GONE
        } else {
            if(fragment.isTcsRequirementMet()) {
                fragment.tcsBinding?.spinnerContainer?.visibility = View.VISIBLE
            }
            fragment.presenter.details?.tds_tax_id = ""
            fragment.tdsBinding?.spinnerContainer?.visibility = View.GONE
            fragment.tcsBinding?.tcsRadioButton?.isChecked = true
        }
    }
}
