/*
 * Turns each new text value of a table field into a custom field event built by FieldValueFactory
 * from the API name, the value and the field's data type, then hands it to the sink with the table
 * context.
 */
package app.compose.singletons

import app.customfield.event.CustomFieldEvent
import app.customfield.event.FieldValueFactory
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.core.custommodules.viewmodel.FieldContext

class FieldChangeListener(
    private val onEvent: (CustomFieldEvent, FieldContext) -> Unit,
    private val fieldApiName: String,
    private val dataType: CustomFieldDataType,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        onEvent(
            FieldValueFactory.createEvent(
                fieldApi = fieldApiName,
                value = newValue,
                dataType = dataType
            ), FieldContext.TABLE
        )
    }
}
