package com.zoho.finance.util

import androidx.appcompat.widget.AppCompatCheckBox
import com.zoho.finance.model.customfields.CustomField

/**
 * Runnable process to add or remove checks for checkbox
 * @param checkBox [AppCompatCheckBox]
 * @param helper [CustomFieldRenderer] helper instance responsible for custom field functions
 * @param customField [CustomField]
 */
class CheckBoxCheckedRunnable(val checkBox: AppCompatCheckBox, private val helper: CustomFieldRenderer,
                              private val customField: CustomField): Runnable {

    override fun run() {
        // Only the exact string "true" checks the box, and any other display value, null included,
        // unchecks it.
        checkBox.isChecked = helper.getDisplayValue(customField) == "true"
    }

}
