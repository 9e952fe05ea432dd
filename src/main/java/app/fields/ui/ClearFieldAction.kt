/*
 * When invoked it emits a date event for its field with the date and its formatted text both null.
 */
package app.fields.ui

import app.customfield.event.CustomFieldEvent

/** Clears the date of a custom field. */
class ClearFieldAction(
    private val fieldApiName: String,
    private val onEvent: (CustomFieldEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(CustomFieldEvent.DateEvent(
            fieldApiName,
            null,
            null,
        ))
    }
}
