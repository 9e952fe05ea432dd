/*
 * Click action for a lookup header: it sends a SearchFieldSelected event with the header's id to
 * the selection event handler.
 */
package com.zoho.finance.module.custommodule.creation.ui

import app.customfield.model.FieldSelectionEvent
import com.zoho.finance.core.custommodules.model.FieldOption

class FieldHeaderSelectLambda(
    val onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
    val header: FieldOption,
) : () -> Unit {
    override fun invoke() {
        onFieldSelectionEvent.invoke(FieldSelectionEvent.SearchFieldSelected(header.id))
    }
}
