/*
 * Closes a row's more-options menu by clearing its expanded flag, then passes the captured line
 * item index to the clone callback.
 */
package app.fields.ui

import androidx.compose.runtime.MutableState

class CloneLineItemClick(
    private val tableRowMoreOptionExpanded: MutableState<Boolean>,
    private val onCloneLineItemClick: (Int) -> Unit,
    private val lineItemIndex: Int
) : () -> Unit {
    override fun invoke() {
        tableRowMoreOptionExpanded.value = false
        onCloneLineItemClick(lineItemIndex)
    }
}
