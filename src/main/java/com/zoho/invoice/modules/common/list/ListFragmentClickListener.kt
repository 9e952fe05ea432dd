/*
 * Runs one of two unrelated click actions chosen by kind. Kind 0 sets the list fragment's loading
 * flag to true. Any other kind opens the invoices module in a pane with an overdue status filter,
 * starting from a business dashboard fragment. A mismatched target throws on the cast.
 */
package com.zoho.invoice.modules.common.list

import android.os.Bundle
import android.view.View
import com.zoho.invoice.base.BaseFragment
import app.banner.BusinessDashboardFragment
import dialog.BundleKeys
import app.navigation.ModuleNavigator

class ListFragmentClickListener(
    private val target: BaseFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ListFragment).apply { isLoadingState.value = true }
            else -> (target as BusinessDashboardFragment).apply {
                val bundle = Bundle().apply {
                    putString(BundleKeys.STATUS_FILTER, "Status.OverDue")
                }
                ModuleNavigator.openModuleInPane(bundle, "invoices", this)
            }
        }
    }
}
