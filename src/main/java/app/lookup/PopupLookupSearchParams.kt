/*
 * Inputs for a popup lookup search: the autocomplete URL and field name, optional entity, text,
 * view and filter values, and extra lookup parameters.
 */
package app.lookup

import androidx.compose.runtime.Immutable

@Immutable
data class PopupLookupSearchParams(
    val autoCompleteUrl: String = "",
    val fieldApiName: String = "",
    val relatedEntity: String? = null,
    val searchText: String? = null,
    val customFieldId: String? = null,
    val searchEntity: String? = null,
    val customViewId: String? = null,
    val filterBy: String? = null,
    val lookupParams: Map<String, String> = emptyMap()
)
