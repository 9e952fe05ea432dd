/*
 * On click, resets a lookup field and then clears the fields that depend on it.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.LinearLayout
import com.zoho.finance.model.customfields.CustomField

internal class FieldResetClickListener(
    private val container: LinearLayout,
    private val customField: CustomField,
    private val fieldEditor: CustomFieldRenderer,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This is read before clearing, so the dependent-field cleanup still gets the value that
        // was removed.
        val cachedValue = customField.value
        CustomFieldRenderer.clearLookupField(customField, container)
        fieldEditor.clearDependentFields(cachedValue, customField, false)
    }
}
