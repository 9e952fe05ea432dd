package com.zoho.invoice.modules.common.list

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import app.navigation.ModuleNavigator
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.CreateExpenseActivity
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

/**
 * The kind code decides whether target is a ListFragment (0) or a CreateExpenseActivity (anything
 * else) for fragment results.
 */
class BaseBottomSheetFragment2(private val target: Any, private val kind: Int) : FragmentResultListener, PopupMenu.OnMenuItemClickListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val resultOk: String = "resultOk"

                // Any other request key is ignored.
                if (requestKey == resultOk) {
                    (target as ListFragment).onChangesMade()
                }
            }
            else -> {
                val fragment = target as CreateExpenseActivity
                val rate = bundle.getString("mileage_rate_value")
                // Skips the label update and recalculation when the rate is unchanged, including
                // when both are null.
                if (fragment.mileageRate != rate) {
                    // The formatted rate is stored before the label is built because the label
                    // reads lastTaxTreatment.
                    fragment.lastTaxTreatment = bundle.getString("mileage_rate_value_formatted")
                    fragment.mileageRate = rate

                    fragment.mileageRateView.text = fragment.getString(
                        R.string.mileage_rate_info,
                        fragment.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("mileage_unit", null),
                        fragment.lastTaxTreatment
                    )
                    // Runs after mileageRate is replaced so the amount uses the new rate.
                    fragment.calculateMileageAmount()
                }
            }
        }
    }
    /**
     * Always treats target as a DetailsFragment, whatever kind is.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val fragment: DetailsFragment = target as DetailsFragment
        val id = fragment.mPresenter.details?.cancellation_invoice_id
        // Opens nothing when the cancellation invoice id is null or blank, but still consumes the
        // click.
        if (id != null && StringUtils.hasText(id)) {
            ModuleNavigator.openDetailsModuleWithDefaults(
                fragment.mActivity,
                "credit_notes",
                bundleOf(
                    "entity" to "credit_notes",
                    "entity_id" to fragment.mPresenter.details?.cancellation_invoice_id
                )
            )
            AnalyticsTracker.trackEvent("cancellation_invoice_click", "invoices")
        }
        return true
    }

}
