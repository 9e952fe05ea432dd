/*
 * Pads a view at the top and bottom by the system bar insets and keeps its own left and right
 * padding. It returns the insets unchanged, so child views still receive them.
 */
package com.zoho.accounts.zohoaccounts

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsPaddingListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
        return insets
    }
}
