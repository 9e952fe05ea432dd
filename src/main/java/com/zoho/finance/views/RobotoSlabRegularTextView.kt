package com.zoho.finance.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * AppCompatTextView in the slab (serif) face; a bold or italic style given in the layout is kept.
 */
open class RobotoSlabRegularTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        RobotoFonts.apply(this, RobotoFonts.SLAB)
    }
}
