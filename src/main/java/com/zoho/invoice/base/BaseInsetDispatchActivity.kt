package com.zoho.invoice.base

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewGroupCompat

/**
 * Base of the app's screens, which draw edge to edge. Window insets are handed on to every view of the
 * content, on all Android versions as on Android 11 and later, so that each inset-aware view
 * (com.zoho.finance.views.insets) takes the insets of its own side.
 */
abstract class BaseInsetDispatchActivity : AppCompatActivity() {

    override fun onContentChanged() {
        super.onContentChanged()
        ViewGroupCompat.installCompatInsetsDispatch(window.decorView)
    }
}
