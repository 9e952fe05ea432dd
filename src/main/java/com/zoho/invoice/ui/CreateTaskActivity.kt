/*
 * Validates a project-task form, then either returns the task or saves it through ZInvoiceService
 * before returning it. onCreate uses the intent's billing and budget settings to choose which of
 * the rate and budget fields are shown. It restores the task from saved state or the intent and
 * registers a back callback. saveTask checks the fields and copies them into task. When the save
 * goes to the service, onReceiveResult finishes with the task the service sent back, or with the
 * local task if the reply only reports success. task is shared by every step and kept across
 * recreation.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dialog.BundleKeys

/**
 * Adds or edits a project's task (the "task" extra): its name, description, and the rate per hour
 * or budget hours where the project's billing ("based_on_task_hours") or budget ("hours_per_task")
 * is per task. On the project form ("isFromProjectCreation", the default) the task goes back to the
 * form with its row ("viewid"); otherwise it is saved to the project ("project_id") and returned,
 * as "project_task" when opened from the time entries ("fromTimesheetEntries").
 */
class CreateTaskActivity : DefaultActivity() {

    private lateinit var taskNameInput: EditText
    private lateinit var descriptionInput: EditText
    private lateinit var rateInput: EditText
    private lateinit var budgetInput: EditText
    private lateinit var serviceIntent: Intent

    /**
     * Empty for a new task. onCreate replaces it with the restored or passed-in task, and saveTask
     * updates it in place.
     */
    private var task: ProjectTask = ProjectTask()
    private var isFromProjectCreation = true
    private var isRatePerTask = false
    private var isBudgetPerTask = false

    /** The exit confirmation's Leave: the form closes unsaved. */
    @JvmField
    val exitDialogState = DialogInterface.OnClickListener { _, _ -> finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.create_task_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.create_task_toolbar))
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        taskNameInput = findViewById(R.id.task_name_value)
        descriptionInput = findViewById(R.id.desc_value)
        rateInput = findViewById(R.id.rate_value)
        budgetInput = findViewById(R.id.budget_value)

        isFromProjectCreation = intent.getBooleanExtra("isFromProjectCreation", true)
        // Read from either of two extra keys. With neither present, the rate field is hidden and
        // never checked.
        val billingMethod = intent.getStringExtra(BundleKeys.BILLING_METHOD_KEY) ?: intent.getStringExtra(BundleKeys.BILLING_TYPE)
        isRatePerTask = billingMethod == "based_on_task_hours"
        isBudgetPerTask = intent.getStringExtra("budgetType") == "hours_per_task"
        findViewById<View>(R.id.rate_view).visibility = if (isRatePerTask) View.VISIBLE else View.GONE
        findViewById<View>(R.id.budget_view).visibility = if (isBudgetPerTask) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.rate_label).text =
            getString(R.string.zohoinvoice_android_project_hourrate, intent.getStringExtra("currencyCode").orEmpty())

        // Saved state wins over the intent, so after recreation the task as last stored in task is
        // shown.
        val editedTask = (savedInstanceState?.getSerializable("task") ?: intent.getSerializableExtra("task")) as ProjectTask?
        findViewById<TextView>(R.id.create_task_title).text = getString(
            if (editedTask == null) R.string.zohoinvoice_android_task_add_addTitle else R.string.zohoinvoice_android_task_edit_title
        )
        if (editedTask != null) {
            task = editedTask
            taskNameInput.setText(task.taskName)
            descriptionInput.setText(task.taskDescription)
            rateInput.setText(task.taskRate_value)
            budgetInput.setText(task.taskBudgetHours_value)
        }

        val receiver = DetachableResultReceiver(Handler())
        receiver.callback = this
        serviceIntent = Intent(this, ZInvoiceService::class.java).putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
        findViewById<View>(R.id.save_button).setOnClickListener { saveTask() }
        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, CreateTaskBackCallback(this))
    }

    /** Checks the name, and the rate and budget hours where they are asked for, then hands the task on. */
    private fun saveTask() {
        // Trimmed: "  Design " is stored as "Design", and a blank name stops the save with an
        // error on the field.
        val name = taskNameInput.text.toString().trim()
        if (name.isEmpty()) {
            taskNameInput.requestFocus()
            taskNameInput.error = getString(R.string.zohoinvoice_android_project_taskName_errMsg)
            return
        }
        // Checks stop at the first failing field, which gets focus and an error message.
        if (isRatePerTask && !StringUtils.isValidNumber(rateInput.text.toString(), false)) {
            rateInput.requestFocus()
            rateInput.error = getString(R.string.zohoinvoice_android_projects_add_enterValidRate)
            return
        }
        if (isBudgetPerTask && !StringUtils.isValidNumber(budgetInput.text.toString(), true)) {
            budgetInput.requestFocus()
            budgetInput.error = getString(R.string.zohoinvoice_android_staff_enterValidHours)
            return
        }
        task.taskName = name
        // The description is taken as typed, even when empty. Rate and hours keep the task's
        // earlier values when their field is hidden, so saving under another billing setting does
        // not clear them.
        task.taskDescription = descriptionInput.text.toString()
        task.taskRate_value = if (isRatePerTask) rateInput.text.toString() else task.taskRate_value
        task.taskBudgetHours_value = if (isBudgetPerTask) budgetInput.text.toString() else task.taskBudgetHours_value

        if (isFromProjectCreation) {
            // viewid falls back to -1 when the caller sent no row id.
            setResult(Activity.RESULT_OK, Intent().putExtra("task", task).putExtra("viewid", intent.getIntExtra("viewid", -1)))
            finish()
        } else {
            // The request reuses the single service intent. The screen stays open until
            // onReceiveResult sees a task or success.
            serviceIntent.putExtra("entity", 61)
                .putExtra("task", task)
                .putExtra("project_id", intent.getStringExtra("project_id"))
                .putExtra("fromTimesheetEntries", intent.getBooleanExtra("fromTimesheetEntries", false))
            startService(serviceIntent)
            showAndCloseProgressDialogBox(true)
        }
    }

    /** The service's answer to the save (3): the created task ("project_task") or whether it was saved ("isSuccess"). */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        super.onReceiveResult(resultCode, resultData)
        if (resultCode == 3 && resultData != null) {
            // The reply may carry a task under project_task. If it does not but isSuccess is true,
            // the locally edited task is returned instead.
            val createdTask = resultData.getSerializable("project_task") as ProjectTask?
            if (createdTask != null || resultData.getBoolean("isSuccess")) {
                // Both keys carry the same task, so a caller reading either one gets it. For
                // example, a reply with only isSuccess returns the local task under both keys.
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("project_task", createdTask ?: task).putExtra("task", createdTask ?: task)
                        .putExtra("viewid", intent.getIntExtra("viewid", -1))
                )
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the task across recreation, including values an earlier save attempt copied into
        // it.
        outState.putSerializable("task", task)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes without setting a result, so the caller receives RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
