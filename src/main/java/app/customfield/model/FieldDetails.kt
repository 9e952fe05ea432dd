package app.customfield.model

import com.zoho.finance.core.custommodules.viewmodel.FieldContext

/** The field a picker was opened for, and whether it sits in the record form or in a table row. */
data class FieldDetails(
    val rowId: String,
    val fieldId: String,
    val fieldName: String,
    val fieldMetadata: CustomFieldDetail? = null,
    val fieldContext: FieldContext? = null,
    val fieldSource: FieldContext = FieldContext.FORM,
)
