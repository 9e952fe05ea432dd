package com.zoho.invoice.util

import android.view.View

/*
 * The receiver forms in which the screens call applyInsetsPadding (see ViewStyleUtils.kt): each
 * pads the view by the window insets of the given types, on the sides its flags name.
 */

/** Pads by [typeMask] insets; [addOnlyBottom] limits the inset to the bottom edge (with left and right kept). */
fun View.applyInsetsPadding(typeMask: IntArray, addOnlyBottom: Boolean = true) {
    applyInsetsPadding(this, typeMask, applyMargins = false, addTopInset = !addOnlyBottom)
}

/** Pads by [types] insets at the top and/or the bottom; [withOriginalPadding] false replaces the view's own padding. */
fun View.applyInsetsPadding(types: IntArray, top: Boolean = false, bottom: Boolean = false, withOriginalPadding: Boolean = true) {
    if (!withOriginalPadding) setPadding(0, 0, 0, 0)
    applyInsetsPadding(this, types, applyMargins = false, addTopInset = top, addBottomInset = bottom)
}
