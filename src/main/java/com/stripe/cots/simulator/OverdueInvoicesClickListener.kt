package com.stripe.cots.simulator

import android.os.Bundle
import android.view.View
import app.banner.BusinessDashboardFragment
import app.navigation.ModuleNavigator
import dialog.BundleKeys

/**
 * Click listener of the business dashboard's overdue-invoices row (its one caller, kind 3): opens
 * the invoices module in a pane, filtered to overdue invoices, the same filter the row's count is
 * fetched with.
 */
class OverdueInvoicesClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = target as BusinessDashboardFragment
        val options = Bundle().apply { putString(BundleKeys.STATUS_FILTER, "Status.OverDue") }
        ModuleNavigator.openModuleInPane(options, "invoices", fragment)
    }
}
