package modules.dashboard.repo

import analytics.revenue.NetRevenueResponse
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api2.ApiResult as DataState

/**
 * Same sequence as the chart flows but parses into NetRevenueResponse: loading, cached data when
 * allowed, then the network result or an error.
 */
internal class ReportsNetRevenueDetailsFlow(
    private val ignoreCache: Boolean,
    private val repo: DashboardRepoImpl,
    private val filterBy: String?,
) {
    operator fun invoke(): Flow<DataState<NetRevenueResponse>> = flow {
        emit(DataState.ApiLoading)

        // Step 1: if not forcing mode and cache exists, emit cached first
        if (!ignoreCache) {
            // Must stay equal to the literal key written after a successful fetch; the two are
            // separate strings here.
            val key = "NET_REVENUE"
            val cached = repo.getCachedResponse(key)
            if (StringUtils.hasValue(cached)) {
                val data =
                    BaseAppDelegate.gson.fromJson(cached!!, NetRevenueResponse::class.java)
                // 1 marks data read from the cache, 2 data fetched from the network
                emit(DataState.ApiSuccess(data, 1))
            }
        }

        // Step 2: network fetch
        val dashboardNetRevenueRequest = hashMapOf(
            "formatneeded" to "true",
            "for_dashboard" to "true",
        )
        dashboardNetRevenueRequest["chart_type"] = "line_chart"
        // A null filterBy is sent as an empty filter_by value.
        dashboardNetRevenueRequest["filter_by"] = filterBy ?: ""

        when (val networkResult = safeApiCall(Dispatchers.IO) {
            repo.apiService.getNetRevenue(dashboardNetRevenueRequest)
        }) {
            is com.zoho.invoice.util.ApiResult.Success -> {
                // A null body becomes an empty string, which is still cached and parsed.
                val response = networkResult.value?.string() ?: ""
                val data =
                    BaseAppDelegate.gson.fromJson(response, NetRevenueResponse::class.java)
                // Cached only after it parsed, so a body that fails to parse never reaches the cache.
                repo.cacheResponse("NET_REVENUE", response)
                emit(DataState.ApiSuccess(data, 2))
            }

            is com.zoho.invoice.util.ApiResult.Failure -> {
                emit(DataState.ApiError(networkResult.code, networkResult.errorMessage))
            }
        }
    }
}
