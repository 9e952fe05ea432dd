/*
 * Keeps the additional-parameter inputs, the view model and both callbacks, so invoking it from
 * composition draws AdditionalParamsDialog with exactly those values; it holds no state of its own
 * and renders nothing else.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.Composable
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel2

class AdditionalParamsContentWrapper(private val additionalParams: List<Any>, private val cmAdditionalParamViewModel: CustomModuleDetailViewModel2, private val onExecute: FilledParamsSheetHandler, private val onDismiss: MultiActionCallback) {
    @Composable
    operator fun invoke() {
        AdditionalParamsDialog(additionalParams = additionalParams, cmAdditionalParamViewModel = cmAdditionalParamViewModel, onExecute = onExecute, onDismiss = onDismiss)
    }
}
