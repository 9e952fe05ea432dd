package modules.dashboard.repo

import analytics.revenue.CommonChartResponse
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api2.ApiResult as DataState

/**
 * Emits loading, then cached data when allowed, then the network result or an error; nothing runs
 * until the flow is collected.
 */
internal class ActiveSubscribersDetailsFlow(
    private val ignoreCache: Boolean,
    private val repo: DashboardRepoImpl,
    private val selectedFilter: String?,
) {
    operator fun invoke(): Flow<DataState<CommonChartResponse>> = flow {
        emit(DataState.ApiLoading)
        // Step 1: if not forcing mode and cache exists, emit cached first
        if (!ignoreCache) {
            // Must equal the key written after a successful fetch, or cached data is never found.
            val key = "ACTIVE_SUBSCRIBERS"
            val cached = repo.getCachedResponse(key)
            if (StringUtils.hasValue(cached)) {
                val data = BaseAppDelegate.gson.fromJson(cached!!, CommonChartResponse::class.java)
                // 1 marks data read from the cache, 2 data fetched from the network
                emit(DataState.ApiSuccess(data, 1))
            }
        }
        // Step 2: network fetch
        val activeUserMap = hashMapOf("formatneeded" to "true")
        // A null filter is sent as an empty filter_by rather than dropped.
        activeUserMap["filter_by"] = selectedFilter ?: ""
        activeUserMap["chart_type"] = "line_chart"
        activeUserMap["for_dashboard"] = "true"

        when (val networkResult = safeApiCall(Dispatchers.IO) {
            repo.apiService.getActiveCustomers(activeUserMap)
        }) {
            is com.zoho.invoice.util.ApiResult.Success -> {
                // A null body becomes an empty string; that empty string is still cached and
                // parsed.
                val response = networkResult.value?.string() ?: ""
                val key = "ACTIVE_SUBSCRIBERS"
                val data = BaseAppDelegate.gson.fromJson(response, CommonChartResponse::class.java)
                // Cached only after it parsed, so a body that fails to parse never reaches the cache.
                repo.cacheResponse(key, response)
                emit(DataState.ApiSuccess(data, 2))
            }

            is com.zoho.invoice.util.ApiResult.Failure -> {
                emit(DataState.ApiError(networkResult.code, networkResult.errorMessage))
            }
        }
    }
}
