package com.zoho.finance.views.insets

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import com.google.android.material.appbar.MaterialToolbar

/**
 * MaterialToolbar that takes the status bar's height as top padding, below which its content stays.
 */
open class InsetAwareMaterialToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : MaterialToolbar(context, attrs, defStyleAttr) {

    private val insetPadding = InsetPadding(this, InsetPadding.TOP)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        insetPadding.apply(insets)
        return super.onApplyWindowInsets(insets)
    }
}
