/*
 * Sends a ValueCleared event for fieldApiName with a null second argument when invoked.
 */
package app.fields.ui

import app.customfield.event.CustomFieldEvent

class FieldEventInvoker(
    val fieldApiName: String,
    val onEvent: (CustomFieldEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(CustomFieldEvent.ValueCleared(fieldApiName, null))
    }
}
