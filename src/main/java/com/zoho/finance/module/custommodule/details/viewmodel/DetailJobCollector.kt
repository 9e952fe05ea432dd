/*
 * Routes each detail load result through the view model's shared result handling, using the detail
 * refresh callbacks.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import app.detail.CustomModuleDetail
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class DetailJobCollector(
    private val model: CustomModuleDetailViewModel,
    private val scope: CoroutineScope,
    private val isDetailRefreshed: Ref.BooleanRef
) {
    /**
     * The boolean holder is shared with the success callback, and each result gets a new tracker.
     */
    suspend operator fun invoke(value: Result<CustomModuleDetail>) {
        model.collectResult(
            source = scope,
            result = value,
            params = DetailRefreshTracker(),
            onError = model.refreshDetailError(),
            onSuccess = model.refreshDetailSuccess(isDetailRefreshed)
        )
    }
}
