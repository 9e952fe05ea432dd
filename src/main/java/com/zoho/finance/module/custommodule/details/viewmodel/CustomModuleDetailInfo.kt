/*
 * Carries a record id plus optional module names, defaulting to an empty id and nulls.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class CustomModuleDetailInfo(
    val recordId: String = "",
    val customModuleApiName: String? = null,
    val customModulePluralName: String? = null,
) {
    /**
     * Prints all three fields under the shorter CMDetailInfo label.
     */
    override fun toString(): String =
        "CMDetailInfo(recordId=$recordId, customModuleApiName=$customModuleApiName, customModulePluralName=$customModulePluralName)"
}
