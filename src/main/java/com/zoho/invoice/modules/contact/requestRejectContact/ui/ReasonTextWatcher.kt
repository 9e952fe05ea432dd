/*
 * After every edit, copies the field's text into the sheet's view model reason, storing an empty
 * string for null text, and sets errorVisible to false, so any validation error hides as the user
 * types.
 */
package com.zoho.invoice.modules.contact.requestRejectContact.ui

import android.text.Editable
import android.text.TextWatcher

class ReasonTextWatcher(private val sheet: RequestRejectContactBottomSheet) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        sheet.viewModel.apply {
            reason = s?.toString().orEmpty()
            errorVisible.value = false
        }
    }
}
