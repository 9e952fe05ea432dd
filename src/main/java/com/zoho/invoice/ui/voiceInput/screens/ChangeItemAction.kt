/*
 * A callable that invokes onChangeItem with the stored item index.
 */
package com.zoho.invoice.ui.voiceInput.screens

class ChangeItemAction(
    private val onChangeItem: (index: Int) -> Unit,
    private val itemIndex: Int
) : () -> Unit {
    override fun invoke() {
        onChangeItem(itemIndex)
    }
}
