package com.zoho.finance.core.custommodules.model

import androidx.compose.runtime.Immutable

/** The value a custom field holds while its record is being created or edited. */
@Immutable
sealed class FieldValue {
    /** A record of another module picked for a lookup field: its id and shown name. */
    data class LookupValue(val id: String, val value: String) : FieldValue()

    /** An entry of an outside source picked for an external lookup field. */
    data class ExternalLookupValue(val id: String, val value: String) : FieldValue()

    /** The uploaded file's id, or an empty string once the attachment is removed. */
    data class AttachmentValue(val value: String) : FieldValue()

    data class DateTimeValue(val dateTime: String?) : FieldValue()

    /** What was typed or chosen in any other field, with the text it is shown as. */
    data class TextValue(val value: String?, val formattedValue: String? = null) : FieldValue()
}
