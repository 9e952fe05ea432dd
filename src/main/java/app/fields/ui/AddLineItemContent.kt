package app.fields.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Composable lambda for the add-row button; bit 0 of the flags is always set.
 */
class AddLineItemContent(
    val onAddLineItemClick: () -> Unit,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    // The Compose compiler turns the composable lambda into a (Composer, Int) function.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, unused: Int) {
        val button: @Composable () -> Unit = { addNewRowButton(onAddLineItemClick) }
        (button as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
    }
}
