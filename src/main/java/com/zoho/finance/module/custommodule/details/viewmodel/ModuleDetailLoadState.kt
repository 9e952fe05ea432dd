/*
 * The stages of loading a module's record details: the first load, a loaded record, an error with
 * code and message, or a running operation.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
sealed class ModuleDetailLoadState {
    data object InitialLoading : ModuleDetailLoadState()

    data object Success : ModuleDetailLoadState()

    data class Error(val code: Int, val message: String) : ModuleDetailLoadState()

    data object OperationLoading : ModuleDetailLoadState()
}
