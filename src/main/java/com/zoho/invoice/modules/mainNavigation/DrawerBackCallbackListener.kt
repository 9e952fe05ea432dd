/*
 * When the drawer opens, an enabled back callback of the activity is removed and added again,
 * which puts it on top of the dispatcher, since the most recently added callback handles back
 * presses first.
 */
package com.zoho.invoice.modules.mainNavigation

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout

class DrawerBackCallbackListener(
    val activity: MainNavigationActivity,
) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(drawerView: View) {
        val onBackPressedCallback: OnBackPressedCallback = activity.onBackPressedCallback
        if (onBackPressedCallback.isEnabled) {
            onBackPressedCallback.remove()
            activity.onBackPressedDispatcher.addCallback(
                activity,
                onBackPressedCallback,
            )
        }
    }
}
