package com.zoho.finance.util

import com.zoho.finance.views.ZFAutocompleteTextview

/**
 * Runnable process to clear text in Auto complete Text View
 * @param autoCompleteTextView [ZFAutocompleteTextview]
 */
class ClearTextRunnable(val autoCompleteTextView: ZFAutocompleteTextview) : Runnable {

    override fun run() {
        // Text-change notification is switched off only around this clear, so emptying the field
        // does not look like user input; it is always switched back on afterwards.
        autoCompleteTextView.isFilteringEnabled = false
        autoCompleteTextView.setText("")
        autoCompleteTextView.isFilteringEnabled = true
    }

}
