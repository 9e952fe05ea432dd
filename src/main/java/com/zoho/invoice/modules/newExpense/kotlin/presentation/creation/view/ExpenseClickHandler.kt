/*
 * A shared click listener that dispatches on kind and casts target to match. Kind 0 opens the tag
 * picker for an expense line item and logs an analytics event. Kind 1 reloads LTV data for the
 * card's title. Kind 2 opens unbilled items. Any other kind toggles the payment details section.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.FabAnimationUtil
import dashboard.chart.ProfitChartCard
import app.listeners2.CreateTransactionFragment
import app.dialogs3.SubscriptionOtherDetailsFragment

class ExpenseClickHandler(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as ExpenseLineItemFragment
                // The list passed here is empty, so the picker starts with no prior selection.
                fragment.openTelriFen(emptyList())
                AnalyticsTracker.trackEvent("associate_tags", "expense_creation")
            }

            1 -> {
                val card = target as ProfitChartCard
                val type = card.title
                card.title = type
                card.viewModel.getLTV(type, true)
            }

            2 -> {
                val fragment = target as CreateTransactionFragment
                // The non-null assertion throws if the click is delivered with a null view, since
                // openUnbilledItems needs the clicked view.
                fragment.openUnbilledItems(view!!)
            }

            else -> {
                val fragment = target as SubscriptionOtherDetailsFragment
                FabAnimationUtil.toggleExpand(
                    fragment.binding?.paymentDetailsContainer,
                    fragment.binding?.expandIcon,
                    fragment.mActivity
                )
            }
        }
    }
}
