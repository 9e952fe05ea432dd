/*
 * Turns a batch meta API result into the home badge map, and only a success does anything.
 */
package com.zoho.invoice.modules.home.viewmodel

import api2.ApiResult
import com.zoho.invoice.model.organization.metaparams.BatchMetaDetails

internal fun HomeViewModel.onBatchCountResult(result: ApiResult<BatchMetaDetails>) {
        when (result) {
            is ApiResult.ApiError -> {

            }

            is ApiResult.ApiLoading -> {

            }

            is ApiResult.ApiSuccess -> {
                // A null payload counts as zero, so a success always posts a one-entry map whose
                // notifications_count is, for example, 0 or 5.
                val notificationCount = result.data?.notificationCount ?: 0
                appPreferences.retryCount = notificationCount

                val map = hashMapOf<String, Int>().apply {
                    put("notifications_count", notificationCount)
                }
                badgeCounts.postValue(map)
            }
        }
    }
