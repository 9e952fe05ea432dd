/*
 * Puts the exemption reason into its text view and shows its layout only when StringUtils.hasText
 * accepts the reason. It then sets the description label from the view model.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import com.zoho.invoice.util.StringUtils

class UpdateExemptionReasonFunction(private val receiver: ExpenseLineItemFragment) : Function1<String, Unit>  {
    override fun invoke(p0 : String) {
        receiver.binding?.exemptionReasonText?.text = p0
        receiver.binding?.exemptionReasonLayout?.visibility =
            if (StringUtils.hasText(p0)) View.VISIBLE else View.GONE
        // A reason with text gets the view model's exemption label. Otherwise the description is
        // cleared only when the line item's taxId is "Non-Taxable", and any other tax leaves it
        // unchanged.
        when {
            StringUtils.hasText(p0) ->
                receiver.binding?.exemptionReasonDescription?.text =
                    receiver.getString(receiver.viewModel.exemptionLabelResId())
            receiver.viewModel.state.value.lineItem.taxId == "Non-Taxable" ->
                receiver.binding?.exemptionReasonDescription?.text = ""
        }
    }
}
