/*
 * Drives a time-entry form shared by the timesheet entry and timer screens: the user picks or
 * creates a project, picks a task or types a new one, picks staff when admin, and sets date, time,
 * notes and billable state. Choosing a project starts the service with the project id, and its
 * reply in onReceiveResult fills projectDetails with tasks, users and billing settings that later
 * decide which fields show and which are checked. Task and staff choices come back through
 * onActivityResult from TaskListActivity, new projects from CreateProjectActivity. saveTimesheet
 * reads the visible views, validates them in order, writes them into timesheet and hands it to the
 * service through the serviceIntent built in onCreate.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SwitchCompat

import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.model.projects.ProjectUser
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import demo.DemoSignupBottomSheet

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Base activity for Timesheet Entry and Timer screens
 */
open class BaseTimeSheetActivity : DefaultActivity() {
    /**
     * Entry being edited; restored from saved state in onCreate and saved in onSaveInstanceState.
     * Saves, selections and list results all write into it through !!, so it must be set before
     * any of them run.
     */
    var timesheet: Timesheet? = null
    lateinit var rateInput: EditText
    lateinit var budgetInput: EditText
    lateinit var headerText: TextView
    lateinit var timeLayout: LinearLayout
    lateinit var billableSwitch: SwitchCompat
    lateinit var billableView: View
    lateinit var timerLayout: RelativeLayout
    lateinit var cancelButton: ImageButton
    var launchIntent: Intent? = null
    /**
     * Starts as a bare id-and-name object from selectProject or the created project, then gains
     * tasks, users, billing type, budget type and currency from onReceiveResult;
     * onCancelSelectionClick sets it back to null.
     */
    var projectDetails: ProjectDetails? = null
    /**
     * Built only by saveTimesheet when the new-task form is visible and sent with the timesheet;
     * it is not reset between saves, and starts as null.
     */
    var projectTask: ProjectTask? = null
    /**
     * Created in onCreate with the result receiver; selectProject and saveTimesheet reuse this one
     * intent, each overwriting the entity extra before starting the service.
     */
    lateinit var serviceIntent: Intent
    /**
     * Date parts for the log date; month is zero-based, since saveTimesheet writes month + 1.
     */
    var dayOfMonth: Int = 0
    var month: Int = 0
    var year: Int = 0
    /**
     * True when openTaskList shows tasks, false when it shows staff; it chooses both the extra
     * sent and the request code, 1 or 2.
     */
    var isTasksList: Boolean = false
    /**
     * Clock start time, or the hours and minutes of time spent when timeLayout is hidden; endHour
     * and endMinute are read only when timeLayout is visible and no timer is started.
     */
    var startHour: Int = 0
    var startMinute: Int = 0
    var endHour: Int = 0
    var endMinute: Int = 0
    /**
     * Role string that getUserRole results are compared with to decide staff checks; set in
     * onCreate, so nothing may read it before then.
     */
    lateinit var adminRole: String
    /**
     * Filled from the launch intent's src extra just before a save starts the service.
     */
    var sourceKey = ""

    var isSaving = false
    /**
     * When true, saveTimesheet skips every check and starts the service with entity 67.
     */
    var isReadOnly = false
    /**
     * True from selectProject until onCancelSelectionClick; while false, focus changes on the
     * project field reset its text.
     */
    var projectSelected = false
    var datePickerDialog: DatePickerDialog? = null

    lateinit var titleText: TextView
    lateinit var timeSpentInput: EditText
    lateinit var projectLabel: TextView
    lateinit var taskLabel: TextView
    lateinit var taskText: TextView
    lateinit var staffText: TextView
    lateinit var projectAutocomplete: ZFAutocompleteTextview
    lateinit var projectInputLayout: TextInputLayout
    lateinit var notesInput: EditText
    lateinit var projectLayout: LinearLayout
    private lateinit var actionBar: ActionBar

    lateinit var sectionTitle: TextView
    lateinit var taskLayout: LinearLayout
    /**
     * True while the existing-task picker is shown, false while the new-task form is shown;
     * toggleTaskMode flips it together with the views.
     */
    var isTaskMode = true
    var showAddTask = true
    lateinit var hourRateText: TextView
    lateinit var taskDetailsView: View
    lateinit var addTaskLabel: TextView
    lateinit var taskNameInput: TextView
    lateinit var descriptionInput: EditText

    var pendingFlag: Boolean? = false

    /**
     * In demo mode shows the signup sheet and returns without creating anything. Otherwise opens
     * CreateProjectActivity under request code 40, and onActivityResult then selects the returned
     * project.
     */
    val createProjectListener =
        View.OnClickListener { _ ->
            // the demo mode flag is read once and cached
            if (DemoDataUtil.demoModeCache == null) {
                DemoDataUtil.demoModeCache = getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
            }
            if (DemoDataUtil.demoModeCache!!) {
                val demoSignupBottomSheet = DemoSignupBottomSheet()
                demoSignupBottomSheet.arguments = Bundle()
                demoSignupBottomSheet.show(supportFragmentManager, "DemoSignupBottomSheet")
                return@OnClickListener
            }
            val createProjectIntent =
                Intent(this@BaseTimeSheetActivity, CreateProjectActivity::class.java).apply {
                    putExtra("isFromTimeSheetEntryOrTimerActivity", true)
                }
            startActivityForResult(createProjectIntent, 40)
        }

    /**
     * Attached by onTaskClick to its no-project dialog: closing that dialog moves focus to the
     * project field and shows the project-name error there.
     */
    val dismissListener = DialogInterface.OnDismissListener {
        projectAutocomplete.run {
            requestFocusFromTouch()
            error = getString(R.string.zohoinvoice_android_logTime_error_projectName)
        }
    }

    /**
     * Picking a suggestion calls selectProject with updateDetails true, so the timesheet takes the
     * project id and name and its tasks and users are fetched.
     */
    val itemClickListener =
        AdapterView.OnItemClickListener { parentAdapter, _, position, _ ->
            val autocompleteObject =
                parentAdapter.getItemAtPosition(position) as AutocompleteObject
            selectProject(autocompleteObject.id, autocompleteObject.text, true)
        }

    /**
     * Hides cancelButton while text changes and shows it again only when a change leaves the text
     * empty; typing one letter hides it, and deleting that letter shows it.
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s?.isEmpty() == true) {
                cancelButton.visibility = View.VISIBLE
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            cancelButton.visibility = View.GONE
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            cancelButton.visibility = View.GONE
        }
    }

    /**
     * Acts only while no project is selected. Gaining focus sets ignoreTextUpdate and hides
     * cancelButton; losing focus clears ignoreTextUpdate before emptying the text, then drops any
     * error and shows cancelButton, so unselected typing does not outlive a focus loss.
     */
    val focusListener =
        View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                if (!projectSelected) {
                    projectAutocomplete.ignoreTextUpdate = true
                    cancelButton.visibility = View.GONE
                }
            } else {
                if (!projectSelected) {
                    projectAutocomplete.ignoreTextUpdate = false
                    projectAutocomplete.setText("")
                    projectInputLayout.error = null
                    projectInputLayout.isErrorEnabled = false
                    cancelButton.visibility = View.VISIBLE
                }
            }
        }

    /**
     * Checks run in a fixed order, and each stage runs only if all earlier ones passed: project,
     * task or new-task name, new-task rate and budget, staff, then time. The first failing field
     * gets focus and an error, and nothing is sent. Values are read from views only when those
     * views are visible, so hidden fields leave the timesheet's existing values in place.
     */
    fun saveTimesheet() {
        // Read-only entries go straight to the service with no validation and no copying of
        // fields.
        if (isReadOnly) {
            serviceIntent.putExtra("entity", 67)
            this.startService(serviceIntent)
            progressDialog?.show()
        } else {
            var isValid = true
            if (timesheet!!.projectID == null) {
                projectAutocomplete.run {
                    requestFocusFromTouch()
                    error = getString(R.string.zohoinvoice_android_logTime_error_projectName)
                }
                isValid = false
            } else if (timesheet!!.taskID == null) {
                if (taskLayout.visibility == View.VISIBLE) {
                    taskText.run {
                        requestFocusFromTouch()
                        error = getString(R.string.zohoinvoice_android_logTime_error_taskName)
                    }
                    isValid = false
                } else if (TextUtils.isEmpty(taskNameInput.text.toString())) {
                    taskNameInput.run {
                        requestFocus()
                        error = getString(R.string.zohoinvoice_android_project_taskName_errMsg)
                    }
                    isValid = false
                }
            }
            if (isValid) {
                // The new-task form is checked against the project's billing and budget settings,
                // which projectDetails holds only after onReceiveResult has filled it.
                if (taskDetailsView.visibility == View.VISIBLE) {
                    if (("based_on_task_hours" == projectDetails!!.billing_type)) {
                        if (!StringUtils.isValidNumber(rateInput.text.toString(), false)) {
                            rateInput.run {
                                requestFocus()
                                error = getString(R.string.zohoinvoice_android_projects_add_enterValidRate)
                            }
                            isValid = false
                        }
                    }

                    if (isValid && ("hours_per_task" == projectDetails!!.budgetType_value)) {
                        if (!StringUtils.isValidNumber(budgetInput.text.toString(), true)) {
                            budgetInput.requestFocus()
                            budgetInput.error = getString(R.string.zohoinvoice_android_staff_enterValidHours)
                            isValid = false
                        }
                    }

                    // The typed task becomes projectTask and the timesheet's task id is cleared,
                    // so the request carries the new task and no earlier picked one.
                    if (isValid) {
                        projectTask = ProjectTask().apply {
                            taskName = taskNameInput.text.toString()
                            taskDescription = descriptionInput.text.toString()
                            taskRate_value = rateInput.text.toString()
                            taskBudgetHours_value = budgetInput.text.toString()
                        }
                        timesheet!!.taskID = null
                    }
                }

                if (isValid) {
                    // Admins must pick staff when the staff row is shown. Other users never pick:
                    // a project with one user gets that user, and when the staff row is hidden the
                    // user flagged as current is used, the last one winning if several are
                    // flagged. Any exception here is swallowed and saving goes on.
                    if (adminRole == InvoiceUtil.getUserRole(this)) {
                        if (findViewById<View>(R.id.staff_view).visibility == View.VISIBLE) {
                            if (timesheet!!.userID == null) {
                                staffText.run {
                                    requestFocusFromTouch()
                                    error = getString(R.string.zohoinvoice_android_logTime_error_userName)
                                }
                                isValid = false
                            }
                        }
                    } else {
                        try {
                            if (projectDetails?.users?.size == 1) {
                                timesheet?.userID = projectDetails?.users?.get(0)?.user_id
                            } else if (findViewById<View>(R.id.staff_view).visibility != View.VISIBLE) {
                                projectDetails?.run {
                                    for (i in users.indices) {
                                        if (users[i].is_current_user) {
                                            timesheet?.userID = users[i].user_id
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                }

                if (isValid) {
                    // Pads to at least two integer digits with US symbols: 5 gives "05", 12 gives
                    // "12", 0 gives "00", and 123 stays "123".
                    val decimalFormat = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
                    decimalFormat.isDecimalSeparatorAlwaysShown = false

                    // Example: month 0 and dayOfMonth 7 give the year followed by "-01-07".
                    if (findViewById<View>(R.id.date_view).visibility == View.VISIBLE) {
                        val date =
                            StringBuilder().apply {
                                append(year)
                                append("-")
                                append(decimalFormat.format((month + 1).toLong()))
                                append("-")
                                append(decimalFormat.format(dayOfMonth.toLong()))
                            }.toString()
                        timesheet!!.logDate_value = date
                    }

                    timesheet!!.notes = notesInput.text.toString()

                    if (billableView.visibility == View.VISIBLE) {
                        timesheet!!.isBillable = billableSwitch.isChecked
                    }

                    // Clock layout: the begin time is always set, and the end time only when no
                    // timer is started; a started timer gets an empty end time and a logged time
                    // of "00:00".
                    if (timeLayout.visibility == View.VISIBLE) {
                        var time =
                            StringBuilder().apply {
                                append(decimalFormat.format(startHour.toLong()))
                                append(":")
                                append(decimalFormat.format(startMinute.toLong()))
                            }.toString()
                        timesheet!!.beginTime = time

                        if (!timesheet!!.startTimer) {
                            time =
                                StringBuilder().apply {
                                    append(decimalFormat.format(endHour.toLong()))
                                    append(":")
                                    append(decimalFormat.format(endMinute.toLong()))
                                }.toString()
                            timesheet!!.endTime = time
                        } else {
                            timesheet!!.endTime = ""
                            time =
                                StringBuilder().apply {
                                    append(decimalFormat.format(0))
                                    append(":")
                                    append(decimalFormat.format(0))
                                }.toString()
                            timesheet!!.logTime = time
                        }
                        isValid = true
                    } else {
                        // Duration layout: the amount is either typed into timeSpentInput or, when
                        // that input is hidden, held in startHour and startMinute.
                        if (findViewById<View>(R.id.time_spent_layout).visibility == View.VISIBLE) {
                            if (timeSpentInput.visibility == View.VISIBLE) {
                                // Typed values take whole numbers as H or H:M: "1:30" becomes
                                // "01:30", "2" becomes "02:00", an empty field becomes "0" and so
                                // "00:00", and "1:30:15" keeps only "01:30"; "1.5", "1:" or
                                // letters throw NumberFormatException and show the time error.
                                var timeSpent = timeSpentInput.text.toString().trim()
                                if (TextUtils.isEmpty(timeSpent)) {
                                    timeSpent = "0"
                                }
                                try {
                                    val time: String
                                    if (timeSpent.contains(":")) {
                                        val logTimeArray = timeSpent.split(":")
                                        startHour = logTimeArray[0].toInt()
                                        startMinute = logTimeArray[1].toInt()
                                        time =
                                            StringBuilder().apply {
                                                append(decimalFormat.format(startHour.toLong()))
                                                append(":")
                                                append(decimalFormat.format(startMinute.toLong()))
                                            }.toString()
                                    } else {
                                        startHour = timeSpent.toInt()
                                        time =
                                            StringBuilder().apply {
                                                append(decimalFormat.format(startHour.toLong()))
                                                append(":")
                                                append(decimalFormat.format(0))
                                            }.toString()
                                    }
                                    // Duration entries set endTime to null, while the clock branch
                                    // sets it to a time or to an empty string.
                                    timesheet!!.logTime = time
                                    timesheet!!.endTime = null
                                    isValid = true
                                } catch (e: NumberFormatException) {
                                    showTimeError()
                                    isValid = false
                                } catch (e: ArrayIndexOutOfBoundsException) {
                                    showTimeError()
                                    isValid = false
                                }
                            } else {
                                // Without a typed input, 0 hours and 0 minutes are rejected unless
                                // a timer is being started.
                                if ((startHour == 0) && (startMinute == 0) && !timesheet!!.startTimer) {
                                    showTimeError()
                                    isValid = false
                                } else {
                                    val time =
                                        StringBuilder().apply {
                                            append(decimalFormat.format(startHour.toLong()))
                                            append(":")
                                            append(decimalFormat.format(startMinute.toLong()))
                                        }.toString()
                                    timesheet!!.logTime = time
                                    timesheet!!.endTime = null
                                    isValid = true
                                }
                            }
                        }
                    }
                }
            }
            // Because the intent is shared, entity is overwritten with 65 here, and the timesheet
            // and projectTask are attached under fixed keys.
            if (isValid) {
                serviceIntent.putExtra("entity", 65)
                serviceIntent.putExtra("timesheet", timesheet)
                serviceIntent.putExtra("task", projectTask)
                // sourceKey changes only when the launch intent has a src extra; otherwise it
                // keeps its earlier value.
                intent.getStringExtra("src")?.let { this.sourceKey = it }
                this.startService(serviceIntent)
                progressDialog?.show()
            }
        }
    }

    /**
     * A null projectId does nothing. Otherwise this locks the project field with the name shown
     * and asks the service for project data with entity 114 and the id, a reply that
     * onReceiveResult handles. With updateDetails true it also writes the project into the
     * timesheet, enables task picking, resets the staff choice for admins and replaces
     * projectDetails with a new object holding only id and name; with false, projectDetails is
     * left as it is.
     */
    fun selectProject(projectId: String?, projectName: String?, updateDetails: Boolean) {
        projectId?.let {
            projectSelected = true
            projectAutocomplete.setError(null)
            projectInputLayout.run {
                error = null
                setErrorEnabled(false)
            }
            findViewById<View>(R.id.cancel_action).visibility = View.VISIBLE
            cancelButton.visibility = View.GONE
            projectAutocomplete.ignoreTextUpdate = false
            projectAutocomplete.setText(projectName)
            projectAutocomplete.isEnabled = false
            if (updateDetails) {
                timesheet!!.projectID = it
                timesheet!!.projectName = projectName
                taskText.isEnabled = true
                if (adminRole == InvoiceUtil.getUserRole(CompanyUtil.getAppDelegate())) {
                    staffText.isEnabled = true
                    timesheet!!.userID = null
                    timesheet!!.userName = null
                }
                projectDetails = ProjectDetails().apply {
                    project_id = it
                    project_name = projectName
                }
            }
            serviceIntent.run {
                putExtra("entity", 114)
                putExtra("entity_id", it)
                startService(this)
            }
            progressDialog?.show()
        }
    }

    /**
     * Switches between the existing-task picker and the new-task form, and the section title is
     * always set to name the mode not shown. Entering the form shows the rate and budget rows only
     * for the matching billing and budget types and labels the rate with the currency; returning
     * to the picker hides both rows and hides the billable row for fixed-cost projects.
     */
    fun toggleTaskMode() {
        if (isTaskMode) {
            sectionTitle.text =
                InvoiceUtil.underlineText(appResources.getString(R.string.zohoinvoice_android_logTime_select_task))
            addTaskLabel.text = appResources.getString(R.string.zohoinvoice_android_task_add_addTitle)
            taskLayout.visibility = View.GONE
            taskDetailsView.visibility = View.VISIBLE

            projectDetails?.run {
                if ("based_on_task_hours" == billing_type) {
                    findViewById<LinearLayout>(R.id.rate_view).visibility = View.VISIBLE
                }
                if ("hours_per_task" == budgetType_value) {
                    findViewById<LinearLayout>(R.id.budget_view).visibility = View.VISIBLE
                }
                hourRateText.text = appResources.getString(R.string.zohoinvoice_android_project_hourrate, currencyCode)
            }
            isTaskMode = false
        } else {
            sectionTitle.text =
                InvoiceUtil.underlineText(appResources.getString(R.string.zohoinvoice_android_task_add_addTitle))
            addTaskLabel.text = appResources.getString(R.string.zohoinvoice_android_project_projectDetails_task_label)
            taskLayout.visibility = View.VISIBLE
            taskDetailsView.visibility = View.GONE
            findViewById<View>(R.id.rate_view).visibility = View.GONE
            findViewById<View>(R.id.budget_view).visibility = View.GONE
            projectDetails?.let {
                billableView.visibility =
                    if (("fixed_cost_for_project" == it.billing_type)) View.GONE else View.VISIBLE
            }
            isTaskMode = true
        }
    }

    /**
     * Puts the invalid-time error on timeSpentInput; both duration branches of saveTimesheet use
     * it.
     */
    fun showTimeError() {
        timeSpentInput.run {
            requestFocusFromTouch()
            error = getString(R.string.zohoinvoice_android_timesheet_add_validTime)
        }
    }

    /**
     * Passes the current projectDetails to the list; onActivityResult later reads back the
     * returned project and a position into its tasks (request code 1) or users (request code 2).
     */
    fun openTaskList() {
        val taskListIntent = Intent(this, TaskListActivity::class.java).apply {
            putExtra("project", projectDetails)
            putExtra("isTasksList", isTasksList)
        }
        startActivityForResult(taskListIntent, if (isTasksList) 1 else 2)
    }

    /**
     * Only RESULT_OK is handled. Every code replaces projectDetails with the project the child
     * activity returned. Code 1 copies the task at the returned position into the timesheet and
     * sets billable from it, but only when a position is present; code 2 copies the user at the
     * returned position; code 40 selects the newly created project with updateDetails true.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    projectDetails = data!!.getSerializableExtra("project") as ProjectDetails?
                    if (data.hasExtra("position")) {
                        val task =
                            projectDetails?.tasks?.get(data.getIntExtra("position", -1)) as ProjectTask
                        taskText.text = task.taskName
                        timesheet!!.taskName = task.taskName
                        timesheet!!.taskID = task.taskID
                        billableSwitch.isChecked = task.Is_billable()
                        taskText.requestFocus()
                    }
                }

                2 -> {
                    projectDetails = data!!.getSerializableExtra("project") as ProjectDetails?
                    val user =
                        projectDetails?.users?.get(data.getIntExtra("position", -1)) as ProjectUser
                    staffText.text = user.name
                    timesheet!!.userName = user.name
                    timesheet!!.userID = user.user_id
                    staffText.requestFocus()
                }

                40 -> {
                    projectDetails = data!!.getSerializableExtra("project") as ProjectDetails?
                    selectProject(projectDetails!!.project_id, projectDetails!!.project_name, true)
                }
            }
        }
    }

    /**
     * adminRole is set first because later checks compare against it. The receiver has this
     * activity as its callback and travels on serviceIntent, so service replies arrive in
     * onReceiveResult through a handler on the thread that ran onCreate. timesheet is restored
     * only when saved state exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adminRole = appResources.getString(R.string.zohoinvoice_android_user_role_admin)
        if (savedInstanceState != null) {
            timesheet = savedInstanceState.getSerializable("timesheet") as Timesheet?
        }
        val mReceiver = DetachableResultReceiver(Handler())
        mReceiver.callback = this
        serviceIntent = Intent(this, ZInvoiceService::class.java).apply {
            putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver)
        }
    }

    /**
     * Acts only on result code 3 carrying tasks_users, merging tasks, users, billing and budget
     * settings and currency into the existing projectDetails, which selectProject or a list result
     * must have set. It then sets the billable row, auto-selects a lone user or a lone task, shows
     * the rate and budget rows for admins when the section title is visible, and returns the task
     * area to picker mode.
     */
    override fun onReceiveResult(resultCode: Int, data: Bundle?) {
        super.onReceiveResult(resultCode, data)
        if ((resultCode == 3) && data?.containsKey("tasks_users") == true) {
            val tUProjectDetails = data.getSerializable("tasks_users") as ProjectDetails
            projectDetails!!.run {
                tasks = tUProjectDetails.tasks
                users = tUProjectDetails.users
                billing_type = tUProjectDetails.billing_type

                billingTypeFormatted = tUProjectDetails.billingTypeFormatted
                budgetType = tUProjectDetails.budgetType
                budgetType_value = tUProjectDetails.budgetType_value
                currencyCode = tUProjectDetails.currencyCode

                if ("fixed_cost_for_project" == this.billing_type) {
                    billableView.visibility = View.GONE
                } else {
                    billableView.visibility = View.VISIBLE
                    // New entries, with an empty timeEntryID, default to billable; existing ones
                    // keep their saved flag.
                    val isBillable =
                        if (TextUtils.isEmpty(timesheet!!.timeEntryID)) true else timesheet!!.isBillable
                    billableSwitch.isChecked = isBillable
                }

                if (users.size == 1) {
                    val user = users[0] as ProjectUser
                    staffText.text = user.name
                    timesheet!!.userName = user.name
                    timesheet!!.userID = user.user_id
                }

                if (tasks.size == 1) {
                    val task = tasks[0] as ProjectTask
                    taskText.text = task.taskName
                    timesheet!!.taskName = task.taskName
                    timesheet!!.taskID = task.taskID
                }

                if ((adminRole == InvoiceUtil.getUserRole(this@BaseTimeSheetActivity)) && (sectionTitle.visibility == View.VISIBLE)) {
                    if ("based_on_task_hours" == this.billing_type) {
                        findViewById<LinearLayout>(R.id.rate_view).visibility = View.VISIBLE
                    }

                    if ("hours_per_task" == this.budgetType_value) {
                        findViewById<LinearLayout>(R.id.budget_view).visibility = View.VISIBLE
                    }
                    hourRateText.text = appResources.getString(R.string.zohoinvoice_android_project_hourrate, currencyCode)
                }

                // A reply that arrives while the new-task form is open switches back to the
                // picker.
                if (!isTaskMode) {
                    toggleTaskMode()
                }
            }
        }
    }

    /**
     * Flips between picking an existing task and typing a new one.
     */
    fun onAddTaskClicked(view: View) {
        toggleTaskMode()
    }

    /**
     * Undoes selectProject: reopens the project field, clears project and task from the timesheet
     * and resets their labels, and returns the task area to picker mode by forcing isTaskMode to
     * false before toggling.
     */
    fun onCancelSelectionClick(view: View) {
        findViewById<View>(R.id.cancel_action).visibility = View.GONE
        cancelButton.visibility = View.VISIBLE
        projectInputLayout.run {
            error = null
            setErrorEnabled(false)
        }
        projectAutocomplete.isEnabled = true
        projectAutocomplete.setText("")
        projectAutocomplete.ignoreTextUpdate = true
        projectSelected = false
        timesheet!!.projectID = null
        timesheet!!.projectName = null
        taskText.text = getString(R.string.zohoinvoice_android_logTime_select_task)
        staffText.text = getString(R.string.zohoinvoice_android_logTime_select_staff)
        timesheet!!.taskID = null
        timesheet!!.taskName = null
        isTaskMode = false
        toggleTaskMode()
        billableView.visibility = View.VISIBLE
        projectDetails = null
    }

    /**
     * Clears startTimer, so a clock entry gets its end time and a zero duration set by picker is
     * rejected.
     */
    fun onSaveClick(view: View) {
        timesheet!!.startTimer = false
        saveTimesheet()
    }

    /**
     * Keeps the timesheet across recreation; onCreate reads it back under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("timesheet", timesheet)
    }

    /**
     * Sets startTimer, so a clock entry gets an empty end time and a logged time of "00:00", and a
     * zero duration set by picker is allowed.
     */
    fun onStartTimerClick(view: View) {
        timesheet!!.startTimer = true
        saveTimesheet()
    }

    /**
     * Task and staff lists need a project with an id; without one an OK dialog shows the project
     * error, and its dismiss listener moves focus to the project field. The clicked view's id
     * chooses tasks or staff, and any other id keeps the previous isTasksList.
     */
    fun onTaskClick(view: View) {
        if ((projectDetails == null) || TextUtils.isEmpty(projectDetails?.project_id)) {
            AlertDialogFactory.createOkDialog(this, getString(R.string.zohoinvoice_android_logTime_error_projectName))?.run {
                setOnDismissListener(dismissListener)
                try {
                    show()
                } catch (bexception: WindowManager.BadTokenException) {
                    // the activity window is gone, so the dialog is not shown
                }
            }
        } else {
            if (view.id == R.id.task_value) {
                taskText.error = null
                isTasksList = true
            } else if (view.id == R.id.staff_value) {
                staffText.error = null
                isTasksList = false
            }
            openTaskList()
        }
    }
}
