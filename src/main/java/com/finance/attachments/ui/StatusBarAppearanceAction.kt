/*
 * Switches the window's status bar to light-colored icons, but only when the context is a
 * ComponentActivity. For any other context it does nothing.
 */
package com.finance.attachments.ui

import android.content.Context
import android.view.View
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.core.view.WindowInsetsControllerCompat

class StatusBarAppearanceAction(
    private val context: Context,
    private val window: Window,
    private val view: View,
) : Function0<Unit> {

    override fun invoke() {
        if (context is ComponentActivity) {
            val windowInsetsController =
                WindowInsetsControllerCompat(window, view)
            // False here means light icons, meant for a dark status bar background.
            windowInsetsController.isAppearanceLightStatusBars = false
        }
    }
}
