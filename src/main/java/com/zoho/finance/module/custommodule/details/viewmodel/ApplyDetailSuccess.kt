/*
 * Publishes a successful detail fetch to detailState, records in preferences that the initial
 * fetch completed, then sets the caller's refresh flag.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import app.detail.CustomModuleDetail
import kotlin.jvm.internal.Ref

internal fun CustomModuleDetailViewModel.applyDetailSuccess(
    isDetailRefreshed: Ref.BooleanRef,
    result: Result.SuccessResult<CustomModuleDetail>
) {
    detailState.value = result.data
    preferences.set("cm_detail_initial_fetch_completed", true)
    isDetailRefreshed.element = true
}
