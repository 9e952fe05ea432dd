/*
 * When run, asks the renderer for the custom field's display value and replaces the EditText's
 * text with it.
 */
package com.zoho.finance.util

import android.widget.EditText
import com.zoho.finance.model.customfields.CustomField

class CustomFieldTextUpdater(
    private val editText: EditText,
    private val owner: CustomFieldRenderer,
    private val customField: CustomField
) : Runnable {
    override fun run() {
        val displayValue = owner.getDisplayValue(customField)
        editText.setText(displayValue)
    }
}
