/*
 * Opens the bills module in a pane, filtered by the unpaid status value that is stored in the
 * options bundle under the status filter key.
 */
package app.banner

import android.os.Bundle
import android.view.View
import app.navigation.ModuleNavigator
import dialog.BundleKeys

class UnpaidBillsClickListener(private val host: BusinessDashboardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val options = Bundle().apply {
            putString(BundleKeys.STATUS_FILTER, "Status.Unpaid")
        }
        ModuleNavigator.openModuleInPane(options, "bills", host)
    }
}
