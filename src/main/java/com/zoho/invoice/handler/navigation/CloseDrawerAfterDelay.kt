/*
 * Waits two seconds, then closes the drawer holding the handler's navigation view and unchecks the
 * item; it must be called from a coroutine.
 */
package com.zoho.invoice.handler.navigation

import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import com.zoho.zsm.R
import kotlinx.coroutines.delay

suspend fun closeDrawerAfterDelay(handler: CommonNavigationDrawerHandler, menuItem: MenuItem) {
    delay(2000)
    // If the drawer layout exists but navigationView is null, !! throws.
    handler.mActivity.findViewById<DrawerLayout?>(R.id.drawer_layout)?.closeDrawer(handler.navigationView!!)
    menuItem.isChecked = false
}
