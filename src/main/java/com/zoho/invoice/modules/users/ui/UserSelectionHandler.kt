package com.zoho.invoice.modules.users.ui

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField

/**
 * AutocompleteField listener for the user field.
 *
 * Handles the three AutocompleteListener callbacks:
 *   - onItemSelected: applies the chosen user to the fragment, then invokes the
 *     optional callback
 *   - onCleared / onReset: no-op
 */
class UserSelectionHandler(
    private val fragment: InviteUserFragment,
    private val onSelectedCallback: ((AutocompleteObject) -> Unit)?
) : AutocompleteField.AutocompleteListener {

    /**
     * Clearing or resetting the field leaves the previously applied user unchanged.
     */
    override fun onCleared() { /* no-op */ }
    override fun onReset() { /* no-op */ }

    override fun onItemSelected(autocompleteObject: AutocompleteObject) {
        // The user is applied before the callback runs, so the callback sees the new selection.
        fragment.onUserSelectedFromAutocomplete(autocompleteObject)
        onSelectedCallback?.invoke(autocompleteObject)
    }
}
