/*
 * Validates the project-and-task form of ProjectAndTaskAssociationFragment and, once it passes,
 * hands a timesheet and an optional new task to the fragment's view model as JSON strings. Project
 * and task IDs come from timerViewModel().projectDetails, while the notes, the billable flag and
 * the new task name are read from the fragment's binding. The checks run in a fixed order:
 * project, then task selection, then new task name. The first failure shows its error and returns,
 * so saveTimesheet is reached only when all three pass.
 */
package app.item.create

import android.view.View
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.zsm.R
import modules.timer.presentation.ProjectAndTaskAssociationFragment

/**
 * Logs the timesheet of the project and task association screen. The fragment is cast, so a
 * fragment of the wrong type throws ClassCastException.
 */
class DispatchingClickListener(
    private val fragment: BaseFragment,
    private val actionType: Int
) : View.OnClickListener {

    /**
     * With only an else branch, every actionType, TYPE_NEXT_UNIT and TYPE_LOG_TIMESHEET alike,
     * runs the same validate-and-save path.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            else -> {
                val timerFragment = fragment as ProjectAndTaskAssociationFragment
                // Without a binding there are no fields to read, so the click is dropped silently
                // and nothing is saved.
                val binding = timerFragment.binding ?: return

                val taskLayout = binding.label
                val taskEditLayout = binding.input2

                val prjDetails = timerFragment.timerViewModel().projectDetails
                // Null and empty IDs both fail. For null, null != false is true; for "", true !=
                // false is true. Only a non-empty ID gives false != false, which is false.
                if (prjDetails.project_id?.isEmpty() != false) {
                    timerFragment.mProjectsAutoComplete.showError(timerFragment.getString(R.string.zohoinvoice_android_logTime_error_projectName))
                    return
                }

                // A task selection is required only while its layout is visible, so a hidden task
                // field never blocks saving.
                if (taskLayout.visibility == View.VISIBLE && prjDetails.taskID.isNullOrEmpty()) {
                    taskLayout.error = timerFragment.getString(R.string.zohoinvoice_android_logTime_error_taskName)
                    taskLayout.requestFocusFromTouch()
                    return
                }

                if (taskEditLayout.visibility == View.VISIBLE && taskEditLayout.text.isNullOrEmpty()) {
                    taskEditLayout.error = timerFragment.getString(R.string.zohoinvoice_android_project_taskName_errMsg)
                    taskEditLayout.requestFocus()
                    return
                }

                // The timesheet is built only after validation, so a failed click creates no model
                // objects.
                val timesheet = Timesheet()
                timesheet.setProjectID(prjDetails.project_id)
                if (StringUtils.isValid(prjDetails.taskID)) {
                    timesheet.setTaskID(prjDetails.taskID)
                }
                // Notes are trimmed, and a missing binding or field falls back to an empty string.
                timesheet.setNotes(timerFragment.binding?.input1?.text?.toString()?.trim() ?: "")
                // Billable is true only when the checkbox exists and is checked; a null binding
                // gives false.
                timesheet.setBillable(timerFragment.binding?.checkBox?.isChecked == true)

                // A new task is only sent when no existing task is selected
                var task: ProjectTask? = null
                if (prjDetails.taskID.isNullOrBlank()) {
                    task = ProjectTask()
                    task.setIs_billable(timerFragment.binding?.checkBox?.isChecked == true)
                    task.setTaskName(timerFragment.binding?.input2?.text?.toString()?.trim() ?: "")
                }

                // The task argument is null whenever an existing task ID was picked, so only the
                // timesheet JSON carries the task then.
                timerFragment.timerViewModel().saveTimesheet(
                    timesheet.constructJsonString(),
                    task?.constructJSONString()
                )
            }
        }
    }

    /**
     * Neither constant picks a different branch in onClick.
     */
    companion object {
        const val TYPE_NEXT_UNIT = 0
        const val TYPE_LOG_TIMESHEET = 2
    }
}
