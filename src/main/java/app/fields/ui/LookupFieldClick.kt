/*
 * Builds FieldClickParams for a lookup field and sends them through onLookupFieldClick. Besides
 * label, id, type, lookup module and input value, it passes the lookup filter by position, plus
 * the lookup columns, fields and display field exactly as returned. The label tries fieldLabel,
 * then fieldName, then an empty string, the same fallback every click builder here uses.
 */
package app.fields.ui

import app.customfield.model.CustomFieldDetail
import app.customfield.model.FieldClickParams
import com.zoho.finance.core.custommodules.util.CustomFieldDataType

class LookupFieldClick(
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
                customFieldDetail.lookupFilter(),
                placeHolderText = placeholderText,
                lookupColumns = customFieldDetail.lookupColumns(),
                lookupFields = customFieldDetail.lookupFields(),
                lookupDisplayField = customFieldDetail.lookupDisplayField(),
            )
        )
    }
}
