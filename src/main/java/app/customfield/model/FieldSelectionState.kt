package app.customfield.model

import androidx.compose.runtime.Immutable
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.custommodules.model.FieldSelectionType

/**
 * The option picker a field opens: what it lists, what is chosen and the search typed into it.
 * [Closed] is the picker when no field has it open.
 */
@Immutable
data class FieldSelectionState(
    val isVisible: Boolean = false,
    val title: String? = null,
    /** Name of the module a lookup field picks records of. */
    val entityName: String? = null,
    val selectionType: FieldSelectionType? = null,
    val options: List<FieldOption> = emptyList(),
    @JvmField val isLoading: Boolean = false,
    val searchHint: String? = null,
    val searchQuery: String = "",
    /** Id of the chosen option of a single-choice field. */
    val selectedValue: String? = null,
    /** Ids of the chosen options of a multi-select field. */
    val selectedValues: Set<String> = emptySet(),
    /** How styled options are drawn, by style id; used only when [isStyleEnabled]. */
    val styleType: String? = null,
    val isStyleEnabled: Boolean? = null,
    /** The choices of a lookup's search menu (which column the search matches). */
    val fieldOptions: List<FieldOption> = emptyList(),
    /** Id of the chosen one of [fieldOptions]. */
    val selectedOptionId: String? = null,
) {
    companion object {
        val Closed = FieldSelectionState()
    }
}
