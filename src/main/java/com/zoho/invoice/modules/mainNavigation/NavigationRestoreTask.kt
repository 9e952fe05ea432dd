/*
 * Restores navigation after recreation: it checks the menu item saved under selected_menu_id, and
 * in two-pane layout builds the fragment for the checked item and shows it in the details pane
 * through NavigationHelper.
 */
package com.zoho.invoice.modules.mainNavigation

import android.os.Bundle
import com.zoho.invoice.handler.navigation.NavigationHelper
import com.zoho.invoice.util.ModuleNavigationHelper
import util.ModuleRouter
import util.ModuleUtil

class NavigationRestoreTask(
    val savedState: Bundle,
    val activity: MainNavigationActivity,
) : Runnable {
    override fun run() {
        val savedMenuItemId = savedState.getInt("selected_menu_id", -1)
        // -1 is the default when nothing was saved, so no item is checked then.
        if (savedMenuItemId != -1) activity.mNavigationViewBinding.navigationView.setCheckedItem(savedMenuItemId)
        if (activity.isTwoPane) {
            activity.mNavigationViewBinding.navigationView.checkedItem?.itemId?.let { itemId ->
                val moduleKey = ModuleUtil.moduleNames[itemId] ?: ""
                val frag =
                    if (moduleKey == "subscription" || moduleKey == "product") {
                        ModuleUtil.createModuleFragment(null, moduleKey)
                    } else {
                        ModuleRouter.createModuleFragment(null, moduleKey)
                            ?: ModuleNavigationHelper.createModuleFragment(null, moduleKey)
                    }
                NavigationHelper.showDetails(
                    frag,
                    activity,
                    moduleKey,
                    null,
                )
            }
        }
    }
}
