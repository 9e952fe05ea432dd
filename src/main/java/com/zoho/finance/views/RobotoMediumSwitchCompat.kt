package com.zoho.finance.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * SwitchCompat in Roboto Medium; a bold or italic style given in the layout is kept.
 */
open class RobotoMediumSwitchCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    init {
        RobotoFonts.apply(this, RobotoFonts.MEDIUM)
    }
}
