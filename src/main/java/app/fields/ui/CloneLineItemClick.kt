package app.fields.ui

import androidx.compose.material3.na_2
import androidx.compose.runtime.MutableState

class CloneLineItemClick(
    private val tableRowMoreOptionExpanded: MutableState<Boolean>,
    private val onCloneLineItemClick: na_2,
    private val lineItemIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Close the row menu first so it is hidden before the clone callback receives
        // lineItemIndex.
        tableRowMoreOptionExpanded.value = false
        onCloneLineItemClick(lineItemIndex)
    }
}
