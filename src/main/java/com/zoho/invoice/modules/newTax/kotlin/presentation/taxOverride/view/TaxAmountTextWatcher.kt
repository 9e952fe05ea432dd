/*
 * Writes edits of one tax amount field back into the view model's tax breakdown map, keyed by
 * taxKey. Only afterTextChanged acts. It rounds the typed and stored amounts to two places and,
 * when they differ, sends a copy of the map with that entry's amount replaced.
 */
package com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view

import android.text.Editable
import android.text.TextWatcher
import com.zoho.invoice.util.parseDecimal
import com.zoho.invoice.util.toDecimal
import java.math.BigDecimal
import java.math.RoundingMode

class TaxAmountTextWatcher(
    private val fragment: TaxOverrideFragment,
    private val taxKey: String
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable?) {

        val taxDataMap = fragment.viewModel.state.value.taxBreakdown

        val newAmount: BigDecimal = editable.toString().parseDecimal()
            .setScale(2, RoundingMode.HALF_UP)
        val existingAmount: BigDecimal = taxDataMap[taxKey]?.taxAmount.toDecimal()
            .setScale(2, RoundingMode.HALF_UP)
        // compareTo ignores scale, unlike equals. With both at scale 2, typing 12.345 over a
        // stored 12.35 gives 12.35 and sends no update.
        if (newAmount.compareTo(existingAmount) != 0) {
            val updatedMap = taxDataMap.toMutableMap()

            // A taxKey with no entry in the map returns here, so nothing is sent.
            updatedMap[taxKey] = updatedMap[taxKey]?.copy(
                taxAmount = newAmount
            ) ?: return

            fragment.viewModel.updateTaxBreakdown(updatedMap)
        }
    }
}
