package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import android.widget.CompoundButton

class TaxTreatmentCheckListener(
    val fragment: ContactCreateFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            fragment.contactBinding?.taxOptionRow?.visibility = View.VISIBLE
            fragment.contactBinding?.taxInfoRow?.visibility = View.VISIBLE
            return
        }
        // With no treatments loaded the spinner falls back to position 1.
        val taxTreatments = fragment.mPresenter.taxTreatments
        var index = 1
        if (taxTreatments != null) {
            // Position of the "business_none" treatment, or -1 when it is absent
            index = 0
            val iterator = taxTreatments.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    // When "business_none" is not in the list, -1 is passed to setSelection.
                    index = -1
                    break
                }
                if (iterator.next().value == "business_none") {
                    break
                }
                index++
            }
        }
        fragment.contactBinding?.taxTreatmentSpinner?.setSelection(index)
        // Unchecking hides the tax option row that checking shows, so the two
        // branches touch the same rows.
        fragment.contactBinding?.taxOptionRow?.visibility = View.GONE
        fragment.contactBinding?.taxInfoRow?.visibility = View.GONE
    }
}
