package app.customfield.model

import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem
import customfield.FieldSubOptions

/** What the user does in a field's option picker (FieldSelectionState). */
sealed class FieldSelectionEvent {
    /** The search text changed. */
    data class Search(val query: String) : FieldSelectionEvent()

    /** The search was submitted from the keyboard or the search action. */
    object OnSearch : FieldSelectionEvent()

    object ClearSearch : FieldSelectionEvent()

    /** The picker was closed without a choice. */
    object Dismissed : FieldSelectionEvent()

    /** An option of the list was picked. */
    data class OptionSelected(val option: FieldOption) : FieldSelectionEvent()

    /** One of the lookup's search menu choices (FieldSelectionState.fieldOptions) was picked. */
    data class SearchFieldSelected(val optionId: String) : FieldSelectionEvent()

    /** A record of a lookup's paged results was picked. */
    data class OnLookupItemSelected(val item: FieldOptionPagingItem) : FieldSelectionEvent()

    /** A time slot of a time field's picker was picked. */
    data class TimeSelected(val option: FieldOption) : FieldSelectionEvent()

    /** A lookup field was tapped: its picker opens on the lookup's module, [initialValue] chosen. */
    data class FieldSelectionEvent2(
        val fieldDetails: FieldDetails,
        val moduleName: String?,
        val isExternal: Boolean,
        val displayName: String?,
        val initialValue: String?,
        val labelField: String?,
        val valueField: String?,
        val searchField: String?,
        val sortField: String?,
        val filterField: String?,
        val allowAdd: Boolean,
    ) : FieldSelectionEvent()

    /** A date or date-time field was tapped: its picker opens on [dateTime]. */
    data class DateTimeSelection(
        val fieldDetails: FieldDetails,
        val suboptionId: FieldSubOptions,
        val dateTime: String?,
    ) : FieldSelectionEvent()

    /** The picked record of a lookup field was removed. */
    data class LookupValueRemoved(val fieldDetails: FieldDetails) : FieldSelectionEvent()
}
