/*
 * Holds a list of autocomplete results, empty by default.
 */
package autocomplete

import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult

data class AutoCompleteData(
    val results: List<AutoCompleteResult> = emptyList(),
)
