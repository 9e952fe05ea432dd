/*
 * Runnable that puts the given text into the owner's autocomplete view.
 */
package com.zoho.invoice.handler.common

class AutoCompleteTextSetter(
    private val owner: AutocompleteField,
    private val text: String
) : Runnable {
    override fun run() {
        owner.mAutoComplete.setText(text)
    }
}
