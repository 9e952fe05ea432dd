/*
 * Works like the date listener, but turns the picked value and its formatted text into a date-time
 * event for the named field, always in the table context.
 */
package app.compose.singletons

import app.customfield.event.CustomFieldEvent
import com.zoho.finance.core.custommodules.viewmodel.FieldContext

class DateTimeChangeListener(
    private val fieldApiName: String,
    private val onEvent: (CustomFieldEvent, FieldContext) -> Unit,
) : (String, String) -> Unit {
    override fun invoke(date: String, dateFormatted: String) {
        onEvent.invoke(
            CustomFieldEvent.DateTimeEvent(
                fieldApi = fieldApiName,
                date = date,
                formattedDate = dateFormatted
            ), FieldContext.TABLE
        )
    }
}
