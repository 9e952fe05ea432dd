/*
 * Serves two roles. As a fragment result listener with kind 0, it refreshes a ListFragment when a
 * "resultOk" result arrives. As a popup menu listener, it opens the credit note linked to a
 * DetailsFragment's cancellation invoice. The target is cast only when a callback fires, so a
 * mismatched target and kind throw ClassCastException at that point.
 */
package com.zoho.invoice.modules.common.list

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import app.navigation.ModuleNavigator
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.StringUtils

/**
 * As a fragment result listener, kind 0 expects a ListFragment; as a menu listener, a DetailsFragment.
 */
class CancellationInvoiceMenuListener(private val target: Any, private val kind: Int) : FragmentResultListener, PopupMenu.OnMenuItemClickListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val resultOk: String = "resultOk"

                // Only the request key is checked and the bundle content is ignored; any kind
                // other than 0 does nothing.
                if (requestKey == resultOk) {
                    (target as ListFragment).onChangesMade()
                }
            }
        }
    }
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val fragment: DetailsFragment = target as DetailsFragment
        val id = fragment.mPresenter.details?.cancellation_invoice_id
        // Navigation and analytics run only for a non-null id that has text, but the item counts
        // as handled either way because true is returned.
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
