/*
 * Builds and runs the time entry form on top of the base form's fields. onCreate binds every view
 * to those fields, wires the project autocomplete and the click handlers, then fills the inputs
 * from the entry (read from the "TimeSheet" extra only when no entry is held yet) and selects a
 * project. The date lives in the year, month and dayOfMonth fields: setDate or the date picker
 * updates them, and showDate displays them. Service results arrive in onReceiveResult. A result
 * with code 3 that carries a saved entry or a stopped timer closes the screen with RESULT_OK.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import app.autocomplete.AutocompleteAdapter
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.buildApiUrl
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import java.util.Calendar

/**
 * The time entry screen: logs time on a project's task (the [BaseTimeSheetActivity] form), for a new
 * entry or the entry in the "TimeSheet" extra. A "project" extra starts the entry on that project.
 * Saving returns RESULT_OK with the saved entry in "timesheet".
 */
class LogTimeActivity : BaseTimeSheetActivity() {

    /**
     * Assigned in onCreate before setDate first calls showDate, so showDate must not run before
     * that assignment.
     */
    private lateinit var dateText: TextView

    /**
     * The picker reports the month zero-based (March is 2), the same way the month field stores
     * it, so the values are copied unchanged and then shown.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, pickedYear, pickedMonth, pickedDay ->
        year = pickedYear
        month = pickedMonth
        dayOfMonth = pickedDay
        showDate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.log_time_activity)
        launchIntent = intent

        val toolbar = findViewById<Toolbar>(R.id.log_time_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        titleText = findViewById(R.id.log_time_title)
        headerText = findViewById(R.id.log_time_header)
        projectLayout = findViewById<LinearLayout>(R.id.project_layout)
        projectLabel = findViewById(R.id.project_label)
        projectInputLayout = findViewById<TextInputLayout>(R.id.autocomplete_input_layout)
        projectAutocomplete = findViewById<ZFAutocompleteTextview>(R.id.auto_title)
        cancelButton = findViewById<ImageButton>(R.id.add_action)
        sectionTitle = findViewById(R.id.section_title)
        addTaskLabel = findViewById(R.id.add_task_label)
        taskLayout = findViewById<LinearLayout>(R.id.task_layout)
        taskLabel = findViewById(R.id.task_label)
        taskText = findViewById(R.id.task_value)
        taskDetailsView = findViewById(R.id.task_details_view)
        taskNameInput = findViewById(R.id.task_name_value)
        descriptionInput = findViewById<EditText>(R.id.desc_value)
        hourRateText = findViewById(R.id.rate_label)
        rateInput = findViewById<EditText>(R.id.rate_value)
        budgetInput = findViewById<EditText>(R.id.budget_value)
        staffText = findViewById(R.id.staff_value)
        dateText = findViewById(R.id.date_value)
        timeSpentInput = findViewById<EditText>(R.id.time_spent_value)
        timeLayout = findViewById<LinearLayout>(R.id.time_layout)
        billableView = findViewById(R.id.billable_view)
        billableSwitch = findViewById<SwitchCompat>(R.id.billable_switch)
        notesInput = findViewById<EditText>(R.id.notes_value)
        timerLayout = findViewById<RelativeLayout>(R.id.timer_layout)

        // Projects are looked up as the user types; picking one loads its tasks and users.
        projectAutocomplete.setThreshold(1)
        // Suggestions come from the projects autocomplete request with "&status=active" appended,
        // so only active projects are offered. They start after one typed character.
        projectAutocomplete.setAdapter(
            AutocompleteAdapter(this, InvoiceUtil.buildApiUrl("autocomplete/projects", "", "&status=active"), 2, projectInputLayout)
        )
        projectAutocomplete.setLoadingIndicator(findViewById<ProgressBar>(R.id.auto_loading_indicator))
        projectAutocomplete.setTextInputLayout(projectInputLayout)
        projectAutocomplete.setAddOptionView(cancelButton)
        projectAutocomplete.setEmptyTextFiltering(true)
        projectAutocomplete.onItemClickListener = itemClickListener
        projectAutocomplete.onFocusChangeListener = focusListener
        projectAutocomplete.addTextChangedListener(textWatcher)
        cancelButton.setOnClickListener(createProjectListener)

        findViewById<View>(R.id.cancel_action).setOnClickListener { onCancelSelectionClick(it) }
        sectionTitle.setOnClickListener { onAddTaskClicked(it) }
        taskText.setOnClickListener { onTaskClick(it) }
        staffText.setOnClickListener { onTaskClick(it) }
        dateText.setOnClickListener {
            // The picker opens on the date currently held in the fields and is kept in
            // datePickerDialog.
            datePickerDialog = DatePickerDialog(this, dateSetListener, year, month, dayOfMonth).also { it.show() }
        }
        findViewById<View>(R.id.timer_start_timer).setOnClickListener { onStartTimerClick(it) }
        findViewById<View>(R.id.save_button).setOnClickListener { onSaveClick(it) }

        // Only admins assign the entry to a staff member; others log their own time.
        if (adminRole != InvoiceUtil.getUserRole(this)) {
            findViewById<View>(R.id.staff_view).visibility = View.GONE
        }

        // Only when no entry is held yet is the extra read and the inputs below filled, so an
        // entry already set is not overwritten by the launch extra.
        val isNewScreen = timesheet == null
        if (isNewScreen) {
            // With no extra, a blank Timesheet is used, which has no timeEntryID and so counts as
            // a new entry.
            timesheet = intent.getSerializableExtra("TimeSheet") as Timesheet? ?: Timesheet()
        }
        val entry = timesheet!!
        // A null or empty timeEntryID marks a new entry; this choice drives the title, whether the
        // timer shows and the billable default.
        val isNewEntry = entry.timeEntryID.isNullOrEmpty()
        titleText.text = getString(
            if (isNewEntry) R.string.zohoinvoice_android_logTime_title_addLog else R.string.zohoinvoice_android_logTime_title_editLog
        )
        // A timer can be started only on a new entry.
        timerLayout.visibility = if (isNewEntry) View.VISIBLE else View.GONE

        // The date is always set from the entry, even when the other inputs are not refilled.
        setDate(entry.logDate_value)
        if (isNewScreen) {
            entry.logTime?.let { timeSpentInput.setText(it) }
            entry.notes?.let { notesInput.setText(it) }
            entry.taskName?.let { taskText.text = it }
            entry.userName?.let { staffText.text = it }
            // New entries start billable. An existing entry keeps its own flag, so one saved with
            // isBillable false shows the switch off.
            billableSwitch.isChecked = isNewEntry || entry.isBillable
        }
        // The add-task link shows first: the form opens on the task list.
        isTaskMode = false
        toggleTaskMode()

        // The "project" extra is used only when the entry has no project of its own; the entry's
        // project takes precedence.
        val project = intent.getSerializableExtra("project") as ProjectDetails?
        when {
            // After selecting the entry's project, projectDetails is kept if it is already set,
            // otherwise it is built from the entry's project id and name.
            !entry.projectID.isNullOrEmpty() -> selectProject(entry.projectID, entry.projectName, false).also {
                projectDetails = projectDetails ?: ProjectDetails().apply {
                    project_id = entry.projectID
                    project_name = entry.projectName
                }
            }
            project != null -> {
                selectProject(project.project_id, project.project_name, true)
                projectDetails = project
            }
        }
    }

    /** Shows the entry's date ("yyyy-MM-dd"), today when it has none or it does not read as a date. */
    private fun setDate(logDate: String?) {
        // Each dash-separated part must parse as an integer, and exactly three must remain, so
        // something like "2021-07" falls back to today.
        val parts = logDate?.split("-")?.mapNotNull { it.toIntOrNull() }
        if (parts != null && parts.size == 3) {
            year = parts[0]
            // The string's month is 1-based, while the field is zero-based like Calendar and the
            // picker, so a month of 7 is stored as 6.
            month = parts[1] - 1
            dayOfMonth = parts[2]
        } else {
            val today = Calendar.getInstance()
            year = today.get(Calendar.YEAR)
            month = today.get(Calendar.MONTH)
            dayOfMonth = today.get(Calendar.DAY_OF_MONTH)
        }
        showDate()
    }

    private fun showDate() {
        // Formats the three fields with the user's date format preference; the month is passed
        // zero-based.
        dateText.text = InvoiceUtil.formatDate(PreferenceUtil.getDateFormat(this), year, month, dayOfMonth)
    }

    /**
     * The service answers 3 with the project's tasks and users (handled by the base form), with the
     * saved entry ("timesheet") or a stopped timer ("timer_stoped"); a saved entry closes the screen.
     */
    override fun onReceiveResult(resultCode: Int, data: Bundle?) {
        // The base form runs first, so a code 3 result carrying tasks and users is still handled
        // there before the checks below.
        super.onReceiveResult(resultCode, data)
        if (resultCode == 3 && data != null) {
            // A saved entry under "timesheet" is preferred; otherwise the stopped timer under
            // "timer_stoped" is used.
            val saved = data.getSerializable("timesheet") ?: data.getSerializable("timer_stoped")
            // The containsKey check closes the screen even when "timesheet" is present with a null
            // value, and then null is returned in the result.
            if (saved != null || data.containsKey("timesheet")) {
                // The caller gets the entry under "timesheet" and the base form's sourceKey under
                // "src".
                setResult(Activity.RESULT_OK, Intent().putExtra("timesheet", saved).putExtra("src", sourceKey))
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen without setting a result.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
