/*
 * On click, shows the tax exemption tooltip string on the supplied text view through the
 * fragment's showTooltip.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.view.View
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.zsm.R

internal class ExemptionTooltipClickListener(private val fragment: AddLineItemFragment, private val tooltipView: RobotoRegularTextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            showTooltip(tooltipView, getString(R.string.zb_tax_exemption_no_tooltip))
        }
    }
}
