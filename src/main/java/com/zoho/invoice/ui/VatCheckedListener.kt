package com.zoho.invoice.ui

import android.widget.CompoundButton

/**
 * The UK switch that keeps the journal out of the VAT return (saved as include_in_vat_return = !isVatChecked).
 */
class VatCheckedListener(private val activity: CreateManualJournalsActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.isVatChecked = isChecked
    }
}
