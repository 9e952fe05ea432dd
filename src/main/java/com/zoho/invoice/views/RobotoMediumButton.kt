package com.zoho.invoice.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.zoho.finance.views.RobotoFonts

/**
 * AppCompatButton in Roboto Medium; a bold or italic style given in the layout is kept.
 */
open class RobotoMediumButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        RobotoFonts.apply(this, RobotoFonts.MEDIUM)
    }
}
