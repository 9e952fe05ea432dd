package com.zoho.finance.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * AppCompatAutoCompleteTextView in Roboto Regular; a bold or italic style given in the layout is kept.
 */
open class RobotoRegularAutocompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    init {
        RobotoFonts.apply(this, RobotoFonts.REGULAR)
    }
}
