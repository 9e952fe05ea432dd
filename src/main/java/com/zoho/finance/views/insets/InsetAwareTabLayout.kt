/*
 * Pads the TabLayout's left and right by system bars and display cutout, added to the padding it
 * had after its XML attributes were applied. In SIDES mode top and bottom keep their values and
 * clipToPadding is left as it is.
 */
package com.zoho.finance.views.insets

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout that keeps its tabs clear of side system bars and cutouts.
 */
open class InsetAwareTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    private val insetPadding = InsetPadding(this, InsetPadding.SIDES)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        insetPadding.apply(insets)
        return super.onApplyWindowInsets(insets)
    }
}
