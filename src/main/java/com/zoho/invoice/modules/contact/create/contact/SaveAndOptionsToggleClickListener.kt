/*
 * Handles a click in one of three ways, picked by the type given at construction. Type 0 forwards
 * the click to the contact-creation fragment. Type 1 opens an editor destination with the expense
 * line item's ITC eligibility, and any other type expands or collapses the subscription options
 * section with its arrow.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.zsm.R
import app.dialogs3.SubscriptionOtherDetailsFragment
import app.editor.Destination
import app.editor.getExpenseNavigator

class SaveAndOptionsToggleClickListener(
    private val type: Int,
    private val target: Fragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as ContactCreateFragment).handleClick()
            }
            1 -> {
                val b = target as ExpenseLineItemFragment
                // A line item with no eligibility value is sent as "eligible"; the expense toolbar
                // color travels in the same bundle.
                val itcEligibility = b.viewModel.state.value.lineItem.itcEligibility ?: "eligible"
                b.getExpenseNavigator().navigate(
                    Destination.EditorDestination.InputTelveDorDestination,
                    bundleOf("itc_eligibility" to itcEligibility, "toolbar_color_res" to R.color.zb_expense_toolbar)
                )
            }
            else -> {
                val b3 = target as SubscriptionOtherDetailsFragment
                val binding = b3.binding
                FabAnimationUtil.toggleExpand(binding?.subscriptionOptionsNested, binding?.subscriptionOptionsDropDownArrow, b3.mActivity)
            }
        }
    }
}
