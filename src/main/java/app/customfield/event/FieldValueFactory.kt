package app.customfield.event

import com.zoho.finance.core.custommodules.util.CustomFieldDataType

/**
 * The event for text typed into a field: the forms keep typed text as it is, whatever the field's
 * data type (dates, choices and lookups send their own events from their pickers).
 */
object FieldValueFactory {
    @Suppress("UNUSED_PARAMETER")
    fun createEvent(fieldApi: String, value: String, dataType: CustomFieldDataType): CustomFieldEvent =
        CustomFieldEvent.ValueChanged(fieldApi, value)
}
