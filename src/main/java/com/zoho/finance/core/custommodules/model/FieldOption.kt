package com.zoho.finance.core.custommodules.model

import androidx.compose.runtime.Immutable

/** One choice of a dropdown, multi-select or lookup field; colorCode tints a styled option. */
@Immutable
data class FieldOption(
    val id: String,
    val name: String,
    val colorCode: String? = null,
)
