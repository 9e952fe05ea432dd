package com.zoho.finance.views.insets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * FloatingActionButton that stays above the navigation bar: its bottom and side margins grow by the bar.
 */
open class InsetAwareFAB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.floatingActionButtonStyle
) : FloatingActionButton(context, attrs, defStyleAttr) {

    private var initialMargins: IntArray? = null

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return super.onApplyWindowInsets(insets)
        val initial = initialMargins ?: intArrayOf(params.leftMargin, params.rightMargin, params.bottomMargin).also { initialMargins = it }
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, this)
            .getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        params.leftMargin = initial[0] + bars.left
        params.rightMargin = initial[1] + bars.right
        params.bottomMargin = initial[2] + bars.bottom
        layoutParams = params
        return super.onApplyWindowInsets(insets)
    }
}
