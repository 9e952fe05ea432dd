package com.zoho.finance.core.custommodules.model

import androidx.compose.runtime.Immutable

/** The validation of a form's custom fields: each field's error message by api name, null when it is valid. */
@Immutable
data class CustomModuleFieldValidationState(val value: Map<String, String?> = emptyMap()) {
    operator fun get(apiName: String): String? = value[apiName]

    fun hasError(apiName: String): Boolean = value[apiName] != null
}
