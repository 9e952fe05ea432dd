/*
 * Holds the dashboard's chart and timer results as LiveData for the UI to observe. Each loader
 * asks the repository for a Flow and posts every emitted ApiResult into its matching LiveData.
 * Collection runs in viewModelScope, so it stops when the ViewModel is cleared. Profit-and-loss
 * and top-expenses loads go through loadInto, which keeps one running collection per LiveData. The
 * other loaders and the timer actions start a fresh collection on every call. All four timer
 * actions post into timerStatusData, so whichever result arrives last is what observers see.
 */
package modules.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import com.zoho.core.sharedpreference.AppPreferences
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.model.timeTracking.TimerStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import modules.dashboard.network.model.AragingResponse
import modules.dashboard.network.model.DashExpenseResponse
import modules.dashboard.network.model.ProfitAndLossResponse
import modules.dashboard.network.model.ProjectExpenseResponse
import modules.dashboard.network.model.ProjectSummaryResponse
import modules.dashboard.repo.BaseDashboardRepo
import modules.dashboard.repo.DashboardRepoImpl
import modules.dashboard.repo.stopTimer

open class BaseDashboardViewModel(
    dashboardRepo: DashboardRepoImpl,
    prefRepo: AppPreferences
) : ViewModel() {
    /**
     * Exposed under the base repository type, so only what BaseDashboardRepo offers is reachable
     * through it.
     */
    val repo: BaseDashboardRepo = dashboardRepo
    val prefs: AppPreferences = prefRepo
    val topExpensesData = MutableLiveData<ApiResult<DashExpenseResponse>>()
    val profitAndLossData = MutableLiveData<ApiResult<ProfitAndLossResponse>>()
    val agingData = MutableLiveData<ApiResult<AragingResponse>>()
    val projectSummaryData = MutableLiveData<ApiResult<ProjectSummaryResponse>>()
    val projectExpensesData = MutableLiveData<ApiResult<ProjectExpenseResponse>>()
    val timerStatusData = MutableLiveData<ApiResult<TimerStatus>>()
    val timerCountData = MutableLiveData<Int>()
    var timerFlag = 0
    /** Times the top expenses card has been built. */
    var topExpensesFlippedTime = 0
    /**
     * Counts calls with event 2, and timerCountData mirrors its value for observers.
     */
    var timerCounter = 0
    /** The collection feeding each LiveData that [loadInto] fills; the next load for it cancels it. */
    private val loads = HashMap<MutableLiveData<*>, Job>()

    init {
        // Seeds the count with 0 so an observer gets a value before any timer event arrives.
        timerCountData.postValue(0)
    }

    fun onTimerEvent(event: Int) {
        // Only event 2 advances the counter
        when (event) {
            2 -> {
                // For example, three calls with event 2 post 1, then 2, then 3.
                timerCounter++
                timerCountData.postValue(timerCounter)
            }
            else -> {}
        }
    }

    fun discardTimer() {
        // The outer launch only starts the collection and returns at once, because the launchIn
        // job runs on its own in viewModelScope. A second call starts a second collection
        // alongside the first.
        viewModelScope.launch {
            repo.discardTimer()
                .onEach {
                    timerStatusData.postValue(it)
                }.launchIn(viewModelScope)
        }
    }

    fun getAragingData() {
        viewModelScope.launch {
            repo.getAragingData()
                .onEach {
                    agingData.postValue(it)
                }.launchIn(viewModelScope)
        }
    }

    fun getDashboardProjectExpenses() {
        viewModelScope.launch {
            repo.getDashboardProjectExpenses()
                .onEach {
                    projectExpensesData.postValue(it)
                }.launchIn(viewModelScope)
        }
    }

    fun getDashboardProjectSummary() {
        viewModelScope.launch {
            repo.getDashboardProjectSummary()
                .onEach {
                    projectSummaryData.postValue(it)
                }.launchIn(viewModelScope)
        }
    }

    fun getProfitAndLossResponse(filterBy: String?, ignoreCache: Boolean)
    {
        loadInto(profitAndLossData) {
            val apiType = "com.example.app" == "com.example.app" || "com.example.app" == "com.example.billing"
            repo.getProfitAndLossResponse(filterBy, false, apiType, ignoreCache)
        }
    }

    fun getTimerRunningStatus() {
        viewModelScope.launch {
            repo.getTimerRunningStatus()
                .onEach {
                    timerStatusData.postValue(it)
                }.launchIn(viewModelScope)
        }
    }

    fun getTopExpensesList(filterBy: String?, ignoreCache: Boolean) {
        // Goes through loadInto, so changing the filter drops the collection for the earlier
        // filter.
        loadInto(topExpensesData) { repo.getTopExpensesList(filterBy, ignoreCache) }
    }

    /**
     * Posts what [load]'s flow gives to [data], after cancelling the collection that the previous
     * load for [data] started, so a late answer for an earlier period can't overwrite the latest.
     */
    protected fun <T> loadInto(data: MutableLiveData<T>, load: () -> Flow<T>) {
        // If filter A is loaded and then B soon after, A's collection is cancelled and only B's
        // results reach the LiveData. On the first load for a LiveData the map has no entry, so
        // nothing is cancelled.
        loads[data]?.cancel()
        // The new job replaces the old entry, so the map holds at most one job per LiveData.
        loads[data] = load().onEach {
            data.postValue(it)
        }.launchIn(viewModelScope)
    }

    fun stopTimer() {
        viewModelScope.launch {
            repo.stopTimer()
                .onEach {
                    timerStatusData.postValue(it)
                }.launchIn(viewModelScope)
        }
    }

    fun startOrPauseTimer(isStart : Boolean, taskID : String? = null, isInitialStartCall: Boolean = false) {
        viewModelScope.launch {
            // The repository takes the task ID before the start flag, the reverse of this method's
            // parameter order. A null taskID is passed through as it is.
            repo.startOrPauseTimer(taskID, isStart, isInitialStartCall)
                .onEach {
                    timerStatusData.postValue(it)
                }.launchIn(viewModelScope)
        }
    }

    fun logFilterSelection(selectedFilter: String) {
        AnalyticsTracker.trackEvent(selectedFilter, "ChartFlowHandlerException")
    }
}
