/*
 * Packs the current state of a time field into FieldClickParams tagged TIME and hands it to the
 * click callback.
 */
package app.fields.ui

import app.customfield.model.CustomFieldDetail
import app.customfield.model.FieldClickParams
import app.customfield.model.FieldClickType
import com.zoho.finance.core.custommodules.util.CustomFieldDataType

/** Reports a click on a time field with its current details. */
class TimeFieldClickAction(
    private val onTimeFieldClick: (FieldClickParams) -> Unit,
    private val customFieldDetail: CustomFieldDetail,
    private val fieldApiName: String,
    private val dataType: CustomFieldDataType,
    private val placeholderText: String,
) : () -> Unit {
    override fun invoke() {
        // dataType.value fills both dataType and fieldType. The current value falls back to the
        // default, then to empty: value null and default "09:00" give "09:00", and both null give
        // "". A null label becomes an empty title.
        onTimeFieldClick(FieldClickParams(
            dataType = dataType.value,
            fieldApiName = fieldApiName,
            title = customFieldDetail.label.orEmpty(),
            fieldType = dataType.value,
            currentValue = customFieldDetail.value ?: customFieldDetail.defaultValue.orEmpty(),
            fieldClickType = FieldClickType.TIME,
        ))
    }
}
