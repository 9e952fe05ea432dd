/*
 * On every text change, sets the contact's tax regime from the length of the typed identifier. The
 * tax type code of the selected spinner entry is passed along with it.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.text.Editable
import android.text.TextWatcher

class TaxRegimeTextWatcher(private val fragment: CreateContactFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val trimmedLength = s?.trim()
        var taxTypeCode: String? = null
        fragment.mPresenter.taxRegimeFactors?.let {
            // Spinner positions run one ahead of taxRegimeFactors. Position 0 or a missing spinner
            // gives getOrNull(-1), a null code, while position 2 reads factor 1.
            val position = fragment.multiFieldFormBinding?.taxSpinner?.selectedItemPosition ?: 0
            taxTypeCode = it.getOrNull(position - 1)?.getValue()
        }
        // A trimmed length of 12 selects business and 13 selects individual. Any other length, or
        // null text, changes nothing.
        when (trimmedLength?.length) {
            12 -> {
                fragment.updateTaxRegime("business", taxTypeCode)
            }
            13 -> {
                fragment.updateTaxRegime("individual", taxTypeCode)
            }
            else -> {
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
