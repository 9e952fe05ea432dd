package com.zoho.finance.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * AppCompatCheckBox in Roboto Regular; a bold or italic style given in the layout is kept.
 */
open class RobotoRegularCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    init {
        RobotoFonts.apply(this, RobotoFonts.REGULAR)
    }
}
