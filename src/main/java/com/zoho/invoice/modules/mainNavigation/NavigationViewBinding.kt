package com.zoho.invoice.modules.mainNavigation

import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.zoho.zsm.R

/**
 * The drawer of the home screen and the navigation view inside it, looked up once from the
 * activity's layout.
 */
class NavigationViewBinding(val drawerLayout: DrawerLayout, val navigationView: NavigationView) {
    companion object {
        @JvmStatic
        fun bind(activity: MainNavigationActivity): NavigationViewBinding =
            NavigationViewBinding(
                activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!,
                activity.findViewById<NavigationView>(R.id.nav_view)!!,
            )
    }
}
