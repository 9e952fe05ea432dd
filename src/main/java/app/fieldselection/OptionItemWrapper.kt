/*
 * Captures one option, whether it is selected, an optional colour and the selection callback, then
 * composes FieldOptionRow with exactly these values, in this order, when invoked.
 */
package app.fieldselection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zoho.finance.core.custommodules.model.FieldOption

internal class OptionItemWrapper(
    val option: FieldOption,
    val isSelected: Boolean,
    val color: Color?,
    val onOptionSelected: (FieldOption) -> Unit,
) {
    @Composable
    operator fun invoke() {
        FieldOptionRow(
            option,
            isSelected,
            color,
            onOptionSelected,
        )
    }
}
