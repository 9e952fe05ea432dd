package com.zoho.invoice.modules.transactions.common.create.taxAutomation

import android.view.View
import databinding.ItemTaxRowBinding

/**
 * A line's tax name in the tax split-up sheet: shows the line's tax details ([tooltipInfo]: item
 * name, tax category and exemption) in a tooltip below the name.
 */
class TaxNameClickListener(
    private val sheet: TelneLinUpBottomSheet,
    private val tooltipInfo: StringBuilder,
    private val rowBinding: ItemTaxRowBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        sheet.showTooltip(rowBinding.taxName, tooltipInfo.toString())
    }
}
