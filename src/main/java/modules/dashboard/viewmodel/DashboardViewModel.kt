package modules.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import analytics.revenue.CommonChartResponse
import analytics.revenue.NetRevenueResponse
import analytics.revenue.SubscriptionSummaryResponse
import api2.ApiResult
import com.zoho.core.sharedpreference.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import modules.dashboard.repo.DashboardRepoImpl

@HiltViewModel
class DashboardViewModel @Inject constructor(
    dashboardRepo: DashboardRepoImpl,
    prefRepo: AppPreferences
) : BaseDashboardViewModel(dashboardRepo, prefRepo) {

    /**
     * Each stream has its own LiveData, so loading or failing one chart leaves the others' last
     * values in place; postValue lets an emission from any thread update it.
     */
    val subscriptionSummary = MutableLiveData<ApiResult<SubscriptionSummaryResponse>>()
    val netRevenue = MutableLiveData<ApiResult<NetRevenueResponse>>()
    val mrr = MutableLiveData<ApiResult<CommonChartResponse>>()
    val activeSubscribers = MutableLiveData<ApiResult<CommonChartResponse>>()
    val arpu = MutableLiveData<ApiResult<CommonChartResponse>>()
    val ltv = MutableLiveData<ApiResult<CommonChartResponse>>()
    val churnRate = MutableLiveData<ApiResult<CommonChartResponse>>()

    /** Chart cards built against this view model (each subscription metrics card adds one). */
    var flowIndicator = 0

    /** Asks the screen to open the subscription metrics period sheet; holds the period shown. */
    val metricsFilterRequest = MutableLiveData<String>()
    var metricsFilter = ""

    /** Has the screen open the metrics period sheet; answers the period shown now. */
    fun showBottomSheetFilter(): String {
        metricsFilterRequest.value = metricsFilter
        return metricsFilter
    }

    private val prefRepo = prefRepo

    /**
     * Each call cancels the previous collection before starting a new one, so only the latest
     * request posts to the LiveData.
     */
    fun getSubscriptionSummary(dateRange: String?) {
        loadInto(subscriptionSummary) { repo.getSubscriptionSummary(dateRange) }
    }

    /**
     * ignoreCache is passed to the repository unchanged.
     */
    fun getNetRevenue(filterBy: String?, ignoreCache: Boolean) {
        loadInto(netRevenue) { repo.getReportsNetRevenueDetails(filterBy, ignoreCache) }
    }

    fun getMRR(filterBy: String?, ignoreCache: Boolean) {
        loadInto(mrr) { repo.getMRRDetails(filterBy, ignoreCache) }
    }

    fun getActiveSubscribers(filterBy: String?, ignoreCache: Boolean) {
        loadInto(activeSubscribers) { repo.getActiveSubscribersDetails(filterBy, ignoreCache) }
    }

    fun getARPU(filterBy: String?, ignoreCache: Boolean) {
        loadInto(arpu) { repo.getARPUDetails(filterBy, ignoreCache) }
    }

    fun getLTV(filterBy: String?, ignoreCache: Boolean) {
        loadInto(ltv) { repo.getLTVDetails(filterBy, ignoreCache) }
    }

    fun getChurnRate(filterBy: String?, ignoreCache: Boolean) {
        loadInto(churnRate) { repo.getChurnRateDetails(filterBy, ignoreCache) }
    }
}
