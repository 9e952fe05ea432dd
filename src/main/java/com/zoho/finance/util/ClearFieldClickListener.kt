/*
 * On click, removes an attached custom-field value: it hides the layout showing it, reveals the
 * optional show button again, and empties the value, the formatted value and the temp-file flag.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.zoho.finance.model.customfields.CustomField

internal class ClearFieldClickListener(
    private val showButton: Button?,
    private val parentView: View,
    private val layoutId: Int,
    private val customField: CustomField,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        showButton?.visibility = View.VISIBLE
        parentView.findViewById<RelativeLayout>(layoutId).visibility = View.GONE
        customField.value = ""
        customField.value_formatted = ""
        customField.is_temp_file = false
    }
}
