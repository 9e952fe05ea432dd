package app.fields.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Composable lambda for the add-row button; bit 0 of the flags is always set.
 */
class AddLineItemContent(
    val onAddLineItemClick: () -> Unit,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        AddNewRowButton(onAddLineItemClick, composer, updateChangedFlags(changedFlags or 1))
    }
}
