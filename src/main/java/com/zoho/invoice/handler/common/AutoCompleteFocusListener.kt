/*
 * Focus listener that does nothing once the owner has an item selected; otherwise gaining focus
 * hides the owner's add control, and losing focus clears the input layout's error and, for a
 * read-only owner, also clears the typed text and shows the add control again.
 */
package com.zoho.invoice.handler.common

import android.view.View
import com.zoho.finance.views.ZFAutocompleteTextview

class AutoCompleteFocusListener(
    private val owner: AutocompleteField,
    private val autocompleteView: ZFAutocompleteTextview
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (owner.isItemSelected) return
        val readOnly = owner.readOnly

        if (hasFocus) {
            autocompleteView.isFocusSelected = true
            owner.setAddVisible(false)
        } else {
            autocompleteView.isFocusSelected = false

            if (readOnly) {
                autocompleteView.setText("")
            }

            owner.inputLayout.error = null
            owner.inputLayout.isErrorEnabled = false

            if (readOnly) {
                owner.setAddVisible(true)
            }
        }
    }
}
