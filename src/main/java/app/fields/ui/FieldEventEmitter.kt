/*
 * Sends a ValueChanged event for fieldApiName with both of its values null.
 */
package app.fields.ui

import app.customfield.event.CustomFieldEvent

class FieldEventEmitter(
    val fieldApiName: String,
    val onEvent: (CustomFieldEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(CustomFieldEvent.ValueChanged(fieldApiName, null, null))
    }
}
