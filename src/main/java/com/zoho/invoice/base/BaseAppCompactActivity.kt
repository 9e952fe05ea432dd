package com.zoho.invoice.base

import android.os.Bundle
import androidx.activity.enableEdgeToEdge

/**
 * Base of the Compose screens: they draw edge to edge and take the window insets in their own content.
 */
abstract class BaseAppCompactActivity : BaseInsetDispatchActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }
}
