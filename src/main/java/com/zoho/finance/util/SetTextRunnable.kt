package com.zoho.finance.util

import com.zoho.finance.views.ZFAutocompleteTextview

/**
 * Runnable to execute post a setText action in [ZFAutocompleteTextview]
 * @param autoCompleteTextView [ZFAutocompleteTextview]
 * @param text [String]
 */
class SetTextRunnable(val autoCompleteTextView: ZFAutocompleteTextview, val text: String?) : Runnable {

    override fun run() {
        // A null text is passed straight through to setText, with nothing substituted for it.
        autoCompleteTextView.setText(text)
    }

}
