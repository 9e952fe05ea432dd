/*
 * Keeps an autocomplete custom-field input in step with focus: focusing an empty field raises the
 * widget's focus flag, and leaving an empty field lowers it and wipes any leftover text and error.
 */
package com.zoho.finance.util

import android.text.TextUtils
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview

internal class AutocompleteFocusListener(
        private val customField: CustomField,
        private val autoCompleteTextView: ZFAutocompleteTextview,
        private val inputLayout: TextInputLayout,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The focus flag is set on focus only while no value has been committed.
        if (hasFocus) {
            if (TextUtils.isEmpty(customField.value)) {
                autoCompleteTextView.isFocusSelected = true
            }
        } else if (TextUtils.isEmpty(customField.value)) {
            autoCompleteTextView.isFocusSelected = false
            autoCompleteTextView.setText("")
            inputLayout.error = null
            inputLayout.isErrorEnabled = false
        }
    }
}
