/*
 * A sheet callback, installed only while the review screen is visible, that blends the dialog's
 * status bar from the sheet's original colour toward a given colour as the sheet slides up.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import android.animation.ArgbEvaluator
import android.view.View
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetBehavior

class StatusBarSheetCallback(
    private val bs: ContactAddressBS,
    private val color: Int,
    private val window: Window,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Negative offsets, below the collapsed position, are ignored; at an offset of 0.5 the bar
        // is halfway between the two colours, and the root is given full screen height as a
        // minimum.
        if (slideOffset >= 0f) {
            bs.binding?.root?.minimumHeight = bs.resources.displayMetrics.heightPixels
            // Blend the status bar colour as the sheet slides up
            val fraction = slideOffset.coerceIn(0f, 1f)
            window.statusBarColor = ArgbEvaluator().evaluate(fraction, bs.originalStatusBarColor, color) as Int
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {}
}
