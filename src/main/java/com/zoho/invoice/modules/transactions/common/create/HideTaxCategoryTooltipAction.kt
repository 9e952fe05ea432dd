/*
 * Callable that dismisses the line item tax category tooltip for good. It first records the closed
 * state under is_line_item_tax_category_tooltip_closed in the private ServicePrefs preferences,
 * then hides the tooltip view in the given line item binding.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.Context
import android.view.View
import com.zoho.finance.util.SharedPreferencesUtil
import databinding.LineItemBinding

class HideTaxCategoryTooltipAction(
    private val fragment: BaseTransactionsFragment,
    private val lineItemBinding: LineItemBinding
) : () -> Unit {
    override fun invoke() {
        SharedPreferencesUtil.putPreference(
            fragment.mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            "is_line_item_tax_category_tooltip_closed",
            true
        )
        lineItemBinding.tooltipBinding.root.visibility = View.GONE
    }
}
