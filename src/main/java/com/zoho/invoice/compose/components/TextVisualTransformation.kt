/*
 * Visual transformation that leaves the displayed text as it is and only maps cursor offsets
 * through a TextOffsetMapping built from the stored value.
 */
package com.zoho.invoice.compose.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class TextVisualTransformation(val value: String) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val offsetMapping = TextOffsetMapping(value)
        return TransformedText(text, offsetMapping)
    }
}
