/*
 * Hands onMultiSelectFieldClick the field's label, API name, id, type value, placeholder and
 * option list in FieldClickParams. A null option list is sent as empty, and a missing label or id
 * as an empty string. The custom-choice settings that DropDownFieldClick sends are left out.
 */
package app.fields.ui

import app.customfield.model.CustomFieldDetail
import app.customfield.model.FieldClickParams
import com.zoho.finance.core.custommodules.util.CustomFieldDataType

class MultiSelectFieldClick(
    val onMultiSelectFieldClick: (FieldClickParams) -> Unit,
    val customFieldDetail: CustomFieldDetail,
    val fieldApiName: String,
    val fieldType: CustomFieldDataType,
    val placeholderText: String,
) : () -> Unit {
    override fun invoke() {
        onMultiSelectFieldClick(
            FieldClickParams(
                customFieldDetail.fieldLabel() ?: customFieldDetail.fieldName() ?: "",
                fieldApiName,
                customFieldDetail.fieldId() ?: "",
                fieldType.value,
                placeHolderText = placeholderText,
                options = customFieldDetail.options() ?: emptyList(),
            )
        )
    }
}
