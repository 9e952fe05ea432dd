/*
 * Builds FieldClickParams for a lookup field and passes them to onLookupFieldClick. Next to label,
 * API name, id and type, it adds the lookup module, the current input value and the stored
 * lookupValue. Empty strings stand in for a missing label, id, module or input. LookupFieldClick
 * sends a filter and columns instead of lookupValue.
 */
package app.fields.ui

import app.customfield.model.CustomFieldDetail
import app.customfield.model.FieldClickParams
import com.zoho.finance.core.custommodules.util.CustomFieldDataType

class LookupFieldAction(
    val onLookupFieldClick: (FieldClickParams) -> Unit,
    val customFieldDetail: CustomFieldDetail,
    val fieldApiName: String,
    val fieldType: CustomFieldDataType,
    val placeholderText: String,
) : () -> Unit {
    override fun invoke() {
        onLookupFieldClick(
            FieldClickParams(
                customFieldDetail.fieldLabel() ?: customFieldDetail.fieldName() ?: "",
                fieldApiName,
                customFieldDetail.fieldId() ?: "",
                fieldType.value,
                customFieldDetail.lookupModule() ?: "",
                customFieldDetail.inputValue() ?: "",
                lookupValue = customFieldDetail.lookupValue(),
                placeHolderText = placeholderText,
            )
        )
    }
}
