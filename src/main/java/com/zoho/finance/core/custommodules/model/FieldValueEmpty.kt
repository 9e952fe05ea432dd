package com.zoho.finance.core.custommodules.model

/** True when a custom field holds no value: none set, or the set value's text or id is blank. */
fun isEmptyValue(value: FieldValue?): Boolean = when (value) {
    null -> true
    is FieldValue.TextValue -> value.value.isNullOrBlank()
    is FieldValue.LookupValue -> value.id.isBlank()
    is FieldValue.ExternalLookupValue -> value.id.isBlank()
    is FieldValue.AttachmentValue -> value.value.isBlank()
    is FieldValue.DateTimeValue -> value.dateTime.isNullOrBlank()
}
