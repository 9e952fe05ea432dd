package com.zoho.finance.module.custommodule.common.paging

import androidx.compose.runtime.Immutable

/**
 * One record a lookup field's picker pages in: its id, the text shown for it, the field it is
 * picked for, and the whole record as JSON (read for the lookup's extra columns).
 */
@Immutable
data class FieldOptionPagingItem(
    val id: String,
    val displayValue: String,
    val fieldName: String,
    val objectString: String,
)
