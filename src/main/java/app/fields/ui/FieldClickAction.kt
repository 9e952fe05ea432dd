/*
 * Reports a click on one field as a FieldClickEvent that carries only its API name, with both
 * other values null.
 */
package app.fields.ui

import app.customfield.event.CustomFieldEvent

class FieldClickAction(
    private val fieldApiName: String,
    private val onEvent: (CustomFieldEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(CustomFieldEvent.FieldClickEvent(fieldApiName, null, null))
    }
}
