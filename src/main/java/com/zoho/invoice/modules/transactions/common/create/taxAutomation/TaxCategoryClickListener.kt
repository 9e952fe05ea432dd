package com.zoho.invoice.modules.transactions.common.create.taxAutomation

import android.view.View
import com.zoho.zsm.R
import databinding.ItemTaxRowBinding

/**
 * Click listener of the tax split-up sheet's line rows; [kind] selects the action:
 *   - 0: [data] is the [TelneLinUpBottomSheet], [row] the line's row; the line's item has no tax
 *        category, and the warning explains that in a tooltip.
 */
class TaxCategoryClickListener(
    private val kind: Int,
    private val data: Any?,
    private val row: ItemTaxRowBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val sheet = data as TelneLinUpBottomSheet
                sheet.showTooltip(row.taxCategoryWarning, sheet.getString(R.string.zb_exception_line_item_without_tax_category))
            }
        }
    }
}
