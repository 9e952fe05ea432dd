/*
 * Routes a click to one of three actions chosen by the integer kind given at construction. The
 * fragment is cast to the type that kind expects, so pairing a kind with another fragment type
 * throws ClassCastException. Kind 0 forwards an action to a settings fragment, kind 1 either opens
 * an existing correction invoice or clones the transaction, and any other kind opens a date picker
 * on a demo request sheet.
 */
package com.zoho.invoice.modules.settings.common

import android.view.View
import androidx.compose.material3.UsageStatsPromotionAction
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.help.ScheduleDemoRequestSheet
import app.navigation.ModuleNavigator
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import java.util.Calendar

class DetailsClickListener(val kind: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (fragment as SettingsFragment).performAction(UsageStatsPromotionAction(fragment, 1))
            1 -> {
                val detailsFragment = fragment as DetailsFragment
                val presenter = detailsFragment.mPresenter
                val nextCorrectionInvoiceId = presenter.details?.next_correction_invoice_id
                // The id must be non-null and also pass StringUtils.hasValue before navigating; if
                // either check fails, the current transaction is cloned instead.
                if (nextCorrectionInvoiceId != null && StringUtils.hasValue(
                        nextCorrectionInvoiceId
                    )
                ) {
                    // Opens the invoices module on the correction invoice, passing entity and
                    // entity_id in the bundle.
                    ModuleNavigator.openModule(
                        detailsFragment.mActivity, "invoices", bundleOf(
                            Pair("entity", "invoices"),
                            Pair("entity_id", presenter.details?.next_correction_invoice_id)
                        )
                    )
                } else detailsFragment.cloneTransaction()
                // This event is tracked after either branch, so it counts every click, not only
                // navigations.
                AnalyticsTracker.trackEvent("correction_invoice_click", "invoices")
            }

            else -> {
                val demoRequestSheet = fragment as ScheduleDemoRequestSheet
                val calendar = Calendar.getInstance()
                // Today's year, zero-based month as Calendar returns it, and day are formatted
                // with the user's preferred date format before being passed to the picker.
                val dateFormat = CompanyUtil.getCustomizedDate(
                    PreferenceUtil.getDateFormat(demoRequestSheet.requireContext()),
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH],
                )
                DatePickerHelper.showDatePicker(
                    demoRequestSheet.binding?.datePicker,
                    demoRequestSheet.requireContext(),
                    dateFormat
                )
                // DatePickerHelper.callback is a single shared field, so setting it here
                // overwrites any sheet registered earlier.
                DatePickerHelper.callback = demoRequestSheet
            }
        }
    }
}
