package com.zoho.invoice.modules.common.list

import android.view.View
import app.banner.BusinessDashboardFragment
import app.navigation.ModuleNavigator
import search.SearchFragment

/**
 * kind picks the action and the type target must have: 5 the search screen's scan button (scans a
 * code to search by), 6 the business dashboard's invoices section (opens the invoice list).
 */
class MultiActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            5 -> (target as SearchFragment).startBarcodeScan("sku_scan")
            6 -> ModuleNavigator.openModuleInPane(null, "invoices", target as BusinessDashboardFragment)
        }
    }
}
