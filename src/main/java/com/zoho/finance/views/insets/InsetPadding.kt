package com.zoho.finance.views.insets

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/**
 * Pads an inset-aware view by the system bars and display cutout on its sides, and by the status bar on
 * top (TOP) or by the navigation bar or keyboard, whichever is taller, at the bottom (BOTTOM). The
 * padding that the layout gave the view is kept and the insets are added to it on every pass.
 */
class InsetPadding(private val view: View, private val edge: Int) {

    private val initial = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)

    init {
        if (edge == BOTTOM && view is ViewGroup) view.clipToPadding = false
    }

    fun apply(insets: WindowInsets) {
        val compat = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
        val bars = compat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        val ime = compat.getInsets(WindowInsetsCompat.Type.ime())
        view.setPadding(
            initial[0] + bars.left,
            initial[1] + if (edge == TOP) bars.top else 0,
            initial[2] + bars.right,
            initial[3] + if (edge == BOTTOM) maxOf(bars.bottom, ime.bottom) else 0
        )
    }

    companion object {
        const val TOP = 0
        const val BOTTOM = 1
        const val SIDES = 2
    }
}
