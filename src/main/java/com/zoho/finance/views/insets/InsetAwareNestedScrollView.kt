/*
 * Lets a NestedScrollView pad its bottom by the taller of the navigation bar and keyboard, on top
 * of its own padding. InsetPadding turns clipToPadding off, so content scrolls through that padded
 * area.
 */
package com.zoho.finance.views.insets

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView whose content scrolls clear of the navigation bar and keyboard.
 */
open class InsetAwareNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.core.R.attr.nestedScrollViewStyle
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val insetPadding = InsetPadding(this, InsetPadding.BOTTOM)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        insetPadding.apply(insets)
        return super.onApplyWindowInsets(insets)
    }
}
