/*
 * Each call wraps a new text value in a custom field event that FieldValueFactory builds from the
 * field's api name and data type, both fixed at construction, and passes the event to onEvent.
 */
package app.fields.ui

import app.customfield.event.CustomFieldEvent
import app.customfield.event.FieldValueFactory
import com.zoho.finance.core.custommodules.util.CustomFieldDataType

/** Reports a new value of a custom field as an event. */
class FieldValueChangeListener(
    private val onEvent: (CustomFieldEvent) -> Unit,
    private val fieldApiName: String,
    private val dataType: CustomFieldDataType,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        onEvent(FieldValueFactory.createEvent(
            fieldApiName,
            newValue,
            dataType,
        ))
    }
}
