package com.zoho.invoice.launcher

import android.os.Build
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.y1_2

class LightNavBarRunnable(private val activity: GSFragmentActivity) : java.lang.Runnable {
    override fun run() {
        val activity = activity

        // On API 30 and above the platform insets controller is used directly; it is null until
        // the window is attached, in which case nothing happens.
        if (Build.VERSION.SDK_INT >= 30) {
            activity.window.insetsController?.let {
                y1_2.a(it)
            }
        } else {
            // Older releases go through the compat controller to request light navigation bar
            // icons.
            val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            controller.isAppearanceLightNavigationBars = true
        }
    }
}
