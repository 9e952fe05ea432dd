package app.customfield.model

import androidx.compose.runtime.Immutable

/**
 * The table row form of a custom module record: its title and the table field whose row it adds
 * or edits (null until a table is chosen).
 */
@Immutable
data class FormUiState(
    @JvmField val title: String? = null,
    private val table: CustomFieldDetail? = null,
) {
    fun tableField(): CustomFieldDetail? = table
}
