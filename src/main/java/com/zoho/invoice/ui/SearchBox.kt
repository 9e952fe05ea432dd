package com.zoho.invoice.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/** A search bar: the box and the text field the search is typed into. */
class SearchBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val searchInput: EditText = EditText(context).apply { isSingleLine = true }

    init {
        orientation = HORIZONTAL
        addView(searchInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
