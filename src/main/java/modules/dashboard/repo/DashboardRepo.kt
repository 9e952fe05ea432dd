/*
 * Concrete dashboard repository that passes its report API and cache service up to
 * BaseDashboardRepo and implements each dashboard metric getter as a cold flow whose body is the
 * matching load call. Nothing is fetched until a caller collects the returned flow, and each
 * collection runs the load again.
 */
package modules.dashboard.repo

import api2.ApiResult
import app.api.timer.ReportApi
import datacache.CacheService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DashboardRepo @Inject constructor (
    val dataApiService: ReportApi,
    val dataCacheService: CacheService
): BaseDashboardRepo(apiService = dataApiService, cacheService = dataCacheService) {
    /**
     * The base loaders take isRefresh before filterId, the reverse of this signature, so keep that
     * order when adding another metric.
     */
    override fun getMRRDetails(
        filterId: String?,
        isRefresh: Boolean
    ): Flow<ApiResult<MrrDetailsResponse>>? {
        return flow {
            loadMRRDetails(isRefresh, filterId)
        }
    }

    override fun getReportsNetRevenueDetails(
        filterId: String?,
        isRefresh: Boolean
    ): Flow<ApiResult<NetRevenueTotalResponse>>? {
        return flow {
            loadReportsNetRevenueDetails(isRefresh, filterId)
        }
    }

    override fun getARPUDetails(
        filterId: String?,
        isRefresh: Boolean
    ): Flow<ApiResult<ARPUData>>? {
        return flow {
            loadARPUDetails(isRefresh, filterId)
        }
    }

    override fun getLTVDetails(
        filterId: String?,
        isRefresh: Boolean
    ): Flow<ApiResult<LTVResponse>>? {
        return flow {
            loadLTVDetails(isRefresh, filterId)
        }
    }

    override fun getActiveSubscribersDetails(
        filterId: String?,
        isRefresh: Boolean
    ): Flow<ApiResult<ActiveSubscribersResponse>>? {
        return flow {
            loadActiveSubscribersDetails(isRefresh, filterId)
        }
    }

    override fun getChurnRateDetails(
        filterId: String?,
        isRefresh: Boolean
    ): Flow<ApiResult<ChurmRateDetails>>? {
        return flow {
            loadChurnRateDetails(isRefresh, filterId)
        }
    }

    /**
     * Unlike the metric getters, the summary has no refresh flag and passes only filterId to its
     * loader.
     */
    override fun getSubscriptionSummary(filterId: String?): Flow<ApiResult<SubscriptionSummaryResponse>>? {
        return flow {
            loadSubscriptionSummary(filterId)
        }
    }
}
