/*
 * Packs a field's details into FieldClickParams and hands them to onDropDownFieldClick. The label
 * falls back to the field name and then to an empty string. A missing id becomes an empty string
 * and a missing option list becomes empty. The custom-choice flag and choices are passed through
 * as returned, and no lookup module or input value is set.
 */
package app.fields.ui

import app.customfield.model.CustomFieldDetail
import app.customfield.model.FieldClickParams
import com.zoho.finance.core.custommodules.util.CustomFieldDataType

class DropDownFieldClick(
    val onDropDownFieldClick: (FieldClickParams) -> Unit,
    val customFieldDetail: CustomFieldDetail,
    val fieldApiName: String,
    val fieldType: CustomFieldDataType,
    val placeholderText: String,
) : () -> Unit {
    override fun invoke() {
        onDropDownFieldClick(
            FieldClickParams(
                customFieldDetail.fieldLabel() ?: customFieldDetail.fieldName() ?: "",
                fieldApiName,
                customFieldDetail.fieldId() ?: "",
                fieldType.value,
                placeHolderText = placeholderText,
                options = customFieldDetail.options() ?: emptyList(),
                isCustomChoicesEnabled = customFieldDetail.isCustomChoicesEnabled(),
                customChoices = customFieldDetail.customChoices()
            )
        )
    }
}
