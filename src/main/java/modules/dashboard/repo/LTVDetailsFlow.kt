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
 * Emits loading, then cached data when allowed, then the network result or an error. Nothing runs
 * until the flow is collected.
 */
internal class LTVDetailsFlow(
    private val ignoreCache: Boolean,
    private val repo: DashboardRepoImpl,
    private val selectedFilter: String?,
) {
    operator fun invoke(): Flow<DataState<CommonChartResponse>> = flow {
        emit(DataState.ApiLoading)
        // Step 1: if not forcing mode and cache exists, emit cached first
        if (!ignoreCache) {
            // Same key as the write after a successful fetch, so a later run can show this data
            // first.
            val key = "LTV"
            val cached = repo.getCachedResponse(key)
            if (StringUtils.hasValue(cached)) {
                val data = BaseAppDelegate.gson.fromJson(cached!!, CommonChartResponse::class.java)
                // 1 marks data read from the cache, 2 data fetched from the network
                emit(DataState.ApiSuccess(data, 1))
            }
        }
        // Step 2: network fetch
        val ltvMap = hashMapOf("formatneeded" to "true")
        // A null filter is sent as an empty filter_by value.
        ltvMap["filter_by"] = selectedFilter ?: ""
        ltvMap["chart_type"] = "line_chart"
        ltvMap["for_dashboard"] = "true"

        when (val networkResult = safeApiCall(Dispatchers.IO) {
            repo.apiService.getLtv(ltvMap)
        }) {
            is com.zoho.invoice.util.ApiResult.Success -> {
                // A null body becomes an empty string; it is still cached and parsed.
                val response = networkResult.value?.string() ?: ""
                val key = "LTV"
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
