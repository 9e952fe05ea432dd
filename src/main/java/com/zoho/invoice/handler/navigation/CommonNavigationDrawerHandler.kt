/*
 * Manages collapsible groups in a navigation drawer menu. A group is collapsed by hiding it, and
 * expanded by showing only its enabled items. A drop-down icon's tag records whether the group is
 * open or closed. Custom modules are read from the Room database off the main thread and rebuilt
 * as a hidden menu group, each item with its own click listener.
 */
package com.zoho.invoice.handler.navigation

import android.view.MenuItem
import android.widget.ImageView
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.google.android.material.navigation.NavigationView
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class CommonNavigationDrawerHandler(val mActivity: MainNavigationActivity, val navigationView: NavigationView?) {

    /**
     * Returns true at the first enabled item in the group; returns false for an empty menu or a
     * null navigation view.
     */
    fun hasEnabledItemInGroup(groupId: Int): Boolean {
        navigationView?.menu?.children?.forEach { if (it.groupId == groupId && it.isEnabled) return true }
        return false
    }

    fun toggleMenuGroup(groupId: Int, item: MenuItem) {
        val iconImageView: ImageView? = item.actionView?.findViewById(R.id.menu_group_drop_down)
        // Only a tag equal to the open-state string counts as open; any other tag, including none,
        // is treated as closed, so the group expands.
        if (item.actionView?.findViewById<ImageView?>(R.id.menu_group_drop_down)?.tag == mActivity.getString(R.string.zb_menu_group_open_state)) {
            setMenuGroupExpanded(groupId, false)
            iconImageView?.setImageResource(R.drawable.ic_arrow_drop_down_white)
            iconImageView?.tag = mActivity.getString(R.string.zb_menu_group_closed_state)
        } else {
            setMenuGroupExpanded(groupId, true)
            iconImageView?.setImageResource(R.drawable.zb_rotate_dropdown_arrow)
            iconImageView?.tag = mActivity.getString(R.string.zb_menu_group_open_state)
        }
    }

    fun setMenuGroupExpanded(groupId: Int, isExpand: Boolean) {
        // Visibility copies isEnabled, so disabled items stay hidden when the group is expanded.
        if (isExpand) navigationView?.menu?.children?.forEach { if (it.groupId == groupId) it.isVisible = it.isEnabled }
        else navigationView?.menu?.setGroupVisible(groupId, false)
    }

    fun updateCustomModulesDropDownView() {
        mActivity.lifecycleScope.launch {
            // The query runs on the IO dispatcher; the menu is then edited back in lifecycleScope,
            // which stops when the activity is destroyed.
            val customModuleList = withContext(Dispatchers.IO) {
                mActivity.let { CommonRoomDatabase.getInstance(it).customModuleDao().getAllCustomModule() }
            }
            // With an empty list the menu is left unchanged, including any items added earlier.
            if (customModuleList.isNotEmpty()) {
                navigationView?.menu?.findItem(R.id.nav_custom_modules)?.isVisible = true
                navigationView?.menu?.findItem(R.id.nav_custom_modules)?.isEnabled = true
                // Clearing the group first stops repeated calls from duplicating items.
                navigationView?.menu?.removeGroup(R.id.nav_custom_modules_menu_group)
                for ((index, customModule) in customModuleList.withIndex()) {
                    // The list index becomes the item ID, so the third module gets ID 2. All items
                    // share order 998.
                    val customModuleItem = navigationView?.menu?.add(R.id.nav_custom_modules_menu_group, index, 998, customModule.plural_name) ?: continue
                    val customModuleMenuClickListener: CustomModuleMenuClickListener = CustomModuleMenuClickListener(this@CommonNavigationDrawerHandler, customModule, customModuleItem)
                    customModuleItem?.setIcon(android.R.color.transparent)
                    customModuleItem?.isEnabled = true
                    customModuleItem?.isVisible = true
                    customModuleItem?.isCheckable = true
                    customModuleItem?.setOnMenuItemClickListener(customModuleMenuClickListener)
                }
                // Items start hidden until toggleMenuGroup expands the group.
                navigationView?.menu?.setGroupVisible(R.id.nav_custom_modules_menu_group, false)
            }
        }
    }
}
