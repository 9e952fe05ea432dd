/*
 * Drives a screen that starts, pauses, resumes, stops and discards one timer entry, optionally
 * tied to a project and a task. User actions turn into requests through ZIApiController or into an
 * Intent sent to a background service, and the results come back through notifySuccessResponse,
 * notifyErrorResponse or onReceiveResult. Each path ends by updating the shared timesheet,
 * projectDetails and the isRunning/isPaused flags, then redrawing the views from them. Most
 * successful start or resume requests end by sending request 318 again, and its response sets the
 * chronometer and the button states. The view fields are looked up from the host activity in
 * onViewCreated, so every other method assumes onViewCreated has already run.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.Chronometer
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.android.volley.Request
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.model.projects.ProjectUser
import com.zoho.invoice.model.timeTracking.TimerStatus
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.modules.contact.create.contact.ContactSearchClickListener
import com.zoho.invoice.modules.contact.create.contact.MultiActionClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.SwitchClickListener
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.handler.common.CancelActionClickListener
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.buildApiUrl
import com.zoho.invoice.util.NotificationHelper
import com.zoho.invoice.util.StringUtils
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import app.autocomplete.AutocompleteAdapter
import app.navigation.ModuleNavigator
import parser.ProjectDetailsResponseParser
import demo.DemoSignupBottomSheet
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class TimerFragment : BaseFragment(), DetachableResultReceiver.ResultCallback, ApiResponseListener {
    lateinit var timerChronometer: Chronometer
    /**
     * True while the server reports an unpaused timer entry; together with isPaused it selects the
     * buttons, the project card and the options menu item that are shown.
     */
    var isRunning = false
    /**
     * Set from a 318 response, a 436 success or showPausedState, and cleared on discard or stop;
     * toggleTimer reads it to choose between resuming and starting.
     */
    var isPaused = false
    /**
     * The entry being edited or timed; onViewCreated makes sure it is non-null, so the many `!!`
     * uses below rely on that method having run first.
     */
    var timesheet: Timesheet? = null
    /**
     * Local copy of the selected project; a 114 response fills in its tasks, users and billing
     * fields, and it is passed to TaskListActivity and saved across recreation.
     */
    var projectDetails: ProjectDetails? = null
    /**
     * Built once in onViewCreated with the status receiver attached; toggleTimer adds the
     * timesheet and any new task before it starts the service.
     */
    lateinit var serviceIntent: Intent
    lateinit var projectAutocomplete: ZFAutocompleteTextview
    lateinit var taskValueView: TextView
    lateinit var apiController: ZIApiController
    lateinit var progressBar: ProgressBar
    lateinit var projectSwitch: SwitchCompat
    lateinit var addTaskTextView: TextView
    lateinit var rateLabel: TextView
    lateinit var taskLabel: TextView
    lateinit var selectTaskLayout: LinearLayout
    lateinit var createTaskLayout: View
    /**
     * Chooses whether onTaskClick opens the list in task mode (request code 1) or staff mode
     * (request code 2).
     */
    var isTaskMode = false
    lateinit var billableView: View
    /**
     * A task built by validateTimesheetInput from the create-task form and sent to the service
     * with the timesheet; it stays null when an existing task is picked.
     */
    var newTask: ProjectTask? = null
    lateinit var taskNameValue: TextView
    lateinit var descriptionValue: EditText
    lateinit var rateValue: EditText
    lateinit var budgetValue: EditText
    /**
     * Passed as the source label to the analytics calls below.
     */
    private val tag = "TimerActivity"
    /**
     * Set once a project is chosen and cleared by resetProjectSelection; while false, losing focus
     * clears whatever was typed in the project field.
     */
    var projectSelected = false
    /**
     * True once the select-task layout is showing; toggleTaskForm flips it, so calling
     * toggleTaskForm while it is true opens the create-task form instead.
     */
    var isSelectingTask = true // task mode
    lateinit var autocompleteInputLayout: TextInputLayout
    lateinit var addActionButton: ImageButton
    private lateinit var resources: Resources
    /**
     * Held only so that onDestroyView can detach this fragment as the callback.
     */
    private var statusReceiver: DetachableResultReceiver? = null


    /**
     * Switches between picking an existing task and typing a new one.
     */
    fun onAddTaskClicked(view: View?) {
        toggleTaskForm()
    }

    /**
     * Clears the chosen project and everything derived from it.
     */
    fun onCancelSelectionClick(view: View?) {
        resetProjectSelection()
    }

    /**
     * Sends request 318 and shows the inline progress bar, which both response callbacks hide
     * again; the response decides whether the screen shows a running, paused or idle timer.
     */
    fun fetchTimerStatus() {
        apiController.sendGETRequest(318, "", "&formatneeded=true", "FOREGROUND_REQUEST", Request.Priority.HIGH, "", HashMap<String, Any>(), "", 0)
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Clears both the view state and the timesheet's project and task fields. isSelectingTask is
     * forced to false before toggleTaskForm, so the toggle always lands on the select-task layout
     * and sets the flag back to true, whatever the form showed before. projectDetails is cleared
     * last, so the toggle still reads the old billing type for the billable row, and the line
     * after it makes that row visible anyway.
     */
    fun resetProjectSelection() {
        baseActivity.findViewById<View>(R.id.cancel_action).visibility = View.GONE
        addActionButton.visibility = View.VISIBLE
        autocompleteInputLayout.error = null
        autocompleteInputLayout.isErrorEnabled = false
        projectAutocomplete.isEnabled = true
        projectAutocomplete.setText("")
        projectSelected = false
        projectAutocomplete.isFilteringEnabled = true
        timesheet!!.projectID = null
        timesheet!!.projectName = null
        taskValueView.text = getString(R.string.zohoinvoice_android_logTime_select_task)
        timesheet!!.taskID = null
        timesheet!!.taskName = null
        isSelectingTask = false
        toggleTaskForm()
        billableView.visibility = View.VISIBLE
        projectDetails = null
    }

    /**
     * A suggestion tap passes the item's id and text to selectProject, which also writes them into
     * the timesheet.
     */
    val itemClickListener = object : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val projObj = parent.getItemAtPosition(position) as AutocompleteObject
            val projectId = projObj.id
            val projectName = projObj.text
            selectProject(projectId, projectName, true)
        }
    }

    /**
     * Filtering is on only while the field has focus and no project is chosen. When focus leaves
     * without a pick, the typed text and error are cleared and the add-project button comes back,
     * so free text never stays in the field.
     */
    val focusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                if (!projectSelected) {
                    projectAutocomplete.isFilteringEnabled = true
                    addActionButton.visibility = View.GONE
                }
            } else {
                if (!projectSelected) {
                    projectAutocomplete.isFilteringEnabled = false
                    projectAutocomplete.setText("")
                    autocompleteInputLayout.error = null
                    autocompleteInputLayout.isErrorEnabled = false
                    addActionButton.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Attached to the OK dialog in onTaskClick: once it is closed, focus returns to the project
     * field with the missing-project error shown.
     */
    val dismissListener = object : DialogInterface.OnDismissListener {
        override fun onDismiss(dialogInterface: DialogInterface?) {
            projectAutocomplete.requestFocusFromTouch()
            projectAutocomplete.error = getString(R.string.zohoinvoice_android_logTime_error_projectName)
        }
    }

    /**
     * Locks the autocomplete on the chosen name and shows the cancel action. With updateTimesheet
     * true it writes the project into the timesheet and starts a new ProjectDetails holding only
     * the id and name. With false, projectDetails must already be set, as when it is restored
     * after recreation. Request 114 is sent only when no tasks are known yet, so restored details
     * that already carry tasks are not fetched again. A null projectId leaves everything
     * unchanged.
     */
    fun selectProject(projectId: String?, projectName: String?, updateTimesheet: Boolean) {
        if (projectId != null) {
            projectSelected = true
            projectAutocomplete.error = null
            autocompleteInputLayout.error = null
            autocompleteInputLayout.isErrorEnabled = false
            baseActivity.findViewById<View>(R.id.cancel_action).visibility = View.VISIBLE
            addActionButton.visibility = View.GONE
            projectAutocomplete.isFilteringEnabled = false
            projectAutocomplete.setText(projectName)
            projectAutocomplete.isEnabled = false
            if (updateTimesheet) {
                timesheet!!.projectID = projectId
                timesheet!!.projectName = projectName
                taskValueView.isEnabled = true
                // For the Admin role the assigned user is cleared, and the 114 response fills it
                // in again when the project has exactly one user.
                if ("Admin".equals(InvoiceUtil.getUserRole(baseActivity))) {
                    timesheet!!.setUserID(null)
                    timesheet!!.setUserName(null)
                }
                projectDetails = ProjectDetails()
                projectDetails!!.project_id = projectId
                projectDetails!!.project_name = projectName
            }
            if (projectDetails!!.tasks == null || projectDetails!!.tasks.isEmpty()) {
                apiController.sendGETRequest(114, projectId, "&formatneeded=true", "FOREGROUND_REQUEST", Request.Priority.HIGH, "", HashMap<String, Any>(), "", 0)
                baseActivity.showAndCloseProgressDialogBox(true)
            }
        }
    }

    /**
     * The project switch only shows or hides the project/task block; the timesheet fields are not
     * touched.
     */
    val checkedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {
            if (checked) {
                baseActivity.findViewById<View>(R.id.project_task_layout).visibility = View.VISIBLE
            } else {
                baseActivity.findViewById<View>(R.id.project_task_layout).visibility = View.GONE
            }
        }
    }

    /**
     * When paused, this resumes with a POST: 438 with no body if the timesheet has no time entry
     * ID, otherwise 66 keyed by that ID. Otherwise it starts a timer: with the project switch on,
     * the validated timesheet and any new task go to the service as entity 65; with it off, only
     * the notes are taken and the timesheet JSON is posted as request 438. Successes for 438 and
     * 66 both lead to a fresh 318 request.
     */
    fun toggleTimer() {
        if (isPaused) {
            if (TextUtils.isEmpty(timesheet!!.timeEntryID)) {
                apiController.sendPOSTRequest(438, "", "", "FOREGROUND_REQUEST", Request.Priority.HIGH, "", HashMap<String, Any>(), "", 0)
                baseActivity.showAndCloseProgressDialogBox(true)
            } else {
                apiController.sendPOSTRequest(66, timesheet!!.timeEntryID, "", "FOREGROUND_REQUEST", Request.Priority.HIGH, "", HashMap<String, Any>(), "", 0)
                baseActivity.showAndCloseProgressDialogBox(true)
            }
        } else {
            // Set before either start path, so the service intent and the JSON body both carry it.
            timesheet!!.setStartTimer(true)
            if (projectSwitch.isChecked) {
                if (validateTimesheetInput()) {
                    serviceIntent.putExtra("entity", 65)
                    serviceIntent.putExtra("timesheet", timesheet)
                    serviceIntent.putExtra("task", newTask)
                    baseActivity.startService(serviceIntent)
                    baseActivity.showAndCloseProgressDialogBox(true)
                }
            } else {
                // Only the notes are read on this path; validateTimesheetInput is not run, so
                // project and task checks do not apply.
                timesheet!!.notes = (baseActivity.findViewById<View>(R.id.notes) as EditText).text.toString()
                baseActivity.showAndCloseProgressDialogBox(true)
                val paramMap: HashMap<String, Any> = HashMap()
                paramMap.put("json", timesheet!!.constructJsonString())
                apiController.sendPOSTRequest(438, "", "", "FOREGROUND_REQUEST", Request.Priority.HIGH, "", paramMap, "", 0)
            }
        }
    }

    /**
     * Flips between the select-task layout and the create-task form and flips isSelectingTask to
     * match. On the way to the form, the rate row shows only for task-hour billing and the budget
     * row only for per-task hour budgets, and the rate label takes the project's currency code. On
     * the way back, both rows are hidden and the billable row is hidden only for fixed-cost
     * projects. Each step after the first needs projectDetails to be set.
     */
    fun toggleTaskForm() {
        if (isSelectingTask) {
            addTaskTextView!!.text = InvoiceUtil.underlineText(resources.getString(R.string.zohoinvoice_android_logTime_select_task))
            taskLabel.text = resources.getString(R.string.zohoinvoice_android_task_add_addTitle)
            selectTaskLayout.visibility = View.GONE
            createTaskLayout.visibility = View.VISIBLE
            if (projectDetails != null) {
                if ("based_on_task_hours".equals(projectDetails!!.billing_type)) {
                    (baseActivity.findViewById<View>(R.id.rate_view) as LinearLayout).visibility = View.VISIBLE
                }
                if ("hours_per_task".equals(projectDetails!!.budgetType_value)) {
                    (baseActivity.findViewById<View>(R.id.budget_view) as LinearLayout).visibility = View.VISIBLE
                }
                rateLabel.text = resources.getString(R.string.zohoinvoice_android_project_hourrate, projectDetails!!.currencyCode)
            }
            isSelectingTask = false
        } else {
            addTaskTextView!!.text = InvoiceUtil.underlineText(resources.getString(R.string.zohoinvoice_android_task_add_addTitle))
            taskLabel.text = resources.getString(R.string.zohoinvoice_android_project_projectDetails_task_label)
            selectTaskLayout.visibility = View.VISIBLE
            createTaskLayout.visibility = View.GONE
            baseActivity.findViewById<View>(R.id.rate_view).visibility = View.GONE
            baseActivity.findViewById<View>(R.id.budget_view).visibility = View.GONE
            if (projectDetails != null) {
                billableView.visibility = if ("fixed_cost_for_project".equals(projectDetails!!.billing_type)) View.GONE else View.VISIBLE
            }
            isSelectingTask = true
        }
    }

    /**
     * Overrides the chronometer's own text with zero-padded hours, minutes and seconds counted
     * from its base. For example, 3,725,000 ms gives h = 1, m = 125,000 / 60,000 = 2 and s = 5,000
     * / 1,000 = 5, shown as "01:02:05". Hours are not capped, so 100 hours or more shows three
     * digits.
     */
    class TimerTickListener : Chronometer.OnChronometerTickListener {
        override fun onChronometerTick(chronometer: Chronometer) {
            val time = SystemClock.elapsedRealtime() - chronometer.base
            var h = (time / 3600000).toInt()
            var m = (time - h * 3600000).toInt() / 60000
            var s = (time - h * 3600000 - m * 60000).toInt() / 1000
            val hh = if (h < 10) "0$h" else h.toString() + ""
            val mm = if (m < 10) "0$m" else m.toString() + ""
            val ss = if (s < 10) "0$s" else s.toString() + ""
            chronometer.text = "$hh:$mm:$ss"
        }
    }

    /**
     * Shows resume and stop in place of pause, hides the status line and stops the chronometer
     * with the pause label as its text. The flag is also copied into the timesheet, because
     * updateTimerViews reads the timesheet's isPause value instead of isPaused.
     */
    fun showPausedState() {
        isPaused = true
        isRunning = false
        baseActivity.findViewById<View>(R.id.timer_status_info).visibility = View.GONE
        baseActivity.findViewById<View>(R.id.timer_pause_timer).visibility = View.GONE
        baseActivity.findViewById<View>(R.id.timer_start_timer).visibility = View.VISIBLE
        baseActivity.findViewById<View>(R.id.timer_stop_timer).visibility = View.VISIBLE
        timesheet!!.isPause = isPaused
        timerChronometer.text = resources.getString(R.string.zb_timesheet_pause_label)
        timerChronometer.stop()
    }

    /**
     * An active or paused timer forces the project switch on and hides it, so the project card
     * stays open and the choice cannot be changed mid-timer. The info panel is drawn only when a
     * timesheet exists and is running or paused. The caller's flag then decides between the info
     * panel and the input fields.
     */
    fun updateTimerViews(updateTimerInfo: Boolean) {
        baseActivity.findViewById<View>(R.id.log_time_sheet_layout).visibility = View.VISIBLE
        if (isRunning || isPaused) {
            projectSwitch.isChecked = true
            projectSwitch.visibility = View.GONE
            (baseActivity.findViewById<View>(R.id.project_card_view) as CardView).visibility = View.VISIBLE
            baseActivity.findViewById<View>(R.id.project_input_layout).visibility = View.VISIBLE
        } else {
            projectSwitch.isChecked = false
            projectSwitch.visibility = View.VISIBLE
            (baseActivity.findViewById<View>(R.id.project_card_view) as CardView).visibility = View.VISIBLE
            baseActivity.findViewById<View>(R.id.timer_status_info).visibility = View.GONE
        }
        if (timesheet != null && (isRunning || timesheet!!.isPause)) {
            updateTimerInfo(updateTimerInfo)
        }
    }

    /**
     * With true, the input fields give way to a read-only summary. Each of project, task and notes
     * gets a row only if it has a value, and if all three are empty the whole card is replaced by
     * the empty-state text. With false, the input layout comes back and the summary and empty
     * state are hidden.
     */
    fun updateTimerInfo(updateTimerInfo: Boolean) {
        if (updateTimerInfo) {
            baseActivity.findViewById<View>(R.id.timer_info_layout).visibility = View.VISIBLE
            baseActivity.findViewById<View>(R.id.project_input_layout).visibility = View.GONE
            if (TextUtils.isEmpty(timesheet!!.projectName) && TextUtils.isEmpty(timesheet!!.taskName) && TextUtils.isEmpty(timesheet!!.notes)) {
                baseActivity.findViewById<View>(R.id.timer_info_layout).visibility = View.GONE
                (baseActivity.findViewById<View>(R.id.project_card_view) as CardView).visibility = View.GONE
                baseActivity.findViewById<View>(R.id.empty_state_text_layout).visibility = View.VISIBLE
            } else {
                baseActivity.findViewById<View>(R.id.timer_info_layout).visibility = View.VISIBLE
                if (TextUtils.isEmpty(timesheet!!.projectName)) {
                    baseActivity.findViewById<View>(R.id.project_name_info_layout).visibility = View.GONE
                } else {
                    baseActivity.findViewById<View>(R.id.project_name_info_layout).visibility = View.VISIBLE
                    (baseActivity.findViewById<View>(R.id.project_info_value) as TextView).text = timesheet!!.projectName
                }
                if (TextUtils.isEmpty(timesheet!!.taskName)) {
                    baseActivity.findViewById<View>(R.id.task_name_info_layout).visibility = View.GONE
                } else {
                    baseActivity.findViewById<View>(R.id.task_name_info_layout).visibility = View.VISIBLE
                    (baseActivity.findViewById<View>(R.id.task_info_value) as TextView).text = timesheet!!.taskName
                }
                if (TextUtils.isEmpty(timesheet!!.notes)) {
                    baseActivity.findViewById<View>(R.id.notes_info_layout).visibility = View.GONE
                } else {
                    baseActivity.findViewById<View>(R.id.notes_info_layout).visibility = View.VISIBLE
                    (baseActivity.findViewById<View>(R.id.note_info_value) as TextView).text = timesheet!!.notes
                }
            }
        } else {
            baseActivity.findViewById<View>(R.id.timer_info_layout).visibility = View.GONE
            baseActivity.findViewById<View>(R.id.project_input_layout).visibility = View.VISIBLE
            baseActivity.findViewById<View>(R.id.empty_state_text_layout).visibility = View.GONE
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which focuses that field and sets
     * its error. That order is project, then the task pick or new task name, then rate and budget
     * for a new task. With the project switch off, only the notes are copied and the result is
     * always true.
     */
    fun validateTimesheetInput(): Boolean {
        if (!projectSwitch.isChecked) {
            timesheet!!.notes = (baseActivity.findViewById<View>(R.id.notes) as EditText)
                .text
                .toString()
            return true
        }

        if (TextUtils.isEmpty(timesheet!!.projectID)) {
            projectAutocomplete.requestFocusFromTouch()
            projectAutocomplete.error = getString(R.string.zohoinvoice_android_logTime_error_projectName)
            return false
        }

        // A missing task ID is an error only when the select-task layout is visible; with the
        // create form showing, a non-empty new task name is enough.
        if (TextUtils.isEmpty(timesheet!!.taskID)) {
            if (selectTaskLayout.visibility == View.VISIBLE) {
                taskValueView.requestFocusFromTouch()
                taskValueView.error = getString(R.string.zohoinvoice_android_logTime_error_taskName)
                return false
            } else if (TextUtils.isEmpty(taskNameValue.text.toString())) {
                taskNameValue.requestFocus()
                taskNameValue.error = getString(R.string.zohoinvoice_android_project_taskName_errMsg)
                return false
            }
        }

        // Rate is checked only for task-hour billing and budget only for per-task hour budgets.
        // The two StringUtils calls differ only in their second argument.
        if (createTaskLayout.visibility == View.VISIBLE) {
            if ("based_on_task_hours".equals(projectDetails!!.billing_type)) {
                val rate = rateValue.text.toString()
                if (!StringUtils.isValidNumber(rate, false)) {
                    rateValue.requestFocus()
                    rateValue.error = getString(R.string.zohoinvoice_android_projects_add_enterValidRate)
                    return false
                }
            }
            if ("hours_per_task".equals(projectDetails!!.budgetType_value)) {
                val budget = budgetValue.text.toString()
                if (!StringUtils.isValidNumber(budget, true)) {
                    budgetValue.requestFocus()
                    budgetValue.error = getString(R.string.zohoinvoice_android_staff_enterValidHours)
                    return false
                }
            }
            // The typed values become a new ProjectTask, and the task ID is cleared so that the
            // start request uses this task and not an earlier pick.
            newTask = ProjectTask()
            newTask!!.taskName = taskNameValue.text.toString()
            newTask!!.setTaskDescription(descriptionValue.text.toString())
            newTask!!.setTaskRate_value(rateValue.text.toString())
            newTask!!.setTaskBudgetHours_value(budgetValue.text.toString())
            timesheet!!.taskID = null
        }

        timesheet!!.notes = (baseActivity.findViewById<View>(R.id.notes) as EditText)
            .text
            .toString()
        // Billable is read from the checkbox only while its row is visible; for fixed-cost
        // projects the timesheet keeps its existing value.
        if (billableView.visibility == View.VISIBLE) {
            timesheet!!.isBillable = (baseActivity.findViewById<View>(R.id.is_billable) as CheckBox).isChecked
        }
        return true
    }

    /**
     * A task or staff list needs a project ID, so without one an OK dialog is shown instead. Its
     * dismiss listener moves focus back to the project field.
     */
    fun onTaskClick(view: View?) {
        if (projectDetails != null && !TextUtils.isEmpty(projectDetails!!.project_id)) {
            if (view!!.id == R.id.task_value) {
                taskValueView.error = null
                isTaskMode = true
            } else if (view.id == R.id.staff_value) {
                isTaskMode = false
            }
            val intent = Intent(baseActivity, TaskListActivity::class.java)
            intent.putExtra("project", projectDetails)
            intent.putExtra("isTasksList", isTaskMode)
            // Request code 1 for tasks and 2 for staff; onActivityResult handles code 1 and the
            // project-creation code 40.
            startActivityForResult(intent, if (!isTaskMode) 2 else 1)
        } else {
            val dlg: Dialog = AlertDialogFactory.createOkDialog(baseActivity, baseActivity.getString(R.string.zohoinvoice_android_logTime_error_projectName))
            dlg.setOnDismissListener(dismissListener)
            // Showing can throw BadTokenException when the activity window is gone; the dialog is
            // then skipped.
            try {
                dlg.show()
            } catch (e: WindowManager.BadTokenException) {
            }
        }
    }

    /**
     * Only RESULT_OK results are used, and both handled codes replace projectDetails with the
     * returned copy before using it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                projectDetails = data!!.getSerializableExtra("project") as ProjectDetails?
                if (data.hasExtra("position")) {
                    // The position indexes the tasks of the returned project, so the task list
                    // must return the same project it was given.
                    val pos = data.getIntExtra("position", -1)
                    val task = projectDetails!!.tasks[pos] as ProjectTask
                    taskValueView.text = task.taskName
                    timesheet!!.taskName = task.taskName
                    timesheet!!.taskID = task.taskID
                    (baseActivity.findViewById<View>(R.id.is_billable) as CheckBox).isChecked = task.Is_billable()
                    taskValueView.requestFocus()
                }
            } else if (requestCode == 40) {
                // The project created with request code 40 is selected with updateTimesheet true,
                // which builds a fresh ProjectDetails from its id and name and then fetches its
                // tasks.
                projectDetails = data!!.getSerializableExtra("project") as ProjectDetails?
                selectProject(projectDetails!!.project_id, projectDetails!!.project_name, true)
            }
        }
    }

    /**
     * Does nothing once the fragment is detached. Both progress indicators are closed first,
     * because an error can follow either kind of request.
     */
    override fun notifyErrorResponse(requestId: Int?, result: Any?, tag: String) {
        if (isAdded) {
            progressBar.visibility = View.GONE
            baseActivity.showAndCloseProgressDialogBox(false)
            // For request 318, error code 1002 is handled like a success with no time entry: the
            // views are reset to the idle state and no error is shown.
            if (requestId == 318 && (result as ResponseHolder).errorCode == 1002) {
                updateTimerViews(false)
                baseActivity.invalidateOptionsMenu()
                AnalyticsTracker.trackEvent("timer_not_running_status", "TimerActivity")
                return
            }
            val holder = result as ResponseHolder
            baseActivity.handleNetworkError(holder.errorCode, holder.message)
        }
    }

    /**
     * Dispatches on the request ID: 318 sets the timer state, 68 and 437 reset after a delete, 114
     * fills in project details, 438 and 66 trigger a 318 refresh, and 436 shows the paused state.
     * Nothing runs once the fragment is detached.
     */
    override fun notifySuccessResponse(requestId: Int?, result: Any?) {
        if (isAdded) {
            baseActivity.showAndCloseProgressDialogBox(false)
            val response = (result as ResponseHolder).jsonString
            // A running entry gets pause, stop and a status line, while a paused one goes through
            // showPausedState. Either way updateTimerViews(true) then shows the summary and the
            // menu is rebuilt, because the delete or discard item depends on the new state.
            if (requestId == 318) {
                InvoiceUtil.logAnalyticsEvent(tag, resources.getString(R.string.getting_timer_running_status), null)
                progressBar.visibility = View.GONE
                baseActivity.showAndCloseProgressDialogBox(false)
                val timeEntry = apiController.getResultObjfromJson(response, TimerStatus::class.java)
                    .time_entry
                // A response without a time entry means no timer is running; the current
                // timesheet is kept and only the views are reset.
                if (timeEntry == null) {
                    updateTimerViews(false)
                    baseActivity.invalidateOptionsMenu()
                    return
                }
                // The server's entry replaces the local timesheet, project and task fields
                // included.
                timesheet = timeEntry
                if (timesheet != null && timesheet!!.isPause) {
                    isPaused = true
                    showPausedState()
                } else {
                    isPaused = false
                    isRunning = true
                    (baseActivity.findViewById<View>(R.id.timer_pause_timer) as Button).visibility = View.VISIBLE
                    (baseActivity.findViewById<View>(R.id.timer_start_timer) as Button).visibility = View.GONE
                    (baseActivity.findViewById<View>(R.id.timer_stop_timer) as Button).visibility = View.VISIBLE
                    (baseActivity.findViewById<View>(R.id.timer_status_info) as TextView).visibility = View.VISIBLE
                    (baseActivity.findViewById<View>(R.id.timer_status_info) as TextView).text = resources.getString(R.string.zb_timer_timer_status_running)
                    // The duration string is parsed as whole seconds, and the base is moved that
                    // far into the past so the ticks continue from the server's elapsed time; for
                    // example "90" moves the base back 90,000 ms and the next tick shows 00:01:30.
                    val seconds = timesheet!!.timeDurationInSeconds
                    timerChronometer.base = SystemClock.elapsedRealtime() - java.lang.Long.parseLong(seconds) * 1000L
                    timerChronometer.start()
                    timesheet!!.isPause = isPaused
                    NotificationHelper.showOngoingNotification(resources.getString(R.string.notification_timer_running))
                }
                updateTimerViews(true)
                baseActivity.invalidateOptionsMenu()
            } else if (requestId == 68 || requestId == 437) {
                // The timesheet is replaced before resetProjectSelection, which writes into it, so
                // the reset starts from an empty entry. The chronometer base is reset to now, and
                // the ongoing notification is cancelled through the platform NotificationManager
                // if one is available.
                InvoiceUtil.logAnalyticsEvent(tag, resources.getString(R.string.timer_deleted), null)
                baseActivity.showAndCloseProgressDialogBox(false)
                timesheet = Timesheet()
                resetProjectSelection()
                timerChronometer.stop()
                timerChronometer.base = SystemClock.elapsedRealtime()
                baseActivity.findViewById<View>(R.id.timer_start_timer).visibility = View.VISIBLE
                baseActivity.findViewById<View>(R.id.timer_pause_timer).visibility = View.GONE
                baseActivity.findViewById<View>(R.id.timer_stop_timer).visibility = View.GONE
                isRunning = false
                isPaused = false
                timesheet!!.isPause = false
                updateTimerViews(false)
                updateTimerInfo(false)
                val systemService = ZIAppDelegate.instance.getSystemService("notification")
                val manager = if (systemService is NotificationManager) systemService else null
                manager?.cancel(NotificationHelper.NOTIFICATION_ID)
                baseActivity.invalidateOptionsMenu()
            } else if (requestId == 114) {
                // The parsed project fills in the existing projectDetails field by field instead
                // of replacing it, so the id and name set in selectProject stay. A JSON parse
                // failure is logged with the request number and a null root is passed to the
                // parser.
                baseActivity.showAndCloseProgressDialogBox(false)
                val responseParser = ProjectDetailsResponseParser()
                com.zoho.invoice.clientapi.response.ResponseHolder()
                val json_root: JSONObject? = try {
                    JSONObject(response)
                } catch (e: JSONException) {
                    val paramMap: HashMap<String, String> = HashMap()
                    paramMap.put("apiConstants", 114.toString())
                    InvoiceUtil.logAnalyticsEvent(resources.getString(R.string.event_json_exception), tag, paramMap)
                    null
                }
                val projectDetails1 = responseParser.parse(json_root).project
                if (projectDetails1 != null) {
                    projectDetails!!.tasks = (projectDetails1.tasks)
                    projectDetails!!.users = (projectDetails1.users)
                    projectDetails!!.billing_type = (projectDetails1.billing_type)
                    projectDetails!!.billingTypeFormatted = (projectDetails1.billingTypeFormatted)
                    projectDetails!!.budgetType = (projectDetails1.budgetType)
                    projectDetails!!.budgetType_value = (projectDetails1.budgetType_value)
                    projectDetails!!.currencyCode = (projectDetails1.currencyCode)

                    // The billable box starts checked for a new entry with no time entry ID, and
                    // otherwise follows the entry's own flag.
                    if (!projectDetails!!.billing_type.equals("fixed_cost_for_project")) {
                        billableView.visibility = View.VISIBLE
                        (baseActivity.findViewById<View>(R.id.is_billable) as CheckBox).isChecked =
                            (TextUtils.isEmpty(timesheet!!.timeEntryID) || timesheet!!.isBillable)
                    } else {
                        billableView.visibility = View.GONE
                    }

                    // A project with exactly one user or one task has that user or task filled in,
                    // so there is nothing to pick.
                    if (projectDetails1.users.size == 1) {
                        val projectUser: ProjectUser = projectDetails1.users[0] as ProjectUser
                        timesheet!!.setUserName(projectUser.name)
                        timesheet!!.setUserID(projectUser.user_id)
                    }

                    if (projectDetails1.tasks.size == 1) {
                        val projectTask: ProjectTask = projectDetails1.tasks[0] as ProjectTask
                        taskValueView.text = projectTask.taskName
                        timesheet!!.taskName = projectTask.taskName
                        timesheet!!.taskID = projectTask.taskID
                    }

                    // The rate and budget rows depend on the billing data that just arrived, so
                    // they are shown here for Admins when the add-task link is visible.
                    if ("Admin".equals(InvoiceUtil.getUserRole(baseActivity)) && addTaskTextView!!.visibility == View.VISIBLE) {
                        if ("based_on_task_hours".equals(projectDetails!!.billing_type)) {
                            (baseActivity.findViewById<View>(R.id.rate_view) as LinearLayout).visibility = View.VISIBLE
                        }
                        if ("hours_per_task".equals(projectDetails!!.budgetType_value)) {
                            (baseActivity.findViewById<View>(R.id.budget_view) as LinearLayout).visibility = View.VISIBLE
                        }
                        rateLabel.text = resources.getString(R.string.zohoinvoice_android_project_hourrate, projectDetails!!.currencyCode)
                    }
                    // When the create-task form is open, the toggle brings back the select-task
                    // layout, so new project data always shows the task picker.
                    if (!isSelectingTask) {
                        toggleTaskForm()
                    }
                }
            } else if (requestId == 438) {
                // The keyboard is hidden before the refresh, and the progress dialog stays up
                // until the 318 response closes it.
                InvoiceUtil.logAnalyticsEvent(tag, resources.getString(R.string.timer_start_unassociated_timer_success), null)
                if (baseActivity.currentFocus != null) {
                    val imm = baseActivity.getSystemService("input_method") as InputMethodManager
                    imm.hideSoftInputFromWindow(baseActivity.currentFocus!!.windowToken, 0)
                }
                apiController.sendGETRequest(318, "", "&formatneeded=true", "FOREGROUND_REQUEST", Request.Priority.HIGH, "", HashMap<String, Any>(), "", 0)
            } else if (requestId == 66) {
                // A resumed entry also gets its new state from a 318 refresh.
                InvoiceUtil.logAnalyticsEvent(tag, resources.getString(R.string.timer_start_associated_timer_success), null)
                apiController.sendGETRequest(318, "", "&formatneeded=true", "FOREGROUND_REQUEST", Request.Priority.HIGH, "", HashMap<String, Any>(), "", 0)
            } else if (requestId == 436) {
                // Sets the paused state directly, with no status refresh.
                InvoiceUtil.logAnalyticsEvent(tag, resources.getString(R.string.timer_paused_success), null)
                baseActivity.showAndCloseProgressDialogBox(false)
                isPaused = true
                showPausedState()
            }
        }
    }

    /**
     * Results from the service are passed first to the activity's own handler, then handled here
     * only for result code 3.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        if (isAdded) {
            baseActivity.onReceiveResult(resultCode, resultData)
            if (resultCode == 3) {
                // A stopped timer keeps the returned timesheet, stops the chronometer, cancels the
                // notification and shows a snackbar. The screen then closes, unless it sits inside
                // MainNavigationActivity, where the home module is opened in its place.
                if (resultData.containsKey("timer_stoped")) {
                    timesheet = resultData.getSerializable("timer_stoped") as Timesheet?
                    isRunning = false
                    timerChronometer.stop()
                    val systemService = ZIAppDelegate.instance.getSystemService("notification")
                    val manager = if (systemService is NotificationManager) systemService else null
                    manager?.cancel(NotificationHelper.NOTIFICATION_ID)
                    Snackbar.make(baseActivity.findViewById(R.id.logTime_view), getString(R.string.zohoinvoice_android_timer_stopped), Snackbar.LENGTH_SHORT).show()
                    if (activity !is MainNavigationActivity) {
                        baseActivity.finish()
                        return
                    }
                    ModuleNavigator.openModuleInPane(null, "home", this)
                } else if (resultData.containsKey("timesheet")) {
                    // A timesheet result resets the buttons to start only and clears both flags,
                    // then asks the server for the real state.
                    baseActivity.findViewById<View>(R.id.timer_start_timer).visibility = View.VISIBLE
                    baseActivity.findViewById<View>(R.id.timer_pause_timer).visibility = View.GONE
                    baseActivity.findViewById<View>(R.id.timer_stop_timer).visibility = View.GONE
                    isPaused = false
                    isRunning = false
                    fetchTimerStatus()
                }
            }
        }
    }

    /**
     * isPaused is not saved; after recreation the paused state comes from the timesheet's isPause
     * value and the status fetch that onViewCreated makes.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("timesheet", timesheet)
        outState.putSerializable("project_details", projectDetails)
        outState.putBoolean("isRunning", isRunning)
        super.onSaveInstanceState(outState)
    }

    /**
     * Unhooks the fragment from the receiver, so service results that arrive after the view is
     * gone are not delivered to it.
     */
    override fun onDestroyView() {
        statusReceiver?.callback = null
        statusReceiver = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       return inflater.inflate(R.layout.timer, container, false)
    }

    /**
     * Order matters here. Saved state is restored before any view is touched, resources and the
     * API controller are set before their first use, and the receiver is put on the service intent
     * before any start. The default timesheet is created before the status fetch and the project
     * restore, which both read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        baseActivity.window.statusBarColor = ContextCompat.getColor(baseActivity, R.color.grey_theme_color)
        super.onViewCreated(view, savedInstanceState)

        val toolbar = baseActivity.findViewById<Toolbar>(R.id.timer_toolbar)
        (toolbar.findViewById<View>(R.id.label) as TextView).text = getString(R.string.zohoinvoice_android_common_timer)
        baseActivity.setSupportActionBar(toolbar)
        val actionBar = baseActivity.supportActionBar!!
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)
        setupToolbar(toolbar, activity is MainNavigationActivity)
        setHasOptionsMenu(true)
        // Only the timesheet, project details and isRunning are restored; isPaused starts false
        // again.
        if (savedInstanceState != null) {
            timesheet = savedInstanceState.getSerializable("timesheet") as Timesheet?
            projectDetails = savedInstanceState.getSerializable("project_details") as ProjectDetails?
            isRunning = savedInstanceState.getBoolean("isRunning")
        }
        resources = getResources()
        serviceIntent = Intent(baseActivity, ZInvoiceService::class.java)
        apiController = ZIApiController(baseActivity.applicationContext, this)

        // The receiver posts its results through a Handler bound to the main thread, and this
        // fragment is its callback until onDestroyView.
        val receiver: DetachableResultReceiver = DetachableResultReceiver(Handler())
        receiver.callback = this
        statusReceiver = receiver
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
        projectAutocomplete = baseActivity.findViewById<View>(R.id.proj_value).findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
        autocompleteInputLayout = baseActivity.findViewById<View>(R.id.autocomplete_input_layout) as TextInputLayout
        taskValueView = baseActivity.findViewById<View>(R.id.task_value) as TextView
        progressBar = baseActivity.findViewById<View>(R.id.timer_progressbar) as ProgressBar
        projectSwitch = baseActivity.findViewById<View>(R.id.associate_project_switch) as SwitchCompat
        addTaskTextView = baseActivity.findViewById<View>(R.id.add_task_textview) as TextView
        rateLabel = baseActivity.findViewById<View>(R.id.rate_label) as TextView
        taskLabel = baseActivity.findViewById<View>(R.id.task_label) as TextView
        selectTaskLayout = baseActivity.findViewById<View>(R.id.select_task_layout) as LinearLayout
        createTaskLayout = baseActivity.findViewById<View>(R.id.create_task_layout) as View
        billableView = baseActivity.findViewById<View>(R.id.billable_view) as View
        taskNameValue = baseActivity.findViewById<View>(R.id.task_name_value) as TextView
        rateValue = baseActivity.findViewById<View>(R.id.rate_value) as EditText
        descriptionValue = baseActivity.findViewById<View>(R.id.desc_value) as EditText
        budgetValue = baseActivity.findViewById<View>(R.id.budget_value) as EditText
        timerChronometer = baseActivity.findViewById<View>(R.id.timer_chronometer_layout) as Chronometer
        addActionButton = baseActivity.findViewById<View>(R.id.add_action) as ImageButton
        addActionButton.setOnClickListener(demoOrProjectClickListener)
        // The add-task link is shown only for roles other than the two staff role strings.
        if (!resources.getString(R.string.zohoinvoice_android_user_role_staff).equals(InvoiceUtil.getUserRole(baseActivity)) && !resources.getString(R.string.zohoinvoice_android_user_role_staff_timesheet).equals(InvoiceUtil.getUserRole(baseActivity))) {
            addTaskTextView!!.text = InvoiceUtil.underlineText(resources.getString(R.string.zohoinvoice_android_task_add_addTitle))
            addTaskTextView!!.visibility = View.VISIBLE
        }
        // Suggestions are requested after one typed character, using active projects only;
        // MODULE_PROJECT tells the adapter which module it serves.
        projectAutocomplete.setThreshold(1)
        var projectAutocompleteAdapter =
            AutocompleteAdapter(
                baseActivity, InvoiceUtil.buildApiUrl("autocomplete/projects", "", "&status=active"), MODULE_PROJECT, baseActivity.findViewById<View>(R.id.autocomplete_input_layout)
            )
        projectAutocomplete.setAdapter(projectAutocompleteAdapter)
        projectAutocomplete.setLoadingIndicator(baseActivity.findViewById<View>(R.id.auto_loading_indicator) as ProgressBar)
        projectAutocomplete.setTextInputLayout(autocompleteInputLayout)
        projectAutocomplete.setAddOptionView(addActionButton)
        projectAutocomplete.setEmptyTextFiltering(true)
        projectAutocomplete.onItemClickListener = itemClickListener
        projectAutocomplete.onFocusChangeListener = focusChangeListener
        projectAutocomplete.setHint(resources.getString(R.string.zohoinvoice_android_project_autocompletehint))
        projectAutocomplete.addTextChangedListener(projectTextWatcher)
        // projectSelected is still false on a fresh view, so the add-project button starts
        // visible.
        if (!projectSelected) {
            addActionButton.visibility = View.VISIBLE
        }
        projectSwitch.setOnCheckedChangeListener(checkedChangeListener)
        // Runs before a timesheet exists on a fresh start; its null check skips the summary until
        // the status response arrives.
        updateTimerViews(true)
        baseActivity.findViewById<View>(R.id.timer_start_timer).setOnClickListener(SwitchClickListener(this, 1))
        baseActivity.findViewById<View>(R.id.timer_stop_timer).setOnClickListener(MultiActionClickListener(2, this))
        baseActivity.findViewById<View>(R.id.timer_pause_timer).setOnClickListener(ItemScanClickListener(this, 0))
        baseActivity.findViewById<View>(R.id.add_task_textview).setOnClickListener(ContactSearchClickListener(2, this))
        baseActivity.findViewById<View>(R.id.task_value).setOnClickListener(TaskOrScanClickListener(this, 0))
        baseActivity.findViewById<View>(R.id.cancel_action).setOnClickListener(CancelActionClickListener(this, 2))
        // Every `timesheet!!` from here on depends on this default.
        if (timesheet == null) {
            timesheet = Timesheet()
        }

        // The server is asked on a fresh start, and after recreation only if a timer was running
        // or paused; an idle restored screen keeps its local state.
        if (savedInstanceState == null || isRunning || timesheet!!.isPause) {
            fetchTimerStatus()
        }

        // A restored project is selected again. updateTimesheet is true only when no project
        // details were restored, so restored details and their tasks are kept and are not
        // refetched.
        if (timesheet!!.projectID != null && !TextUtils.isEmpty(timesheet!!.projectID)) {
            selectProject(timesheet!!.projectID, timesheet!!.projectName, projectDetails == null)
            projectAutocomplete.isEnabled = false
            if (!TextUtils.isEmpty(timesheet!!.taskName)) {
                taskValueView.text = timesheet!!.taskName
            }
        }

        // Replaces the default chronometer format with the H:MM:SS text from TimerTickListener.
        timerChronometer.onChronometerTickListener = TimerTickListener()
    }

    /**
     * The add-project button is hidden while the text changes and shown again only when the field
     * becomes empty.
     */
    val projectTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            addActionButton.visibility = View.GONE
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            addActionButton.visibility = View.GONE
        }

        override fun afterTextChanged(s: Editable?) {
            if ((s as Editable).isEmpty()) {
                addActionButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Demo mode opens a signup sheet; otherwise project creation starts with request code 40, and
     * onActivityResult selects the created project.
     */
    val demoOrProjectClickListener = View.OnClickListener {
        // The demo-mode flag is read from preferences once and cached
        if (DemoDataUtil.demoModeCache == null) {
            DemoDataUtil.demoModeCache = baseActivity.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
        }
        if (DemoDataUtil.demoModeCache!!) {
            val fragment = DemoSignupBottomSheet()
            fragment.arguments = Bundle()
            fragment.show(childFragmentManager, "DemoSignupBottomSheet")
        } else {
        val projectIntent = Intent(baseActivity, CreateProjectActivity::class.java)
        projectIntent.putExtra("isFromTimeSheetEntryOrTimerActivity", true)
        startActivityForResult(projectIntent, 40)
        }
    }

    /**
     * An entry with a time entry ID is deleted by that ID as request 68; otherwise request 437 is
     * sent with no ID. Both successes lead to the same reset in notifySuccessResponse.
     */
    fun discard() {
        if (!TextUtils.isEmpty(timesheet!!.timeEntryID)) {
            apiController.sendDeleteRequest(68, timesheet!!.timeEntryID, "&formatneeded=true", "FOREGROUND_REQUEST", Request.Priority.HIGH, "", HashMap<String, Any>(), "", 0)
            InvoiceUtil.logAnalyticsEvent(tag, resources.getString(R.string.timer_delete_timesheet), null)
            baseActivity.showAndCloseProgressDialogBox(true)
        } else {
            apiController.sendDeleteRequest(437, "", "&formatneeded=true", "FOREGROUND_REQUEST", Request.Priority.HIGH, "", HashMap<String, Any>(), "", 0)
            InvoiceUtil.logAnalyticsEvent(tag, resources.getString(R.string.timer_discard_timer), null)
            baseActivity.showAndCloseProgressDialogBox(true)
        }
    }

    /**
     * Run from the delete confirmation dialog built in onOptionsItemSelected.
     */
    val discardListener = DialogInterface.OnClickListener { _, _ -> discard() }

    /**
     * Only the entry's own user or an Admin gets the item, and it is added to the toolbar's menu
     * instead of the one passed in. An unsaved running or paused timer gets the discard title,
     * while a saved entry gets the delete title with any question mark removed. Both use
     * Menu.FIRST, so onOptionsItemSelected handles them the same way.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val toolbar = baseActivity.findViewById<Toolbar>(R.id.timer_toolbar)

        timesheet?.let { tS ->
            if (tS.isCurrentUser || "Admin".equals(InvoiceUtil.getUserRole(baseActivity))) {
                if (TextUtils.isEmpty(tS.timeEntryID) && (isRunning || isPaused)) {
                    val discard = resources.getString(R.string.zb_timesheet_discard_timer)
                    toolbar.menu.add(0, Menu.FIRST, Menu.NONE, discard)
                        .setIcon(R.drawable.zf_ic_delete_filled)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                } else if (!TextUtils.isEmpty(tS.timeEntryID)) {
                    val delete = resources.getString(R.string.zohoinvoie_android_timesheet_delete_title).let { title ->
                        if (title.contains("?")) title.replace("?", "") else title
                    }
                    toolbar.menu.add(0, Menu.FIRST, Menu.NONE, delete)
                        .setIcon(R.drawable.zf_ic_delete_filled)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
            } else {
                super.onCreateOptionsMenu(menu, inflater)
                return
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The dialog title follows the same time-entry-ID test as discard, so the wording matches the
     * request that will be sent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == Menu.FIRST) {

            val titleString = if (!TextUtils.isEmpty(timesheet!!.timeEntryID)) {
                R.string.zohoinvoie_android_timesheet_delete_title
            } else {
                R.string.zb_timesheet_discard_timer
            }

            AlertDialogFactory.createDeleteConfirmDialog(
                baseActivity,
                titleString,
                discardListener
            ).show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passed to AutocompleteAdapter when the project autocomplete is built.
     */
    companion object {
        const val MODULE_PROJECT = 2
    }
}
