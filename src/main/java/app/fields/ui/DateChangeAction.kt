/*
 * Turns a two-string date callback into a DateEvent tagged with the field's API name, carrying
 * both raw and formatted dates.
 */
package app.fields.ui

import app.customfield.event.CustomFieldEvent

internal class DateChangeAction(
    private val fieldApiName: String,
    private val onEvent: (CustomFieldEvent) -> Unit
) : (String, String) -> Unit {
    override fun invoke(date: String, dateFormatted: String) {
        onEvent(CustomFieldEvent.DateEvent(fieldApiName, date, dateFormatted))
    }
}
