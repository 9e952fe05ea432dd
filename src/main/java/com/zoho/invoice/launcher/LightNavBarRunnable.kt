/*
 * Switches an activity's navigation bar to light appearance, so its icons are drawn dark. Android
 * R and later use the platform insets controller, and older versions use the AndroidX compat
 * controller on the window's decor view.
 */
package com.zoho.invoice.launcher

import android.os.Build
import android.view.WindowInsetsController
import androidx.core.view.WindowInsetsControllerCompat

class LightNavBarRunnable(private val activity: GSFragmentActivity) : java.lang.Runnable {
    override fun run() {
        val activity = activity

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // insetsController can be null, for example before the window has a decor view. In
            // that case nothing changes.
            activity.window.insetsController?.let {
                it.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
            }
        } else {
            // The compat controller gives the same result on versions before R.
            val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            controller.isAppearanceLightNavigationBars = true
        }
    }
}
