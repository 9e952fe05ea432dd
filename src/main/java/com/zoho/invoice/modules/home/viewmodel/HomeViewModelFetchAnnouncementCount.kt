/*
 * Handles the announcement-count API result for HomeViewModel. An error is sent to analytics with
 * its status code and message, a success is saved to preferences and posted to
 * announcementCountLiveData, and loading does nothing.
 */
package com.zoho.invoice.modules.home.viewmodel

import api2.ApiResult
import com.zoho.finance.util.AnalyticsTracker

internal suspend fun HomeViewModel.onAnnouncementCountResult(result: ApiResult<Int>) {
    when (result) {
        is ApiResult.ApiLoading -> {}
        is ApiResult.ApiError -> {
            AnalyticsTracker.trackEventWithGroupAndProperties(
                "announcement_list_api_failed",
                "announcements",
                hashMapOf(
                    "status_code" to result.code.toString(),
                    "errormessage" to result.message,
                )
            )
        }

        is ApiResult.ApiSuccess<Int> -> {
            appPreferences.selectedTab = result.data
            announcementCountLiveData.postValue(result.data)
        }
    }
}
