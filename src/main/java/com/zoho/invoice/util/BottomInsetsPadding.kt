package com.zoho.invoice.util

import android.view.View

/**
 * Pads the view's bottom by the window insets of the types in [paddingBottomMask] (for example
 * navigation bars or a display cutout), on top of its own padding.
 */
fun View.applyInsetsPadding(paddingBottomMask: Int) {
    applyInsetsPadding(
        this,
        intArrayOf(paddingBottomMask),
        applyMargins = false,
        addLeftInset = false,
        addRightInset = false,
        addBottomInset = true
    )
}
