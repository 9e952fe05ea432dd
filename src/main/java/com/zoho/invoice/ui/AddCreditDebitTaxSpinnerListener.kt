package com.zoho.invoice.ui

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.util.Version

/**
 * Choosing "Non-Taxable" (position 1 for US, Canada and Australia) asks for the exemption code and, in the US (and
 * for Canada's income accounts), the tax authority; any other tax hides and clears those fields.
 */
class AddCreditDebitTaxSpinnerListener(private val activity: AddCreditDebitActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        with(activity) {
            val hasNonTaxable = version == Version.us || version == Version.canada || version == Version.australia
            if (hasNonTaxable && position == 1) {
                val isCanadaIncome = version == Version.canada && lineItem?.getAccountType() == "Income"
                if (version != Version.canada || isCanadaIncome) {
                    taxExemptionLayout.visibility = View.VISIBLE
                }
                if (version == Version.us || isCanadaIncome) {
                    cylaRelLayout.visibility = View.VISIBLE
                }
            } else {
                taxExemptionLayout.visibility = View.GONE
                cylaRelLayout.visibility = View.GONE
                taxExemptionRadioLayout.visibility = View.GONE
                taxExemptionText.setText("")
                cylaRelText.setText("")
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
