package modules.dashboard.repo

import analytics.revenue.CommonChartResponse
import analytics.revenue.NetRevenueResponse
import analytics.revenue.SubscriptionSummaryResponse
import api2.ApiResult
import app.api.timer.ReportApi
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.timeTracking.TimerStatus
import com.zoho.invoice.util.safeApiCall
import datacache.CacheService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import modules.dashboard.network.model.AragingResponse
import modules.dashboard.network.model.DashExpenseResponse
import modules.dashboard.network.model.ProfitAndLossResponse
import modules.dashboard.network.model.ProjectExpenseResponse
import modules.dashboard.network.model.ProjectSummaryResponse
import okhttp3.ResponseBody

/**
 * The dashboard's data: the report API and the cache of the last responses. The subscription
 * reports are the subclass's; the loaders here are those of the general dashboard (receivables
 * aging, top expenses, profit and loss, projects and the running timer). Each of these flows
 * emits ApiLoading, then one ApiError or ApiSuccess, and makes its network call on
 * Dispatchers.IO.
 */
abstract class BaseDashboardRepo(
    val apiService: ReportApi,
    val cacheService: CacheService,
) {
    fun getCachedResponse(key: String): String? = cacheService.get(key)

    fun cacheResponse(key: String, response: String) {
        cacheService.put(key, response)
    }

    abstract fun getMRRDetails(filterId: String?, isRefresh: Boolean): Flow<ApiResult<CommonChartResponse>>

    abstract fun getReportsNetRevenueDetails(filterId: String?, isRefresh: Boolean): Flow<ApiResult<NetRevenueResponse>>

    abstract fun getARPUDetails(filterId: String?, isRefresh: Boolean): Flow<ApiResult<CommonChartResponse>>

    abstract fun getLTVDetails(filterId: String?, isRefresh: Boolean): Flow<ApiResult<CommonChartResponse>>

    abstract fun getActiveSubscribersDetails(filterId: String?, isRefresh: Boolean): Flow<ApiResult<CommonChartResponse>>

    abstract fun getChurnRateDetails(filterId: String?, isRefresh: Boolean): Flow<ApiResult<CommonChartResponse>>

    abstract fun getSubscriptionSummary(filterId: String?): Flow<ApiResult<SubscriptionSummaryResponse>>

    /**
     * Runs one call and parses its body into [type]; an empty body gives a null value.
     */
    private fun <T> load(type: Class<T>, call: suspend () -> ResponseBody?): Flow<ApiResult<T>> = flow {
        emit(ApiResult.ApiLoading)
        when (val response = safeApiCall(Dispatchers.IO) { call() }) {
            is com.zoho.invoice.util.ApiResult.Failure -> emit(ApiResult.ApiError(response.code, response.errorMessage))
            is com.zoho.invoice.util.ApiResult.Success -> {
                val json = response.value?.string() ?: ""
                emit(ApiResult.ApiSuccess(BaseAppDelegate.gson.fromJson(json, type)))
            }
        }
    }

    private fun params(filterBy: String?): Map<String, String> =
        hashMapOf("formatneeded" to "true").apply { if (filterBy != null) put("filter_by", filterBy) }

    fun getAragingData(): Flow<ApiResult<AragingResponse>> =
        load(AragingResponse::class.java) { apiService.getArAgingSummary(params(null)) }

    fun getTopExpensesList(filterBy: String?, ignoreCache: Boolean): Flow<ApiResult<DashExpenseResponse>> =
        load(DashExpenseResponse::class.java) { apiService.getExpensesByCategory(params(filterBy)) }

    /**
     * The profit and loss section of the dashboard for the period. Only the period is sent; the
     * basis and section flags of the callers are not request parameters here.
     */
    fun getProfitAndLossResponse(
        filterBy: String?,
        isCashBased: Boolean,
        isCommon: Boolean,
        ignoreCache: Boolean,
    ): Flow<ApiResult<ProfitAndLossResponse>> =
        load(ProfitAndLossResponse::class.java) { apiService.getDashboardSection("profitandloss", params(filterBy)) }

    fun getDashboardProjectSummary(): Flow<ApiResult<ProjectSummaryResponse>> =
        load(ProjectSummaryResponse::class.java) { apiService.getProjectSummary(params(null)) }

    fun getDashboardProjectExpenses(): Flow<ApiResult<ProjectExpenseResponse>> =
        load(ProjectExpenseResponse::class.java) { apiService.getProjectExpenses(params(null)) }

    fun getTimerRunningStatus(): Flow<ApiResult<TimerStatus>> =
        load(TimerStatus::class.java) { apiService.getRunningTimer() }

    fun discardTimer(): Flow<ApiResult<TimerStatus>> =
        load(TimerStatus::class.java) { apiService.deleteTimer() }

    /**
     * Starts the timer (of the given time entry when there is one) or pauses it.
     */
    fun startOrPauseTimer(taskID: String?, isStart: Boolean, isInitialStartCall: Boolean): Flow<ApiResult<TimerStatus>> =
        load(TimerStatus::class.java) {
            when {
                !isStart -> apiService.pauseTimer()
                taskID.isNullOrEmpty() || isInitialStartCall -> apiService.startTimer()
                else -> apiService.startTimerForEntry(taskID)
            }
        }
}
