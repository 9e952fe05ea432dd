package com.zoho.invoice.util

import android.view.View

/**
 * Asks for the window insets of a view that was not yet attached when its screen set it up: once
 * attached, the view requests them and the listener removes itself.
 */
class ViewAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
