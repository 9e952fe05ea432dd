/*
 * Drives the project-summary card of a dashboard. On construction it styles the header, hands this
 * holder to the click listeners and LiveData observers it wires up, and starts the summary,
 * expenses and timer-status requests. The public fields and helpers below hold the timer state in
 * isTimerRunning and currentProjectId and switch paired views between visible and gone. The holder
 * must be built while the fragment is attached and its view exists, because construction reads
 * requireContext() and viewLifecycleOwner.
 */
package modules.dashboard.presentation

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.text.selection.ProjectSummaryObserver
import androidx.compose.runtime.ProjectExpensesObserver
import com.zoho.apptics.appupdates.AppUpdateDispatchClickListener
import com.zoho.apptics.appupdates.AppUpdateDismissClickListener
import com.zoho.apptics.appupdates.AppUpdateReminderClickListener
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.modules.common.details.email.EmailCommentClickListener
import com.zoho.invoice.modules.settings.common.DispatchingClickListener
import com.zoho.zsm.R
import app.databinding.ProjectSummaryLayoutBinding
import modules.dashboard.viewmodel.BaseDashboardViewModel
import modules.dashboard.viewmodel.DashboardViewModel

class DashboardProjectSummaryHolder(
    dashboardProjectSummaryLayout: ProjectSummaryLayoutBinding,
    vm: DashboardViewModel,
    fragmentInstance: DashboardFragment
) {

    val layout = dashboardProjectSummaryLayout
    /**
     * Stored as the base type. Inside init, the name vm refers to the concrete constructor
     * parameter, which shadows this property there.
     */
    val vm: BaseDashboardViewModel = vm
    val fragment: DashboardFragment = fragmentInstance

    /**
     * requireContext() throws if the fragment is not attached, so the holder can only be created
     * after attach.
     */
    val context: Context = fragmentInstance.requireContext()

    var currentProjectId: String? = null
    var pendingProjectId: String? = null
    var isTimerRunning = false
    var elapsedBaseTime: Long = 0
    var isDataBound = false

    var hasInitialized = false

    /**
     * Registration happens during construction because the Activity Result API rejects
     * registrations made once the fragment has reached STARTED.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = fragmentInstance.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this)
    )

    init {
        hasInitialized = true

        val rootView: View = dashboardProjectSummaryLayout.rootView
        val elapsedTimer: Chronometer = dashboardProjectSummaryLayout.elapsedTimer
        var infoLayout = dashboardProjectSummaryLayout.headerBinding
        rootView.visibility = View.VISIBLE;

        infoLayout.apply {
            selectedFilter.visibility = View.GONE
            charTitle.apply {
                text = this@DashboardProjectSummaryHolder.context.getString(R.string.zb_dash_project_summary)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_dash_projects,
                    0,
                    0,
                    0
                )
            }
        }

        // With projects disabled, the expenses card is hidden, and the block further down issues
        // neither the summary request nor the expenses request.
        if(!vm.prefs.isProjectEnabled()){
            dashboardProjectSummaryLayout.expensesCard.visibility = View.GONE
        }

        elapsedTimer.typeface = CompanyUtil.getTypeface(context)
        dashboardProjectSummaryLayout.projectSelector.setOnClickListener(EmailCommentClickListener(this, 2))
        dashboardProjectSummaryLayout.startTimerButton.setOnClickListener(StartTimerClickListener(this))
        dashboardProjectSummaryLayout.pauseTimerButton.setOnClickListener(AppUpdateDispatchClickListener(this, 3))
        dashboardProjectSummaryLayout.discardTimerButton.setOnClickListener(AppUpdateDismissClickListener(this, 3))
        dashboardProjectSummaryLayout.stopTimerButton.setOnClickListener(AppUpdateReminderClickListener(this, 3))
        dashboardProjectSummaryLayout.loadingBinding.retryButton.setOnClickListener(DispatchingClickListener(this, 2))
        elapsedTimer.setOnChronometerTickListener(ElapsedTimeTicker())

        // The observers are tied to the view lifecycle, so they stop when the fragment's view is
        // destroyed. Getting viewLifecycleOwner throws if the view has not been created yet.
        vm.projectSummaryData.observe(fragmentInstance.viewLifecycleOwner, ProjectSummaryObserver(this, 2))
        vm.projectExpensesData.observe(fragmentInstance.viewLifecycleOwner, ProjectExpensesObserver(this, 3))
        vm.timerStatusData.observe(fragmentInstance.viewLifecycleOwner, TimerStateHandler(this))

        if (vm.prefs.isProjectEnabled()) {
            // timerFlag grows by the number of requests issued here: 2 for summary and expenses,
            // then 1 for timer status. That gives 3 when projects are enabled and 1 otherwise.
            vm.timerFlag += 2
            vm.getDashboardProjectSummary()
            vm.getDashboardProjectExpenses()
        }
        vm.timerFlag++
        vm.getTimerRunningStatus()
        // This is set only after every listener, observer and request is in place, unlike
        // hasInitialized, which is set at the top of init.
        isDataBound = true

    }

    fun resetTimerView() {
        layout.elapsedTimer.stop()
        // A Chronometer shows elapsedRealtime minus base, so rebasing to the current time brings
        // the display back to zero.
        layout.elapsedTimer.base = SystemClock.elapsedRealtime()
        isTimerRunning = false
        layout.timerRunningGroup.visibility = View.GONE
        layout.startTimerButton.visibility = View.VISIBLE
        layout.startTimerLabel.apply {
            visibility = View.VISIBLE
            text = this@DashboardProjectSummaryHolder.context.getString(R.string.zb_start_project_timer)
        }
        layout.stopTimerGroup.visibility = View.GONE
        // The project id is cleared together with isTimerRunning, so a reset timer is left with no
        // project attached.
        currentProjectId = null
    }

    /**
     * This and the next helper each show exactly one view of an on/off pair and hide the other.
     */
    fun setTimerControlsVisible(visible: Boolean) {
        layout.timerControlsOn.visibility = if (visible) View.VISIBLE else View.GONE
        layout.timerControlsOff.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun setProjectControlsVisible(visible: Boolean) {
        layout.projectControlsOn.visibility = if (visible) View.VISIBLE else View.GONE
        layout.projectControlsOff.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun setStatusState(errorMessage: String?, showLoading: Boolean) {
        val placeholder = layout.loadingPlaceholder
        val loadingView = layout.loadingBinding
        val statusMessage = loadingView.messageText
        val progressBar = loadingView.loadingIndicator
        val retryButton = loadingView.retryButton
        val container = loadingView.rootView

        // Loading takes precedence. For example, ("Timeout", true) shows the spinner and loading
        // text and hides retry. A null or blank message with showLoading false hides the status
        // container and shows the placeholder.
        when {
            showLoading -> {
                container.visibility = View.VISIBLE
                retryButton.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                placeholder.visibility = View.GONE
                statusMessage.text = context.getString(R.string.loading_data);
            }
            !errorMessage.isNullOrBlank() -> {
                container.visibility = View.VISIBLE
                retryButton.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                placeholder.visibility = View.GONE
                statusMessage.text = errorMessage
            }
            else -> {
                // Retry and progress visibility are left as they were, since their whole container
                // is hidden.
                container.visibility = View.GONE
                placeholder.visibility = View.VISIBLE
            }
        }
    }
}
