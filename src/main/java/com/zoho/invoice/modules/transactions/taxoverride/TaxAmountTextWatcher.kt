/*
 * Copies each edit of one tax row's amount field into the bottom sheet's state. On each text
 * change it parses the text into the row's Tax. It then finds the taxMap entry with the same tax
 * id and writes the amount to that entry's taxOverrideAmount. It also writes the amount to the
 * matching Tax in the fragment's taxes list, or appends a new Tax when none matches. Finally it
 * re-sums every override amount and shows the total.
 */
package com.zoho.invoice.modules.transactions.taxoverride

import android.text.Editable
import android.text.TextWatcher
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class TaxAmountTextWatcher(private val holder : TaxOverrideAdapter.TaxLineViewHolder,private val position : Int,private val tax : Tax?, private val adapter: TaxOverrideAdapter) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only react while the holder still shows the row this watcher was added for
        if (holder.adapterPosition == position) {
            // Text that fails isValidDecimal, or null text, is stored as zero, so the Tax holds a
            // number after every edit.
            tax?.tax_amount = s?.toString()?.takeIf { StringUtils.isValidDecimal(it) }?.toBigDecimal()
                    ?: BigDecimal.ZERO
            val fragment = adapter.fragment
            fragment?.let {
                val taxId = tax?.tax_id
                var leadingZero = false
                var i = -1
                val taxAmount : BigDecimal? = tax?.tax_amount ?: BigDecimal.ZERO

                fragment.taxMap?.forEach { id ->
                    if (id.key == taxId) {
                        // Scans for the first Tax with this tax id. The !leadingZero guard keeps
                        // the first index, and return@forEachIndexed only moves on to the next
                        // element.
                        fragment.taxes?.forEachIndexed { index, tax ->  if(!leadingZero && tax.tax_id == taxId) {
                            leadingZero = true
                            i = index
                            return@forEachIndexed
                        }
                        }
                        if (leadingZero) {
                            if (i >= 0) {
                                fragment.taxes?.get(i)?.tax_amount = taxAmount
                                id.value.taxOverrideAmount = taxAmount
                            }
                        } else {
                            id.value.taxOverrideAmount = taxAmount
                            fragment.taxes?.add(Tax().apply { tax_id = taxId ?: ""; tax_amount = taxAmount ?: BigDecimal.ZERO })
                        }
                        fragment.taxMap?.let {
                            fragment.taxAmount = BigDecimal.ZERO
                            // Each override is rounded half up to decimalPlaces before it is
                            // added. With two places, 1.005 and 2.5 sum to 1.01 + 2.50 = 3.51.
                            it.forEach { item ->
                                fragment.taxAmount = fragment.taxAmount.add(item.value?.taxOverrideAmount?.setScale(fragment.decimalPlaces, RoundingMode.HALF_UP) ?: BigDecimal.ZERO)
                            }
                        }
                        fragment.binding?.totalAmountValue?.text = String.format(Locale.getDefault(),fragment.taxAmount?.toString() ?: "")
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
