/*
 * Fetches the dashboard subscription summary as a cold flow, with no cache read first. It emits
 * loading, then either the parsed multi-line chart response tagged 2 or an error carrying the
 * failure's code and message. On success the raw body is stored under SUBSCRIPTION_SUMMARY.
 */
package modules.dashboard.repo

import analytics.revenue.SubscriptionSummaryResponse
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.safeApiCall
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api2.ApiResult as DataState

internal class SubscriptionSummaryFlow(
    private val filterBy: String?,
    private val repo: DashboardRepoImpl,
) {
    operator fun invoke(): Flow<DataState<SubscriptionSummaryResponse>> = flow {
        emit(DataState.ApiLoading)

        val paramsMap = HashMap<String, String>()
        paramsMap["formatneeded"] = "true"
        paramsMap["for_dashboard"] = "true"
        paramsMap["chart_type"] = "multi_line_chart"
        // A null filter is sent as an empty filter_by value rather than being left out.
        paramsMap["filter_by"] = filterBy ?: ""

        when (val networkResult = safeApiCall(Dispatchers.IO) {
            repo.apiService.getSubscriptionsSummary(paramsMap)
        }) {
            is com.zoho.invoice.util.ApiResult.Success -> {
                // A missing body becomes an empty string, which is then cached and parsed as is.
                val response = networkResult.value?.string() ?: ""
                repo.cacheResponse("SUBSCRIPTION_SUMMARY", response)
                val data = BaseAppDelegate.gson.fromJson(
                    response,
                    SubscriptionSummaryResponse::class.java
                )
                emit(DataState.ApiSuccess(data, 2))
            }

            is com.zoho.invoice.util.ApiResult.Failure -> {
                emit(DataState.ApiError(networkResult.code, networkResult.errorMessage))
                // This runs after the error emission returns, so after the collector has handled
                // it.
                Log.d("Error", "" + networkResult.errorMessage)
            }
        }
    }
}
