/*
 * Hides the owning field's add button before and during every text change, and again when the text
 * ends up empty; showing it again is left to the field.
 */
package com.zoho.invoice.handler.common

import android.text.Editable
import android.text.TextWatcher

class AutocompleteTextWatcher(private val owner: AutocompleteField) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        owner.setAddVisible(false)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        owner.setAddVisible(false)
    }

    override fun afterTextChanged(s: Editable) {
        if (s.length == 0)
            owner.setAddVisible(false)
    }
}
