/*
 * A no-argument callback that clears a table field's date. It sends a date event whose date and
 * formatted date are both null, in the table field context.
 */
package app.compose.singletons

import app.customfield.event.CustomFieldEvent
import com.zoho.finance.core.custommodules.viewmodel.FieldContext

class DateClearAction(
    private val fieldApiName: String,
    private val onEvent: (CustomFieldEvent, FieldContext) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent.invoke(
            CustomFieldEvent.DateEvent(
                fieldApi = fieldApiName,
                date = null,
                formattedDate = null
            ), FieldContext.TABLE
        )
    }
}
