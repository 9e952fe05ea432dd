/*
 * Smoothly scrolls a ScrollView so a target view sits at its vertical center, using on-screen
 * positions to find where the target lies within the scrolled content.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import android.widget.ScrollView

class SmoothScrollToCenterRunnable(val targetView: View, val scrollView: ScrollView) : Runnable {
    override fun run() {
        val targetLocation = IntArray(2)
        targetView.getLocationOnScreen(targetLocation)
        val scrollViewLocation = IntArray(2)
        scrollView.getLocationOnScreen(scrollViewLocation)

        // For example, with the target at screen y 900, the scroll view at 200, scrollY 300,
        // height 800 and target height 100, y is 700, the position is 1000 and the center offset
        // is 1000 - 400 + 50 = 650.
        val y = targetLocation[1] - scrollViewLocation[1]
        val scrollToPosition = scrollView.scrollY + y
        val scrollToCenter = scrollToPosition - scrollView.height / 2 + targetView.height / 2

        scrollView.smoothScrollTo(0, scrollToCenter)
    }
}
