/*
 * Opens a custom module's screen when its navigation drawer item is tapped. The module's id, API
 * name and plural name go to CustomModuleActivity as intent extras. The stored menu item is marked
 * checked in the handler's navigation view. A coroutine on the activity's lifecycle scope then
 * checks the clicked item and closes the drawer.
 */
package com.zoho.invoice.handler.navigation

import android.content.Intent
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.zoho.finance.module.custommodule.navigation.CustomModuleActivity
import com.zoho.invoice.model.organization.metaparams.CustomModule
import kotlinx.coroutines.launch

class CustomModuleMenuClickListener(
    val handler: CommonNavigationDrawerHandler,
    val customModule: CustomModule,
    val menuItem: MenuItem
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val bundle = bundleOf(
            "custom_module_id" to customModule.module_id,
            "custom_module_api_name" to customModule.api_name,
            "custom_module_name" to customModule.plural_name
        )

        val activity = handler.mActivity
        val intent = Intent(activity, CustomModuleActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        // The item given to the constructor is checked here, while runCustomModuleUpdate checks
        // the item passed to the click.
        handler.navigationView?.setCheckedItem(menuItem)
        handler.mActivity.lifecycleScope.launch {
            runCustomModuleUpdate(handler, item)
        }
        // Returning true reports the click as handled.
        return true
    }
}

/**
 * After a custom module opens from the drawer: the item stays checked and the drawer closes.
 */
internal fun runCustomModuleUpdate(handler: CommonNavigationDrawerHandler, item: MenuItem) {
    item.isChecked = true
    NavigationHelper.closeNavigationDrawer(handler.mActivity)
}
