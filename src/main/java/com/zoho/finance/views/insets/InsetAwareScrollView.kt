/*
 * Adds insets to the ScrollView's constructed padding on every pass. With 16px bottom padding, a
 * 48px navigation bar and a 300px keyboard, the bottom becomes 316; once the keyboard closes it
 * returns to 64.
 */
package com.zoho.finance.views.insets

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.ScrollView

/**
 * ScrollView whose content scrolls clear of the navigation bar and keyboard.
 */
open class InsetAwareScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.scrollViewStyle
) : ScrollView(context, attrs, defStyleAttr) {

    private val insetPadding = InsetPadding(this, InsetPadding.BOTTOM)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        insetPadding.apply(insets)
        return super.onApplyWindowInsets(insets)
    }
}
