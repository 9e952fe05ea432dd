/*
 * A callable that invokes onCreateItem with its stored index and the parsedName of its matched
 * line item.
 */
package com.zoho.invoice.ui.voiceInput.screens

import com.zoho.invoice.ui.voiceInput.match.MatchedLineItem

class CreateItemAction(
    private val onCreateItem: (index: Int, typedName: String?) -> Unit,
    private val index: Int,
    private val item: MatchedLineItem
) : () -> Unit {
    override fun invoke() {
        onCreateItem(index, item.parsedName)
    }
}
