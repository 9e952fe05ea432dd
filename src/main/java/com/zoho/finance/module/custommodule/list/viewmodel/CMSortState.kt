/*
 * Holds a list sort column and order, defaulting to created_time with order D.
 */
package com.zoho.finance.module.custommodule.list.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class CMSortState(
    val sortColumn: String = "created_time",
    val sortOrder: String = "D",
)
