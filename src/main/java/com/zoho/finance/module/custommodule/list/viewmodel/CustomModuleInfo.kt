/*
 * Holds a custom module's id, API name and plural name, each nullable and null by default.
 */
package com.zoho.finance.module.custommodule.list.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class CustomModuleInfo(
    val customModuleId: String? = null,
    val customModuleApiName: String? = null,
    @JvmField val customModulePluralName: String? = null,
)
