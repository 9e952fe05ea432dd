package com.zoho.finance.util

import android.widget.EditText
import com.zoho.finance.model.customfields.CustomField

/**
 * [Runnable] running setText function for a [EditText] for
 * [CustomField]
 * @param textView [EditText]
 * @param helper instance of [CustomFieldRenderer]
 * @param customField [CustomField]
 */
class CustomFieldTextRunnable(val textView: EditText?, private val helper: CustomFieldRenderer,
                              private val customField: CustomField): Runnable {

    override fun run() {
        // A null text view is skipped quietly, and the text shown always comes from the helper's
        // display value.
        textView?.setText(helper.getDisplayValue(customField))
    }

}
