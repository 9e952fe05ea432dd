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
 * class; isRefresh skips the cached copy and shows only what the network returns.
 */
class DashboardRepoImpl @Inject constructor(
    apiService: ReportApi,
    cacheService: CacheService,
) : BaseDashboardRepo(apiService, cacheService) {

    override fun getMRRDetails(filterId: String?, isRefresh: Boolean): Flow<ApiResult<CommonChartResponse>> =
        MRRDetailsFlow(isRefresh, this, filterId)()

    override fun getActiveSubscribersDetails(filterId: String?, isRefresh: Boolean): Flow<ApiResult<CommonChartResponse>> =
        ActiveSubscribersDetailsFlow(isRefresh, this, filterId)()

    override fun getARPUDetails(filterId: String?, isRefresh: Boolean): Flow<ApiResult<CommonChartResponse>> =
        ARPUDetailsFlow(isRefresh, this, filterId)()

    override fun getLTVDetails(filterId: String?, isRefresh: Boolean): Flow<ApiResult<CommonChartResponse>> =
        LTVDetailsFlow(isRefresh, this, filterId)()

    override fun getChurnRateDetails(filterId: String?, isRefresh: Boolean): Flow<ApiResult<CommonChartResponse>> =
        ChurnRateDetailsFlow(isRefresh, this, filterId)()

    override fun getReportsNetRevenueDetails(filterId: String?, isRefresh: Boolean): Flow<ApiResult<NetRevenueResponse>> =
        ReportsNetRevenueDetailsFlow(isRefresh, this, filterId)()

    override fun getSubscriptionSummary(filterId: String?): Flow<ApiResult<SubscriptionSummaryResponse>> =
        SubscriptionSummaryFlow(filterId, this)()
}
