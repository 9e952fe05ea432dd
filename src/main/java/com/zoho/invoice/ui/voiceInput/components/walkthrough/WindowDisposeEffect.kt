package com.zoho.invoice.ui.voiceInput.components.walkthrough

import android.view.View
import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowCompat

/**
 * The walkthrough's window effect: the window draws behind the system bars while the walkthrough is
 * shown (its bottom section pads itself for the navigation bar), and fits them again when it leaves.
 */
class WindowDisposeEffect(
    private val window: Window,
    private val view: View,
) : DisposableEffectResult {

    init {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        view.requestApplyInsets()
    }

    override fun dispose() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
    }
}
