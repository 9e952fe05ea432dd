package modules.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.revenue.CommonChartResponse
import analytics.revenue.NetRevenueResponse
import analytics.revenue.SubscriptionSummaryResponse
import api2.ApiResult
import com.zoho.core.sharedpreference.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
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

    private var subscriptionSummaryJob: Job? = null

    /**
     * Each call cancels the previous collection before starting a new one, so only the latest
     * request posts to the LiveData.
     */
    fun getSubscriptionSummary(dateRange: String?) {
        viewModelScope.launch {
            // launchIn starts the collection in viewModelScope and returns at once, so the outer
            // launch ends right away; collection stops on the next call or when the ViewModel is cleared.
            subscriptionSummaryJob?.cancel()
            subscriptionSummaryJob = repo.getSubscriptionSummary(dateRange).onEach {
                subscriptionSummary.postValue(it)
            }.launchIn(viewModelScope)
        }
    }

    private var netRevenueJob: Job? = null

    /**
     * ignoreCache is passed to the repository unchanged.
     */
    fun getNetRevenue(filterBy: String?, ignoreCache: Boolean) {
        netRevenueJob?.cancel()
        netRevenueJob = viewModelScope.launch {
            repo.getReportsNetRevenueDetails(filterBy, ignoreCache).onEach {
                netRevenue.postValue(it)
            }.launchIn(this)
        }
    }

    private var mrrJob: Job? = null

    fun getMRR(filterBy: String?, ignoreCache: Boolean) {
        mrrJob?.cancel()
        mrrJob = viewModelScope.launch {
            repo.getMRRDetails(filterBy, ignoreCache).onEach {
                mrr.postValue(it)
            }.launchIn(this)
        }
    }

    private var activeSubscribersJob: Job? = null

    fun getActiveSubscribers(filterBy: String?, ignoreCache: Boolean) {
        activeSubscribersJob?.cancel()
        activeSubscribersJob = viewModelScope.launch {
            repo.getActiveSubscribersDetails(filterBy, ignoreCache).onEach {
                activeSubscribers.postValue(it)
            }.launchIn(this)
        }
    }

    private var arpuJob: Job? = null

    fun getARPU(filterBy: String?, ignoreCache: Boolean) {
        arpuJob?.cancel()
        arpuJob = viewModelScope.launch {
            repo.getARPUDetails(filterBy, ignoreCache).onEach {
                arpu.postValue(it)
            }.launchIn(this)
        }
    }

    private var ltvJob: Job? = null

    fun getLTV(filterBy: String?, ignoreCache: Boolean) {
        ltvJob?.cancel()
        ltvJob = viewModelScope.launch {
            repo.getLTVDetails(filterBy, ignoreCache).onEach {
                ltv.postValue(it)
            }.launchIn(this)
        }
    }

    private var churnRateJob: Job? = null

    fun getChurnRate(filterBy: String?, ignoreCache: Boolean) {
        churnRateJob?.cancel()
        churnRateJob = viewModelScope.launch {
            repo.getChurnRateDetails(filterBy, ignoreCache).onEach {
                churnRate.postValue(it)
            }.launchIn(this)
        }
    }
}
