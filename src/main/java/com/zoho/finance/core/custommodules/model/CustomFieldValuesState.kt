package com.zoho.finance.core.custommodules.model

import androidx.compose.runtime.Immutable

/** The values of a form's custom fields, keyed by field api name. */
@Immutable
data class CustomFieldValuesState(val values: Map<String, FieldValue?> = emptyMap()) {
    operator fun get(apiName: String?): FieldValue? = values[apiName]
}
