/*
 * Wraps a field API name and an event sink into a (String, String) callback. The callback reports
 * a picked date and its formatted text as a date event in the table field context.
 */
package app.compose.singletons

import app.customfield.event.CustomFieldEvent
import com.zoho.finance.core.custommodules.viewmodel.FieldContext

class DateChangeListener(
    private val fieldApiName: String,
    private val onEvent: (CustomFieldEvent, FieldContext) -> Unit,
) : (String, String) -> Unit {
    override fun invoke(date: String, dateFormatted: String) {
        onEvent.invoke(
            CustomFieldEvent.DateEvent(
                fieldApi = fieldApiName,
                date = date,
                formattedDate = dateFormatted
            ), FieldContext.TABLE
        )
    }
}
