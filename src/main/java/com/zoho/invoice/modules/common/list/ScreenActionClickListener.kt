package com.zoho.invoice.modules.common.list

import android.view.View
import app.reports.ReportFilterView
import app.stripe.setup.StripeSetupFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import modules.gettingstarted.GettingStartedFragment
import stripe.payment.PaymentModeBottomSheet

/**
 * Runs a screen-specific action chosen by actionType, casting target to the screen type that
 * branch expects, so a mismatched target throws ClassCastException. The actions are a date picker
 * for the e-way bill filter, a manual tax-mode dialog, a currencies spinner, and a report filter
 * change notice. Any unlisted value shows a payment-mode bottom sheet on the Stripe setup screen.
 */
class ScreenActionClickListener(
    private val target: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val fragment = target as EWayBillFilterFragment
                DatePickerHelper.showDatePicker(view, fragment.getMActivity())
                // The fragment becomes DatePickerHelper's callback, which is one shared field, so
                // the next screen that opens a picker replaces it.
                DatePickerHelper.callback = fragment
            }

            2 -> {
                (target as BaseTransactionsFragment).showTaxModeDialog("manual")
            }

            3 -> {
                (target as CreateOrganizationFragment).openSpinner("currencies")
            }

            4 -> {
                ((target as ReportFilterView).listener as ReportFilterView.ReportFilterListener).onFilterChanged()
            }

            5 -> {
                target as GettingStartedFragment
            }

            else -> {
                val fragment = target as StripeSetupFragment
                PaymentModeBottomSheet().show(
                    fragment.childFragmentManager,
                    "payments_mode_bottom_sheet"
                )
            }
        }
    }
}
