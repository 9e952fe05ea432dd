package modules.dashboard.repo

import analytics.revenue.CommonChartResponse
import analytics.revenue.NetRevenueResponse
import analytics.revenue.SubscriptionSummaryResponse
import api2.ApiResult
import app.api.timer.ReportApi
import datacache.CacheService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The subscription dashboard's reports: MRR, active subscribers, ARPU, LTV, churn, net revenue
 * and the subscription summary. Each getter returns a cold flow built by the report's own flow
 * class; ignoreCache skips the cached copy and shows only what the network returns.
 */
class DashboardRepoImpl @Inject constructor(
    apiService: ReportApi,
    cacheService: CacheService,
) : BaseDashboardRepo(apiService, cacheService) {

    fun getMRRDetails(filterBy: String?, ignoreCache: Boolean): Flow<ApiResult<CommonChartResponse>> =
        MRRDetailsFlow(ignoreCache, this, filterBy)()

    fun getActiveSubscribersDetails(filterBy: String?, ignoreCache: Boolean): Flow<ApiResult<CommonChartResponse>> =
        ActiveSubscribersDetailsFlow(ignoreCache, this, filterBy)()

    fun getARPUDetails(filterBy: String?, ignoreCache: Boolean): Flow<ApiResult<CommonChartResponse>> =
        ARPUDetailsFlow(ignoreCache, this, filterBy)()

    fun getLTVDetails(filterBy: String?, ignoreCache: Boolean): Flow<ApiResult<CommonChartResponse>> =
        LTVDetailsFlow(ignoreCache, this, filterBy)()

    fun getChurnRateDetails(filterBy: String?, ignoreCache: Boolean): Flow<ApiResult<CommonChartResponse>> =
        ChurnRateDetailsFlow(ignoreCache, this, filterBy)()

    fun getReportsNetRevenueDetails(filterBy: String?, ignoreCache: Boolean): Flow<ApiResult<NetRevenueResponse>> =
        ReportsNetRevenueDetailsFlow(ignoreCache, this, filterBy)()

    fun getSubscriptionSummary(filterBy: String?): Flow<ApiResult<SubscriptionSummaryResponse>> =
        SubscriptionSummaryFlow(filterBy, this)()
}
