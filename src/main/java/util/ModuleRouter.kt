/*
 * Maps navigation menu ids to module name strings, builds detail fragments from those names and
 * decides whether each module is enabled. The map is built once in the object's initializer, with
 * the local entries added first and then ModuleNavigationHelper's entries. isModuleEnabledForNavId
 * turns an id into a name and hands it to isModuleEnabled. That method answers through feature
 * access, dashboard access or a fixed true or false.
 */
package util

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.ExpenseDetailsFragment
import com.zoho.invoice.util.ModuleNavigationHelper
import com.zoho.zsm.R
import paymentlinks.PaymentLinkDetailsFragment

object ModuleRouter {
    val navIdToModule: CustomHashMap<Int, String>

    init {
        val map = CustomHashMap<Int, String>()

        map[R.id.nav_estimates] = "estimates"
        map[R.id.nav_payment_links] = "payment_links"
        map[R.id.nav_recurring_invoices] = "recurring_invoices"
        map[R.id.nav_expenses] = "expenses"
        map[R.id.nav_time_entries] = "time_entries"
        map[R.id.nav_projects] = "projects"
        map[R.id.nav_timer] = "timer"

        // Add common modules from ModuleNavigationHelper
        map.putAll(ModuleNavigationHelper.navIdToModule)

        navIdToModule = map
    }

    // Returns the appropriate fragment for the given module
    fun createModuleFragment(args: Bundle?, module: String): BaseFragment? {
        var bundle = args
        when (module) {
            "estimates", "recurring_invoices" -> {
                // A default bundle is made only when none is passed; a given bundle is used as it
                // is, even without "entity".
                if (bundle == null) {
                    bundle = bundleOf("entity" to module)
                }
                val fragment = DetailsFragment()
                fragment.arguments = bundle
                return fragment
            }
            "expenses" -> {
                // Expenses take no arguments; any passed bundle is ignored.
                return ExpenseDetailsFragment()
            }
            "payment_links" -> {
                if (bundle == null) {
                    bundle = Bundle()
                    // Payment links store "entity" as an Int, unlike the String entity set for
                    // estimates and recurring invoices.
                    bundle.putInt("entity", 496)
                }
                val fragment = PaymentLinkDetailsFragment()
                fragment.arguments = bundle
                return fragment
            }
            else -> return null
        }
    }

    // Checks if the module is enabled based on the navigation ID
    fun isModuleEnabledForNavId(navId: Int, context: Context): Boolean {
        // The nav id must be a key of navIdToModule; the name found is checked the same way as a
        // direct call.
        val moduleName = navIdToModule.getValue(navId)
        return isModuleEnabled(context, moduleName)
    }

    // Checks if the module is enabled based on the module string
    fun isModuleEnabled(context: Context, module: String): Boolean {
        // Modules matched here return at once; any other name falls through to the second check,
        // where "reports" is always enabled.
        when (module) {
            "expenses", "projects", "estimates", "recurring_invoices", "time_entries", "payment_links" -> return FeatureAccess.canUseModule(context, module)
            "reports" -> return true
            else -> {}
        }
        // "quick_creation" is the inverse of dashboard access, so it is enabled exactly when the
        // dashboard is not. Any unlisted module name is disabled.
        return when (module) {
            "delivery_challan", "sales_receipt", "credit_notes", "payments_received", "items", "retainer_invoices", "invoices", "customers" -> FeatureAccess.canUseModule(context, module)
            "dashboard" -> DashboardAccess.hasDashboardAccess(context)
            "custom_modules_records", "organization", "notifications" -> true
            "quick_creation" -> !DashboardAccess.hasDashboardAccess(context)
            else -> false
        }
    }
}
