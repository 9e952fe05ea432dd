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
internal class MRRDetailsFlow(
    private val ignoreCache: Boolean,
    private val repo: DashboardRepoImpl,
    private val selectedFilter: String?,
) {
    operator fun invoke(): Flow<DataState<CommonChartResponse>> = flow {
        emit(DataState.ApiLoading)
        // Step 1: if not forcing mode and cache exists, emit cached first
        if (!ignoreCache) {
            // Must equal the key written after a successful fetch, or cached data never appears.
            val key = "MRR"
            val cached = repo.getCachedResponse(key)
            if (StringUtils.hasValue(cached)) {
                val data = BaseAppDelegate.gson.fromJson(cached!!, CommonChartResponse::class.java)
                // 1 marks data read from the cache, 2 data fetched from the network
                emit(DataState.ApiSuccess(data, 1))
            }
        }
        // Step 2: network fetch
        val mrrMap = hashMapOf("formatneeded" to "true")
        // A null filter is sent as an empty filter_by value.
        mrrMap["filter_by"] = selectedFilter ?: ""
        mrrMap["chart_type"] = "line_chart"
        mrrMap["for_dashboard"] = "true"

        when (val networkResult = safeApiCall(Dispatchers.IO) {
            repo.apiService.getMrr(mrrMap)
        }) {
            is com.zoho.invoice.util.ApiResult.Success -> {
                // A null body becomes an empty string, which is still cached and parsed.
                val response = networkResult.value?.string() ?: ""
                val key = "MRR"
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
