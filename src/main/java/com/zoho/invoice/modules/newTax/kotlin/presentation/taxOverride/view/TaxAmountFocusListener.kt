/*
 * Restores a zero amount in the tax amount field when it loses focus while blank, by handing the
 * field, the row's text watcher and the localized zero string to
 * TaxOverrideFragment.openPartyDetails.
 */
package com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view

import android.view.View
import com.zoho.zsm.R
import app.databinding.TaxAmountRowBinding

class TaxAmountFocusListener(
    private val binding: TaxAmountRowBinding,
    private val fragment: TaxOverrideFragment,
    private val textWatcher: TaxAmountTextWatcher
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val edAmount = binding.etTaxAmount
        // Gaining focus, or leaving with any non-blank text, does nothing.
        if (!hasFocus && edAmount.text.isNullOrBlank()) {
            val zeroText = fragment.getString(R.string.numeric_zero)
            TaxOverrideFragment.openPartyDetails(edAmount, textWatcher, zeroText)
        }
    }
}
