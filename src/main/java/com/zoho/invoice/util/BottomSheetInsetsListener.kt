/*
 * On each insets dispatch, has WindowInsetsHelper apply insets to the view, with null as its third
 * argument, and passes the received insets on unchanged.
 */
package com.zoho.invoice.util

import android.content.Context
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import insets.WindowInsetsHelper

class BottomSheetInsetsListener(
    private val context: Context
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        WindowInsetsHelper.applyInsets(context, view, null)
        return windowInsets
    }
}
