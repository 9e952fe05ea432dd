/*
 * Handles a tap on a dashboard floating action menu item, picking the action from the first
 * element of the given triple.
 */
package app.banner

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.navigation.ModuleNavigator
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.invoice.util.FabAnimationUtil
import kotlin.Triple

class FabClickListener(
    private val host: BusinessDashboardFragment,
    private val details: Triple<String, String, *>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Invoices and bills open their modules with an empty bundle, the vendor payment key
        // launches the fund transfer screen, and any other key starts nothing.
        when (details.first) {
            "invoices" -> ModuleNavigator.openModuleWithDefaults(host, "invoices", Bundle(), 68)
            "insta_vendor_payment" -> host.startActivity(Intent(host.mActivity, VendorFundTransferActivity::class.java))
            "bills" -> ModuleNavigator.openModuleWithDefaults(host, "bills", Bundle(), 67)
        }
        // This runs for every key, so the menu is hidden even when nothing was opened.
        FabAnimationUtil.hideFab(host.mActivity, host.binding?.frameContainer, true)
    }
}
