package app.navigation

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.zoho.invoice.handler.navigation.NavigationHelper
import com.zoho.invoice.util.InvoiceUtil
import modules.dashboard.presentation.DashboardFragment
import modules.reports.ReportsActivity
import quickcreate.QuickCreateFragment
import util.ModuleRouter
import com.zoho.invoice.handler.navigation.ModuleNavigator as PaneModuleNavigator

/**
 * Opens a module that has no pane of its own in ModuleNavigator.openModuleInPane: the home-shell
 * screens and the plain lists go through the navigation handler's module table; the dashboard,
 * the quick-create tiles and the reports, which that table does not name, are opened here. Any
 * other key is a screen of its own (the online payment gateways the settings open ...), started as
 * ModuleNavigator.openModule starts it; a key that it does not know either opens nothing.
 */
object ListNavigator {

    @JvmStatic
    fun openList(bundle: Bundle?, module: String, instance: Any) {
        if (PaneModuleNavigator.navigateToModule(bundle, module, instance)) {
            return
        }
        when (module) {
            "dashboard" -> NavigationHelper.openFragment(
                instance,
                module,
                DashboardFragment().apply { arguments = bundle },
                "dashboard_fragment"
            )
            "quick_creation" -> NavigationHelper.openFragment(
                instance,
                module,
                QuickCreateFragment().apply { arguments = bundle },
                "quick_create_fragment"
            )
            "reports" -> InvoiceUtil.toContext(instance)?.let { context ->
                NavigationHelper.launchIntent(instance, Intent(context, ReportsActivity::class.java), module, bundle)
                NavigationHelper.closeNavigationDrawer(instance)
            }
            // ModuleRouter's modules are lists too (the drawer's Expenses ...), with ModuleRouter's details pane in two panes
            "estimates", "recurring_invoices", "payment_links", "expenses" -> NavigationHelper.openListModule(
                instance,
                module,
                bundleOf("entity" to module),
                if (NavigationHelper.getMainNavigationActivity(instance)?.isTwoPane == true) ModuleRouter.createModuleFragment(null, module) else null,
                bundle
            )
            else -> ModuleNavigator.openModule(instance, module, bundle)
        }
    }
}
