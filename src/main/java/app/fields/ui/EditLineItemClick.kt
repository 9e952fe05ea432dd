/*
 * Closes a row's more-options menu by clearing its expanded flag, then passes the captured line
 * item index to the edit callback.
 */
package app.fields.ui

import androidx.compose.runtime.MutableState

class EditLineItemClick(
    private val lineItemIndex: Int,
    private val tableRowMoreOptionExpanded: MutableState<Boolean>,
    private val onEditLineItemClick: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        tableRowMoreOptionExpanded.value = false
        onEditLineItemClick(lineItemIndex)
    }
}
