package com.zoho.invoice.modules.users.ui

import androidx.lifecycle.lifecycleScope
import com.zoho.finance.model.autocomplete.AutocompleteObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Callback invoked when autocomplete search returns results.
 * If a result's email matches the trimmed search text (ignoring case), that user
 * is selected after a short delay and true is returned.
 */
class SearchResultCallback(
    private val fragment: InviteUserFragment
) : (String, List<AutocompleteObject>) -> Boolean {

    override fun invoke(query: String, results: List<AutocompleteObject>): Boolean {
        val match = results.firstOrNull {
            // The query is trimmed but the email is not, so an email with surrounding spaces never
            // matches.
            it.email.equals(query.trim().toString(), ignoreCase = true)
        }
        if (match != null) {
            // The coroutine is tied to the fragment's lifecycle, so it is cancelled if the
            // fragment is destroyed within the 600 ms delay.
            fragment.lifecycleScope.launch {
                delay(600L)
                fragment.onUserSelectedFromAutocomplete(match)
            }
            // True reports that an exact match was found and will be selected.
            return true
        }
        return false
    }
}
