/*
 * Pads the layout's bottom by the taller of navigation bar and keyboard, and its sides by system
 * bars and cutouts. Each pass starts from the padding read at construction, so repeated passes
 * never stack.
 */
package com.zoho.finance.views.insets

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.RelativeLayout

/**
 * RelativeLayout that keeps its children clear of the navigation bar and keyboard.
 */
open class InsetAwareRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val insetPadding = InsetPadding(this, InsetPadding.BOTTOM)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        insetPadding.apply(insets)
        return super.onApplyWindowInsets(insets)
    }
}
