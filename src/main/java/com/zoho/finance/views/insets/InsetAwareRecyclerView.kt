/*
 * Each insets pass adds the taller of the navigation bar and keyboard to the bottom padding the
 * RecyclerView had when built. With clipToPadding off, the last rows can scroll up past that
 * padding.
 */
package com.zoho.finance.views.insets

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView whose last rows scroll clear of the navigation bar and keyboard.
 */
open class InsetAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.recyclerview.R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {

    private val insetPadding = InsetPadding(this, InsetPadding.BOTTOM)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        insetPadding.apply(insets)
        return super.onApplyWindowInsets(insets)
    }
}
