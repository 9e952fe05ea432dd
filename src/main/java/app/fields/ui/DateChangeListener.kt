package app.fields.ui

import app.customfield.event.CustomFieldEvent

/** Reports a picked date of a custom field as an event. */
class DateChangeListener(
    private val fieldApiName: String,
    private val onEvent: (CustomFieldEvent) -> Unit,
) : (String, String) -> Unit {
    override fun invoke(date: String, dateFormatted: String) {
        // Raw date and display text go into the event together, in that order.
        onEvent(CustomFieldEvent.DateEvent(
            fieldApiName,
            date,
            dateFormatted,
        ))
    }
}
