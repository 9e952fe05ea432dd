/*
 * Renders the dashboard timer card from each timer API state and writes timer fields back onto the
 * owner. Loading shows the busy state. Success may show a message, then resets the view if
 * owner.isTimerRunning is set, or else fills the card from the returned time entry. An error
 * either resets the view or reports its message. Success and error both notify the view model
 * through onTimerEvent and clear owner.isDataBound.
 */
package modules.dashboard.presentation

import android.os.SystemClock
import android.view.View
import android.widget.Toast

import api2.ApiResult

import com.zoho.invoice.model.timeTracking.TimerStatus
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

internal class TimerStateHandler(
    private val owner: DashboardProjectSummaryHolder
) : (ApiResult<TimerStatus>) -> Unit {

    override fun invoke(state: ApiResult<TimerStatus>) {
        val viewModel = owner.vm
        when (state) {
            is ApiResult.ApiLoading -> owner.setStatusState(null, true)
            is ApiResult.ApiSuccess<TimerStatus> -> {
                owner.setStatusState(null, false)
                val context = owner.context
                val result = state.data as TimerStatus?
                if (StringUtils.isNotEmpty(result?.message) && !owner.isDataBound) {
                    Toast.makeText(context, result?.message, Toast.LENGTH_SHORT).show()
                }
                if (owner.isTimerRunning) {
                    owner.resetTimerView()
                } else {
                    val timeEntry = result?.time_entry
                    owner.layout.apply {
                        // A null time entry leaves the card unchanged.
                        if (timeEntry != null) {
                            projectDetailsView.visibility = View.GONE
                            timerStatusContainer.visibility = View.VISIBLE
                            // The chronometer is stopped before re-basing only while
                            // hasInitialized is false; the value stored below is true only for a
                            // paused entry.
                            if (!owner.hasInitialized) elapsedTimer.stop()
                            // Duration is in seconds, the chronometer base in milliseconds
                            elapsedTimer.base =
                                SystemClock.elapsedRealtime() - (timeEntry.getTimeDurationInSeconds()?.toLong() ?: 0L) * 1000
                            // Backdating the base makes the display start at the duration: 90
                            // seconds gives base = now minus 90000 ms, shown as 01:30.
                            elapsedTimer.start()
                            owner.hasInitialized = timeEntry.isPause()
                            owner.currentProjectId = timeEntry.getTimeEntryID()
                            owner.pendingProjectId = timeEntry.getNotes()
                            if (timeEntry.isPause()) {
                                playPauseTimerButton.setImageResource(R.drawable.ic_timesheet_play)
                                // A paused entry keeps its duration in milliseconds, so 90 s
                                // becomes 90000. The chronometer was started above and is stopped
                                // here, so it shows that time frozen.
                                owner.elapsedBaseTime = (timeEntry.getTimeDurationInSeconds()?.toLong() ?: 0L) * 1000
                                elapsedTimer.stop()
                            } else {
                                playPauseTimerButton.setImageResource(R.drawable.ic_timesheet_pause)
                            }
                            // Project and task names appear only when both the project ID and the
                            // project name are non-empty; otherwise the associate-project prompt
                            // is shown.
                            if (StringUtils.isNotEmpty(timeEntry.getProjectID()) && StringUtils.isNotEmpty(timeEntry.getProjectName())) {
                                associateProjectTv.visibility = View.GONE
                                projectTaskNameTv.visibility = View.VISIBLE
                                projectNameTv.text = timeEntry.getProjectName()
                                taskNameTv.text = timeEntry.getTaskName()
                                associateProjectTimer.visibility = View.GONE
                            } else {
                                associateProjectTv.visibility = View.VISIBLE
                                associateProjectTv.text = context.getString(R.string.zb_timer_associate_project_label)
                                projectTaskNameTv.visibility = View.GONE
                                associateProjectTimer.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                viewModel.onTimerEvent(state.source)
                owner.isDataBound = false
            }
            is ApiResult.ApiError -> {
                // Code 1002 resets the timer view and clears the status without a message; any
                // other code shows state.message.
                if (state.code == 1002) {
                    owner.resetTimerView()
                    owner.setStatusState(null, false)
                } else {
                    owner.setStatusState(state.message, false)
                }
                // Errors always report event 2, whereas success reports the state's own source.
                viewModel.onTimerEvent(2)
                owner.isDataBound = false
            }
        }
    }
}
