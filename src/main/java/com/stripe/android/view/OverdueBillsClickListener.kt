package com.stripe.android.view

import android.os.Bundle
import android.view.View
import app.banner.BusinessDashboardFragment
import app.navigation.ModuleNavigator
import dialog.BundleKeys

/**
 * Click listener of the business dashboard's overdue-bills row (its one caller, kind 2): opens the
 * bills module in a pane, filtered to overdue bills, the same filter the row's count is fetched
 * with ("Status.Overdue", spelled as the bills list takes it).
 */
class OverdueBillsClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = target as BusinessDashboardFragment
        val options = Bundle().apply { putString(BundleKeys.STATUS_FILTER, "Status.Overdue") }
        ModuleNavigator.openModuleInPane(options, "bills", fragment)
    }
}
