/*
 * Acts as the content lambda for a lazy list: invoking it with a LazyListScope adds one item per
 * option, and each item is rendered through FieldOptionList with the shared type, label, style and
 * callback.
 */
package app.fieldselection

import androidx.compose.foundation.lazy.LazyListScope
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.custommodules.model.FieldSelectionType
import com.zoho.finance.core.custommodules.util.OptionStyle

internal class OptionListContent(
    val options: List<FieldOption>,
    val fieldType: FieldSelectionType,
    val selectedOptionIds: Set<String>,
    val label: String?,
    val style: OptionStyle?,
    val onOptionSelected: (FieldOption) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each item is keyed by its optionId, so rows keep their state across reorders; the lazy
        // list rejects duplicate keys, so options must have distinct optionIds.
        scope.items(count = options.size, key = { index -> options[index].optionId }) {
            options[it].FieldOptionList(
                fieldType,
                selectedOptionIds.any { selectedId -> selectedId == options[it].optionId },
                label,
                style,
            ) { clickedOption -> onOptionSelected(clickedOption) }
        }
    }
}
