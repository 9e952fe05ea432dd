package com.zoho.invoice.base

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.i_2
import com.android.billingclient.api.q

class WindowInsetsListener : OnApplyWindowInsetsListener, q {

    /**
     * Billing results passed to this listener are dropped; only its window inset handling does
     * anything.
     */
    override fun a(result: i_2, list: List<*>?) {
        // The billing result is ignored
    }

    /**
     * Insets are handled the same way as in BaseBottomSheetFragment.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        return BaseBottomSheetFragment.applyWindowInsets(view, compat)
    }
}
