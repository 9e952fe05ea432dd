/*
 * Marks a label as mandatory: text without an asterisk gets " *" added, and the part after the
 * original text is coloured with the red label colour.
 */
package com.zoho.finance.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zoho.zsm.R

class MandatoryRegularTextView(context: Context, attrs: AttributeSet) : RobotoRegularTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val finalText = if (text?.contains("*") == true) text else "$text *"
        val stringBuilder = SpannableString(finalText)
        // For "Name" the result is "Name *", and the span runs from 4 to 6, covering only the
        // added marker.
        stringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_label)), text?.length ?: 0, finalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        super.setText(stringBuilder, type)
    }
}
