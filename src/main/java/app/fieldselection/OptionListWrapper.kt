/*
 * Bundles everything OptionList needs (options, field type, label, selected ids, search text and
 * search flag) and calls the OptionList extension on the option list when composed.
 */
package app.fieldselection

import androidx.compose.runtime.Composable
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.custommodules.model.FieldSelectionType

internal class OptionListWrapper(
    val options: List<FieldOption>,
    val fieldType: FieldSelectionType,
    val label: String?,
    val selectedOptionIds: Set<String>,
    val searchQuery: String?,
    val isSearchActive: Boolean?,
    val onOptionSelected: (FieldOption) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The search query and search-active flag may be null and are passed on unchanged.
        options.OptionList(
            fieldType,
            label,
            selectedOptionIds,
            searchQuery,
            isSearchActive,
            onOptionSelected,
        )
    }
}
