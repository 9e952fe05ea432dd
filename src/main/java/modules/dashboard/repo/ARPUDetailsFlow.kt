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
 * Emits loading, then cached data when allowed, then the network result or an error. Each call to
 * invoke builds a new cold flow that does nothing until collected.
 */
internal class ARPUDetailsFlow(
    private val ignoreCache: Boolean,
    private val repo: DashboardRepoImpl,
    private val selectedFilter: String?,
) {
    operator fun invoke(): Flow<DataState<CommonChartResponse>> = flow {
        emit(DataState.ApiLoading)
        // Step 1: if not forcing mode and cache exists, emit cached first
        if (!ignoreCache) {
            // Same key as the write after a successful fetch, so the next run without ignoreCache
            // replays this chart.
            val key = "ARPU"
            val cached = repo.getCachedResponse(key)
            if (StringUtils.hasValue(cached)) {
                val data = BaseAppDelegate.gson.fromJson(cached!!, CommonChartResponse::class.java)
                // 1 marks data read from the cache, 2 data fetched from the network
                emit(DataState.ApiSuccess(data, 1))
            }
        }
        // Step 2: network fetch
        val arpuMap = hashMapOf("formatneeded" to "true")
        // A null filter is sent as an empty filter_by, not left out of the request.
        arpuMap["filter_by"] = selectedFilter ?: ""
        arpuMap["chart_type"] = "line_chart"
        arpuMap["for_dashboard"] = "true"

        when (val networkResult = safeApiCall(Dispatchers.IO) {
            repo.apiService.getArpu(arpuMap)
        }) {
            is com.zoho.invoice.util.ApiResult.Success -> {
                // A null body becomes an empty string, which is still written to the cache and
                // then parsed.
                val response = networkResult.value?.string() ?: ""
                val key = "ARPU"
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
