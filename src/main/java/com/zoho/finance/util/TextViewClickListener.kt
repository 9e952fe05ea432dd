/*
 * Click handler that passes the text view's current text, the view itself and the image button to
 * the renderer's time picker.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

class TextViewClickListener(private val customFieldRenderer: CustomFieldRenderer, private val textView: TextView, private val imageButton: ImageButton): View.OnClickListener {
    override fun onClick(v: View) {
        val text = textView.text.toString()
        customFieldRenderer.showTimePicker(imageButton, textView, text)
    }
}
