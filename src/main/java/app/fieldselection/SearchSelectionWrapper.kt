/*
 * Stores a selection state and three callbacks for query changes, option picks and confirmation,
 * and composes FieldSelectionContent with them, in that order, when invoked.
 */
package app.fieldselection

import androidx.compose.runtime.Composable
import app.customfield.model.FieldSelectionState
import com.zoho.finance.core.custommodules.model.FieldOption

internal class SearchSelectionWrapper(
    val state: FieldSelectionState,
    val onSearchQueryChanged: (String) -> Unit,
    val onOptionSelected: (FieldOption) -> Unit,
    val onConfirmSelection: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        FieldSelectionContent(
            state,
            onSearchQueryChanged,
            onOptionSelected,
            onConfirmSelection,
        )
    }
}
