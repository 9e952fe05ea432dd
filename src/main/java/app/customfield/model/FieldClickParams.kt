package app.customfield.model

import com.zoho.finance.core.custommodules.viewmodel.FieldContext

/** A tap on a lookup or date field of a form: the field, the table row it is in, and its metadata. */
data class FieldClickParams(
    val rowId: String? = null,
    val fieldId: String? = null,
    val fieldName: String? = null,
    val fieldMetadata: CustomFieldDetail? = null,
    val fieldContext: FieldContext? = null,
    val displayName: String? = null,
    val suboptionId: String? = null,
)
