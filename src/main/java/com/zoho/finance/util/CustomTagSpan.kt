package com.zoho.finance.util

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * A user mentioned in a comment: the mention is drawn in [color], and [id] is the user it stands
 * for when the comment is sent (as @[user#id]).
 */
class CustomTagSpan(private val color: Int, val id: String?) : CharacterStyle() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = color
    }
}
