/*
 * Shows the exemption reason container only while spinner position 1 is selected, and resets the
 * input whenever another position is chosen.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import android.widget.AdapterView
import com.zoho.invoice.util.StringUtils

class TaxExemptionSpinnerListener(val handler: TaxExemptionHandler) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selected = position == 1

        if (selected) {
            handler.exemptionBinding?.containerLayout?.visibility = View.VISIBLE

            // When not editing and an exemption is already saved, the saved value fills the input
            // and the input is locked, so it cannot be changed.
            if (!handler.isEdit) {
                val hasValidExemption = StringUtils.hasText(handler.savedExemption)

                if (hasValidExemption) {
                    handler.exemptionBinding?.exemptionReasonInput?.setText(handler.savedExemption)
                    handler.exemptionBinding?.exemptionReasonInput?.isEnabled = false
                }
            }
        } else {
            // Clearing the text and enabling the input again means a later return to position 1
            // starts from an empty, editable field.
            handler.exemptionBinding?.containerLayout?.visibility = View.GONE
            handler.exemptionBinding?.exemptionReasonInput?.apply {
                setText("")
                isEnabled = true
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) = Unit
}
