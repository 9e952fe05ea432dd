/*
 * Passes each approval-state reload result to the view model's result handling, and on success
 * hands it, with the given message, to the reload success handler, which updates state and
 * notifies the screen.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import coil.decode.e0_2
import app.detail.CustomModuleDetail
import kotlinx.coroutines.CoroutineScope

internal class ReloadApprovalStateCollector(
    private val model: CustomModuleDetailViewModel,
    private val scope: CoroutineScope,
    private val successMessage: String?
) {
    suspend operator fun invoke(value: Result<CustomModuleDetail>) {
        model.collectResult(
            source = scope,
            result = value,
            params = e0_2(model, 3),
            onSuccess = { ReloadApprovalSuccessHandler(model, successMessage)(it) }
        )
    }
}
