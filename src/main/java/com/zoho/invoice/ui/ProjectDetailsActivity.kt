/*
 * Shows one project's name, customer, billing, hours, budget, tasks, users and custom fields, and
 * starts edit, delete, clone, status, invoice, retainer, log-time and task actions from that
 * screen. Project data comes from a ProjectDetails passed in or restored, or from ZInvoiceService
 * through one shared serviceIntent whose "entity" extra selects the request. Replies come back to
 * onReceiveResult through a DetachableResultReceiver. Loaded data and local removals are drawn by
 * populateDetails, which rebuilds the views and invalidates the options menu. Child screens report
 * back through onActivityResult, which redraws, refetches at once, or sets needsRefresh so that
 * onResume refetches.
 */
package com.zoho.invoice.ui

import androidx.compose.foundation.lazy.staggeredgrid.TasksChangedCallback
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import com.zoho.finance.module.task.creation.ui.ActionRunnable
import com.zoho.invoice.clientapi.common.ResponseStatus
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.home.presentation.HomeFragmentCallbacks
import com.zoho.invoice.modules.transactions.common.create.handlers.ProjectPreferenceFragment
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import dialog.BundleKeys
import customfields.CustomFieldsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import permissions.PermissionChecker
import tasks.TaskMenuHelper
import util.FeatureAccess

/**
 * Hilt-injected activity that is also the receiver callback for service replies, since onCreate
 * sets receiver.callback to this, and a CustomFieldsHelper listener for the custom-field block.
 * Task and user rows are found again by their view ids, which populateDetails sets to list
 * position plus one. Most handlers dereference projectDetails with !!, so they assume a project
 * has already been loaded or passed in.
 */
@AndroidEntryPoint
open class ProjectDetailsActivity : Hilt_ProjectDetailsActivity(), CustomFieldsHelper.CustomFieldListener {
    /**
     * Optional binding: every use calls orElse(null), so task toolbar, task menu item and task
     * creation are all skipped when no TaskMenuHelper is bound.
     */
    @Inject
    lateinit var taskHelper: java.util.Optional<TaskMenuHelper>

    lateinit var progressBar: View
    /**
     * Container that populateDetails clears and refills with one inflated task_list row per task.
     */
    var tasksList: LinearLayout? = null
    /**
     * Container that populateDetails clears and refills with one inflated user_list row per user.
     */
    var usersList: LinearLayout? = null
    /**
     * Hidden while a fetch runs and shown by populateDetails. onPrepareOptionsMenu checks its
     * visibility, so the menu stays empty until details are on screen.
     */
    lateinit var scrollView: View
    /**
     * Shown while a delete, status or project request is running and closed in onReceiveResult.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * One intent reused for every service request. Extras such as taskID, userID, source or
     * persist stay on it once set, and each call only overwrites the keys it puts again.
     */
    lateinit var serviceIntent: Intent
    private lateinit var resources: android.content.res.Resources
    @JvmField var projectDetails: ProjectDetails? = null
    private lateinit var actionBar: ActionBar
    /**
     * Row index chosen in onDeleteTask and read again in onReceiveResult when the service confirms
     * the deletion. It must stay unchanged between those two calls.
     */
    var selectedTaskIndex = DEFAULT_INT
    /**
     * Same role as selectedTaskIndex, for the users list and onDeleteUser.
     */
    var selectedUserIndex = DEFAULT_INT
    @JvmField var projectId: String? = null
    /**
     * Read only when the launch intent has no project_id, in which case entity_id, source and
     * contact_id are taken together.
     */
    @JvmField var source: String? = null
    @JvmField var contactId: String? = null
    /**
     * When true, onPrepareOptionsMenu asks the task helper to refresh the toolbar's item 7,
     * passing taskMenuFlag.
     */
    var taskMenuPending = false
    var taskMenuFlag = false

    /** Set when a started screen reports a change; the project is reloaded in [onResume]. */
    var needsRefresh = false
    /**
     * Created only when the project has custom fields. When there are none, the more-information
     * card is hidden instead.
     */
    var customFieldsAdapter: CustomFieldsHelper? = null
    lateinit var moreInfoCard: CardView
    lateinit var moreInfoLabelLayout: LinearLayout

    /**
     * Attached to the "project deleted" dialog, so dismissing it closes this screen.
     */
    val finishOnDismissListener = DialogInterface.OnDismissListener { finish() }

    /**
     * Expands or collapses the custom-field values and turns the arrow; attached to the
     * more-information label in onCreate.
     */
    val moreInfoToggleListener = View.OnClickListener {
        FabAnimationUtil.toggleExpand(
            findViewById<LinearLayout>(R.id.more_information_value),
            findViewById<ImageView>(R.id.more_information_drop_down_arrow),
            applicationContext
        )
    }

    /**
     * Confirmation handler for the delete menu item (id 2). It sends entity 63 with the project
     * id, plus source when both source and contactId are non-empty. The progress dialog stays up
     * until onReceiveResult cancels it.
     */
    val projectActionListener = DialogInterface.OnClickListener { _, _ ->
        serviceIntent.putExtra("entity", 63)
        if (source.isNullOrEmpty().not() && contactId.isNullOrEmpty().not()) {
            serviceIntent.putExtra("source", source)
        }
        serviceIntent.putExtra("project_id", projectDetails!!.project_id)
        startService(serviceIntent)
        progressDialog.show()
    }

    /**
     * Builds the screen, then picks where the project comes from, in this order: saved state, then
     * the launch intent, then a service fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views use it.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.project_details)
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The local resources property stores getResources() once, and later code reads strings
        // through it.
        resources = getResources()
        actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        scrollView = findViewById(R.id.invoice_scrollview)
        progressBar = findViewById(R.id.progress_bar)
        tasksList = findViewById(R.id.tasks_list)
        usersList = findViewById(R.id.users_list)
        actionBar.title = resources.getString(R.string.zohoinvoice_android_project_projectDetails_titleText)
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(resources.getString(R.string.zohoinvoice_android_common_loding_message))
        progressDialog.setCanceledOnTouchOutside(false)
        moreInfoCard = findViewById(R.id.more_information_layout)
        moreInfoLabelLayout = findViewById(R.id.more_information_label_layout)
        val signFooter = findViewById<View>(R.id.demo_sign_footer_layout)
        // The demo footer is shown only in demo mode, but its click listener is attached either
        // way.
        signFooter.setVisibility(if (DemoDataUtil.isDemoMode(this)) View.VISIBLE else View.GONE)
        findViewById<View>(R.id.demo_sign_footer_layout).setOnClickListener(DemoOrgClickListener(this))
        // Results posted under "project_preference" (from the invoice preference sheet opened by
        // menu item 3) go to ProjectInvoicesResultListener while this activity is at least
        // started.
        supportFragmentManager.setFragmentResultListener("project_preference", this, ProjectInvoicesResultListener(this))
        moreInfoLabelLayout.setOnClickListener(moreInfoToggleListener)

        val intent = intent
        // A project restored from onSaveInstanceState wins over the one in the intent, so edits
        // loaded after launch survive recreation.
        if (savedInstanceState != null) {
            projectDetails = savedInstanceState.getSerializable("project") as ProjectDetails?
        }

        // A direct project_id extra is used as is. Otherwise the id comes from entity_id, and only
        // in that case are source and contact_id read. For example, a launch with entity_id "P1"
        // and source set leaves projectId "P1" and source filled.
        projectId = if (intent.getStringExtra("project_id") != null) {
            intent.getStringExtra("project_id")
        } else {
            intent.getStringExtra("entity_id").also {
                source = intent.getStringExtra("source")
                contactId = intent.getStringExtra("contact_id")
            }
        }
        if (projectDetails == null)
            projectDetails = intent.getSerializableExtra("project") as ProjectDetails?
        if (projectDetails != null)
            projectId = projectDetails?.project_id
        // The receiver posts on a Handler made on this thread, so onReceiveResult runs on the main
        // thread and can touch views.
        val receiver = DetachableResultReceiver(Handler())
        receiver.callback = this
        serviceIntent = Intent(this, ZInvoiceService::class.java)
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
        // This first request uses entity 59 with entity_id. onResume and request code 4 put entity
        // 59 back before refetching, because other actions overwrite the "entity" extra.
        serviceIntent.putExtra("entity", 59)
        serviceIntent.putExtra("entity_id", projectId)
        // Only one of these paths runs. A passed-in project is drawn at once with no fetch.
        // Without one, the fetch runs only when online, and offline just the spinner is hidden.
        if (projectDetails != null)
            populateDetails()
        else if (InvoiceUtil.isNetworkConnected(applicationContext))
            startService(serviceIntent)
        else
            progressBar.setVisibility(View.GONE)
    }

    /**
     * Only RESULT_OK and the custom result code 7 are acted on. Any other result, such as a
     * cancel, leaves the screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // The project editor (request 1) returns the saved project, so it is drawn
                // directly without a network call.
                1 -> {
                    projectDetails = intent!!.getSerializableExtra("project") as ProjectDetails?
                    populateDetails()
                    return
                }
                // Task create (2) and task edit (3) results defer a reload to onResume, so only
                // one fetch runs even if several screens report changes.
                2, 3 -> {
                    needsRefresh = true
                    return
                }
                // User create (5) and user edit (6) results use the same deferred reload.
                6, 5 -> {
                    needsRefresh = true
                    return
                }
                // After logging time (request 4) the project is fetched at once, hiding the
                // content behind the progress bar. Offline, the bar is hidden again but the
                // content stays invisible.
                4 -> {
                    progressBar.setVisibility(View.VISIBLE)
                    scrollView.setVisibility(View.INVISIBLE)
                    if (InvoiceUtil.isNetworkConnected(applicationContext)) {
                        serviceIntent.putExtra("entity", 59)
                        startService(serviceIntent)
                    } else {
                        progressBar.setVisibility(View.INVISIBLE)
                    }
                    return
                }
                // 70 is the retainer-invoice creation started from menu item 6. 8 is handled the
                // same way.
                8, 70 -> {
                    needsRefresh = true
                    return
                }
            }
        } else if (resultCode == 7) {
            needsRefresh = true
        }
    }

    /**
     * Runs the reload that onActivityResult deferred. needsRefresh is cleared first so that later
     * resumes do not fetch again.
     */
    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
            serviceIntent.putExtra("entity", 59)
            // The id comes from the loaded project, so this path needs projectDetails to be
            // non-null whenever needsRefresh is set.
            serviceIntent.putExtra("entity_id", projectDetails!!.project_id)
            // The "persist" extra stays true on the shared intent for every later request made
            // from this screen.
            serviceIntent.putExtra("persist", true)
            progressBar.visibility = View.VISIBLE
            scrollView.visibility = View.GONE
            startService(serviceIntent)
        }
    }

    /**
     * Rebuilds the whole screen from projectDetails. It empties both lists first, so it can be
     * called again after any change without rows piling up. It ends by showing the content,
     * refreshing the menu, drawing custom fields and setting up the tasks toolbar, in that order.
     */
    fun populateDetails() {
        val details = projectDetails!!
        tasksList?.removeAllViews()
        usersList?.removeAllViews()

        // A null or empty list counts as 0 in the header, for example "Tasks (0)", depending on
        // the format string.
        val laidOutTasksCount = if (details.tasks.isNullOrEmpty()) 0 else details.tasks.size
        findViewById<TextView>(R.id.tasks_label).text = resources.getString(R.string.zohoinvoice_android_project_tasks_label, laidOutTasksCount)

        val laidOutUserCount = if (details.users.isNullOrEmpty()) 0 else details.users.size
        findViewById<TextView>(R.id.users_label).text = resources.getString(R.string.zohoinvoice_android_project_users_label, laidOutUserCount)
        val addTasks = findViewById<LinearLayout>(R.id.add_tasks)

        val userRole = InvoiceUtil.getUserRole(this)
        // Staff and timesheet-staff roles cannot add tasks, so the add row is hidden. Its top
        // border is made INVISIBLE rather than GONE, so it keeps its space.
        if (resources.getString(R.string.zohoinvoice_android_user_role_staff) == userRole
            || resources.getString(R.string.zohoinvoice_android_user_role_staff_timesheet) == userRole) {
            addTasks.setVisibility(View.GONE)
            findViewById<View>(R.id.top_border).setVisibility(View.INVISIBLE)
        } else {
            addTasks.setVisibility(View.VISIBLE)
            findViewById<View>(R.id.top_border).setVisibility(View.VISIBLE)
        }
        val addUsers = findViewById<LinearLayout>(R.id.add_users)

        // The add-user row depends on the project permission, not on the role check used for
        // tasks.
        if (PermissionChecker.hasPermission(this, "project_permission")) {
            addUsers.setVisibility(View.VISIBLE)
            findViewById<View>(R.id.top_user_border).setVisibility(View.VISIBLE)
        } else {
            addUsers.setVisibility(View.GONE)
            findViewById<View>(R.id.top_user_border).setVisibility(View.INVISIBLE)
        }
        findViewById<TextView>(R.id.proj_name_value).text = details.project_name

        if (StringUtil.isEmptyValue(details.description)) {
            findViewById<View>(R.id.proj_desc).visibility = View.GONE
        } else {
            findViewById<View>(R.id.proj_desc).visibility = View.VISIBLE
            findViewById<TextView>(R.id.proj_desc_value).text = details.description
        }
        findViewById<TextView>(R.id.proj_cust_name_value).text = details.customer_name
        val billingTypeValue = findViewById<TextView>(R.id.proj_bill_method_value)
        billingTypeValue.text = details.billingTypeFormatted
        // Fixed-cost projects show the rate under the cost label. Project-hours projects show it
        // under an hourly-rate label formatted with the currency code. Any other billing type
        // hides the cost row.
        when(details.billing_type){
            "fixed_cost_for_project" -> {
                findViewById<TextView>(R.id.proj_total_cost_label).setText(R.string.zohoinvoice_android_project_costlabel)
                findViewById<TextView>(R.id.proj_total_cost).text = details.rate
            }
            "based_on_project_hours" -> {
                findViewById<TextView>(R.id.proj_total_cost_label).text = resources.getString(R.string.zohoinvoice_android_project_hourrate, details.currencyCode)
                findViewById<TextView>(R.id.proj_total_cost).text = details.rate
            }
            else -> {
                findViewById<View>(R.id.proj_cost).setVisibility(View.GONE)
            }
        }


        findViewById<TextView>(R.id.proj_total_hour_value).text = details.totalHours

        // The time is compared as the exact text "00:00". Any other value is underlined and made
        // clickable to open the unbilled entries, and "00:00" gets plain text with no click
        // listener.
        if (details.unBilledHours != "00:00") {
            val projUnBillHour = findViewById<LinearLayout>(R.id.proj_unbill_hour)
            val unBilledHours = SpannableString(details.unBilledHours)
            unBilledHours.setSpan(UnderlineSpan(), 0, details.unBilledHours.length, 0)
            findViewById<TextView>(R.id.proj_unbill_hour_value).text = unBilledHours
            val label = SpannableString(getText(R.string.zohoinvoice_android_project_unbilled_hour))
            label.setSpan(UnderlineSpan(), 0, label.length, 0)
            findViewById<TextView>(R.id.proj_unbill_hour_text).text = label
            val lisCommon = UnbilledTasksClickListener(this)
            projUnBillHour.setOnClickListener(lisCommon)
        } else {
            findViewById<LinearLayout>(R.id.proj_unbill_hour).setOnClickListener(null)
            findViewById<TextView>(R.id.proj_unbill_hour_value).text = details.unBilledHours
            findViewById<TextView>(R.id.proj_unbill_hour_text).setText(R.string.zohoinvoice_android_project_unbilled_hour)
        }

        // Billed hours follow the same rule: a value other than "00:00" becomes an underlined link
        // handled by BilledTasksClickListener.
        if (details.billedHours != "00:00") {
            val projBillHour = findViewById<LinearLayout>(R.id.proj_bill_hour)
            val billedHours = SpannableString(details.billedHours)
            billedHours.setSpan(UnderlineSpan(), 0, details.billedHours.length, 0)
            findViewById<TextView>(R.id.proj_bill_hour_value).text = billedHours

            val label = SpannableString(getText(R.string.zohoinvoice_android_project_billed_hour))
            label.setSpan(UnderlineSpan(), 0, label.length, 0)
            findViewById<TextView>(R.id.proj_bill_hour_text).text = label
            val lisCommon = BilledTasksClickListener(this)
            projBillHour.setOnClickListener(lisCommon)
        }
        else {
            findViewById<LinearLayout>(R.id.proj_bill_hour).setOnClickListener(null)
            findViewById<TextView>(R.id.proj_bill_hour_value).text = details.billedHours
            findViewById<TextView>(R.id.proj_bill_hour_text).setText(R.string.zohoinvoice_android_project_billed_hour)
        }

        // Budget rows are shown only for a non-empty budget type. "total_project_cost" shows the
        // budget under an amount label, "total_project_hours" under an hours label, and any other
        // type shows the type but hides the budget row.
        if (!StringUtil.isEmptyValue(details.budgetType_value)) {
            val budgetTypeValue = details.budgetType_value
            if (TextUtils.isEmpty(budgetTypeValue)) {
                findViewById<View>(R.id.proj_budget_type).setVisibility(View.GONE)
                findViewById<View>(R.id.proj_budget).setVisibility(View.GONE)
            } else {
                findViewById<View>(R.id.proj_budget_type).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.proj_budget_type_value).text = details.budgetType
                if (budgetTypeValue == "total_project_cost" || budgetTypeValue == "total_project_hours") {
                    findViewById<View>(R.id.proj_budget).setVisibility(View.VISIBLE)
                    findViewById<View>(R.id.proj_budget_value).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.proj_budget_value).text = details.budget
                    if (budgetTypeValue == "total_project_cost") {
                        findViewById<TextView>(R.id.proj_budget_label).setText(R.string.zohoinvoice_android_projectdetails_budgetamount)
                    } else {
                        findViewById<TextView>(R.id.proj_budget_label).setText(R.string.zohoinvoice_android_project_budgethours)
                    }
                } else {
                    findViewById<View>(R.id.proj_budget).setVisibility(View.GONE)
                }
            }
        } else {
            findViewById<View>(R.id.proj_budget_type).setVisibility(View.GONE)
            findViewById<View>(R.id.proj_budget).setVisibility(View.GONE)
        }

        val inflater = getLayoutInflater()
        var count = 0
        // Each task row gets id count+1 before insertion, so the third task has id 3 and index 2.
        // onCreateTask and onDeleteTask subtract one from that id to reach the list entry.
        for (task in details.tasks!!) {
            val innerLayout = inflater.inflate(R.layout.task_list, null) as LinearLayout
            val position = ++count
            innerLayout.setId(position)
            val delete = innerLayout.findViewById<ImageView>(R.id.remove_icon)
            // The delete icon is made visible only for the exact role "Admin". Other roles keep
            // whatever visibility the row layout sets.
            if ("Admin" == InvoiceUtil.getUserRole(this)) {
                delete.setVisibility(View.VISIBLE)
            }
            innerLayout.findViewById<TextView>(R.id.task_name).text = task.taskName
            // A task's rate is shown only for "based_on_task_hours" billing, and only when it is
            // non-empty. For other billing types the amount view is removed.
            if ("based_on_task_hours" == details.billing_type) {
                if (!StringUtil.isEmptyValue(task.taskRate)) {
                    innerLayout.findViewById<TextView>(R.id.task_amount).text = task.taskRate
                }
            } else {
                innerLayout.findViewById<TextView>(R.id.task_amount).visibility = View.GONE
            }
            if (StringUtil.isEmptyValue(task.taskDescription)) {
                innerLayout.findViewById<TextView>(R.id.task_desc).visibility = View.GONE
            } else {
                innerLayout.findViewById<TextView>(R.id.task_desc).text = task.taskDescription
            }
            // A failure to insert one task row shows a toast and moves on to the next task instead
            // of stopping the screen.
            try {
                tasksList!!.addView(innerLayout, count - 1)
            } catch (exception: Exception) {
                Toast.makeText(applicationContext, R.string.task_add_exception_message, Toast.LENGTH_SHORT).show()
            }
        }

        var userCount = 0
        // User rows use the same position+1 id scheme as task rows, which onCreateUser and
        // onDeleteUser rely on.
        for (user in details.users!!) {
            val layout = inflater.inflate(R.layout.user_list, null) as LinearLayout
            val userPosition = ++userCount
            layout.setId(userPosition)
            val deleteUser = layout.findViewById<ImageView>(R.id.remove_icon)
            if ("Admin" == InvoiceUtil.getUserRole(this)) {
                deleteUser.setVisibility(View.VISIBLE)
            }
            layout.findViewById<TextView>(R.id.userName).text = user.name
            layout.findViewById<TextView>(R.id.role).text = "(" + user.userRoleFormatted + ")"
            layout.findViewById<TextView>(R.id.email).text = user.email
            // The formatted user rate is shown only for "based_on_staff_hours" billing and a
            // non-empty rate. In every other case the rate view is hidden.
            if ("based_on_staff_hours" == details.billing_type) {
                if (!StringUtil.isEmptyValue(user.userRate)) {
                    layout.findViewById<TextView>(R.id.rate).text = user.userRateFormatted
                } else {
                    layout.findViewById<View>(R.id.rate).visibility = View.GONE
                }
            } else {
                layout.findViewById<View>(R.id.rate).visibility = View.GONE
            }
            usersList!!.addView(layout, userCount - 1)
        }

        progressBar.setVisibility(View.GONE)
        scrollView.setVisibility(View.VISIBLE)
        // The menu depends on scrollView being visible, so it has to be rebuilt once the content
        // is shown.
        invalidateOptionsMenu()
        val customFieldsList = details.customFields
        val customFields = findViewById<LinearLayout>(R.id.custom_fields)

        if (customFieldsList != null && !customFieldsList.isEmpty()) {
            customFieldsAdapter = CustomFieldsHelper(customFieldsList, customFields, this)
            customFieldsAdapter!!.setListener(this)
            customFieldsAdapter!!.renderFields()
        } else {
            moreInfoCard.setVisibility(View.GONE)
        }
        setupTasksToolbar()
    }

    /**
     * Adds the tasks toolbar action only when the project has an id, a task helper is bound and
     * the task module is enabled for the user's task permission.
     */
    fun setupTasksToolbar() {
        if (projectDetails?.project_id != null) {
            taskHelper.orElse(null)?.let { helper ->
                if (helper.isTaskModuleEnabled(this, PermissionChecker.getModulePermission(this, "task_permission"))) {
                    findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.let { toolbar ->
                        helper.setupToolbar(
                            lifecycleScope,
                            this,
                            toolbar,
                            7,
                            "project",
                            projectDetails!!.project_id,
                            resources.getString(R.string.zohoinvoice_android_common_tasks),
                            androidx.compose.foundation.lazy.staggeredgrid.TasksChangedCallback(this, 1),
                            HomeFragmentCallbacks(this, 2)
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the task editor. The add row starts a new task with request 2. A task row opens that
     * task for editing with request 3, found through its position+1 view id. Users without project
     * permission get no response.
     */
    fun onCreateTask(view: View) {
        if (PermissionChecker.hasPermission(this, "project_permission")) {
            val intent = Intent(this, CreateTaskActivity::class.java)
            var requestCode = 2
            // Task rows carry their list position + 1 as view id.
            if (view.getId() != R.id.add_tasks) {
                intent.putExtra("task", projectDetails!!.tasks[view.getId() - 1])
                requestCode = 3
            }
            intent.putExtra("isFromProjectCreation", false)
            intent.putExtra("project_id", projectDetails!!.project_id)
            intent.putExtra("projectName", projectDetails!!.project_name)
            intent.putExtra("currencyCode",projectDetails!!.currencyCode)
            intent.putExtra(BundleKeys.BILLING_TYPE,projectDetails!!.billing_type)
            intent.putExtra("budgetType",projectDetails!!.budgetType_value)
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Same pattern for users: the add row starts request 5, a user row edits that user with
     * request 6, and both are gated by project permission.
     */
    fun onCreateUser(view: View) {
        if (PermissionChecker.hasPermission(this, "project_permission")) {
            val intent = Intent(this, CreateProjectUserActivity::class.java)
            var requestCode = 5
            // User rows carry their list position + 1 as view id.
            if (view.getId() != R.id.add_users) {
                intent.putExtra("user", projectDetails!!.users[view.getId() - 1])
                requestCode = 6
            }
            intent.putExtra("isFromProjectCreation", false)
            intent.putExtra("project_id", projectDetails!!.project_id)
            intent.putExtra("projectName", projectDetails!!.project_name)
            intent.putExtra("currencyCode",projectDetails!!.currencyCode)
            intent.putExtra(BundleKeys.BILLING_TYPE,projectDetails!!.billing_type)
            intent.putExtra("budgetType",projectDetails!!.budgetType_value)
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Asks for confirmation first. The row index is read only when the user confirms, from the
     * view two levels above the clicked icon, minus one to undo the position+1 id.
     */
    fun onDeleteTask(view: View) {
        val listener = DialogInterface.OnClickListener { _, _ ->
            selectedTaskIndex = (view.parent.parent as View).getId() - 1
            // The stored index is used again in onReceiveResult to drop the same task from the
            // local list, which avoids a refetch.
            val taskID = projectDetails!!.tasks[selectedTaskIndex].taskID
            serviceIntent.putExtra("entity", 62)
            serviceIntent.putExtra("taskID", taskID)
            serviceIntent.putExtra("project_id", projectDetails!!.project_id)
            startService(serviceIntent)
            progressDialog.show()
        }

        AlertDialogFactory.createDeleteConfirmDialog(this, R.string.zohoinvoice_android_project_task_delete_title, listener).show()
    }

    /**
     * Mirrors onDeleteTask for users. It sends entity 150 with the user id and keeps the index for
     * the local removal.
     */
    fun onDeleteUser(view: View) {
        val listener = DialogInterface.OnClickListener { _, _ ->
            selectedUserIndex = (view.parent.parent as View).getId() - 1
            val userID = projectDetails!!.users[selectedUserIndex].user_id
            serviceIntent.putExtra("entity", 150)
            serviceIntent.putExtra("userID", userID)
            serviceIntent.putExtra("project_id", projectDetails!!.project_id)
            startService(serviceIntent)
            progressDialog.show()
        }

        AlertDialogFactory.createMessageDeleteDialog(this, R.string.zb_project_user_delete,
                R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, listener).show()
    }

    /**
     * Same launch as menu item 1. Request code 4 makes onActivityResult refetch as soon as time is
     * saved.
     */
    fun onLogTimeClicked(view: View) {
        val intent = Intent(this, LogTimeActivity::class.java)
        intent.putExtra("project", projectDetails)
        startActivityForResult(intent, 4)
    }

    /**
     * Keeps the loaded project across recreation. onCreate reads it back under the same "project"
     * key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("project", projectDetails)
    }

    companion object {
        /**
         * Starting value of both selected-row indexes.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Handles service replies. Code 3 is success and branches on which key the bundle carries.
     * Code 2 is failure and goes to handleNetworkError. The bundle is assumed non-null.
     */
    override fun onReceiveResult(resultCode: Int, bundle: Bundle?) {
        val resultData = bundle!!
        when (resultCode) {
            3 -> {
                progressDialog.cancel()

                if (resultData.containsKey("project_details")) {
                    // A fetched project replaces the current one entirely and is redrawn.
                    projectDetails = resultData.getSerializable("project_details") as ProjectDetails?
                    populateDetails()
                } else if (resultData.containsKey("responseStatus")) {
                    val status = resultData.getSerializable("responseStatus") as ResponseStatus
                    val action = status.action
                    // A status reply flips the local status between the active and inactive
                    // strings without refetching. For example, "Active" becomes "Inactive", and
                    // the menu then offers "Mark as active".
                    projectDetails!!.status = if (projectDetails!!.status == resources.getString(R.string.zb_bank_active_status)) resources.getString(R.string.zb_bank_inactive_status) else resources.getString(R.string.zb_bank_active_status)
                    invalidateOptionsMenu()
                    // Result 4 tells the screen that opened this one that something changed.
                    setResult(4)

                    if (!TextUtils.isEmpty(action)) {
                        InvoiceUtil.trackEvent(
                            resources.getString(R.string.ga_category_project),
                            projectDetails!!.billing_type,
                            action
                        )
                    }
                    val successDialog = AlertDialogFactory.createOkDialog(this, status.message)
                    // show() can throw BadTokenException when the window is no longer valid. It is
                    // caught and the rest of the reply is dropped.
                    try {
                        successDialog.show()
                    } catch (_: WindowManager.BadTokenException) {
                        return
                    }
                } else if (resultData.containsKey("clonedProjectDetails")) {
                    // A clone opens a new instance of this screen with the cloned project as its
                    // "project" extra, so that screen draws it without a fetch.
                    val projectDetailsIntent = Intent(this, ProjectDetailsActivity::class.java)
                    projectDetailsIntent.putExtra(
                        "project",
                        resultData.getSerializable("clonedProjectDetails")
                    )
                    startActivity(projectDetailsIntent)
                } else if (resultData.containsKey("isProjectDeleted")) {
                    if (resultData.getBoolean("isProjectDeleted")) {
                        val successDialog = AlertDialogFactory.createOkDialog(this, getString(R.string.zohoinvoice_android_project_projectDetails_deletedMsg))
                        // Once the user closes the "deleted" message, finishOnDismissListener
                        // closes this screen.
                        successDialog.setOnDismissListener(finishOnDismissListener)
                        try {
                            successDialog.show()
                        } catch (_: WindowManager.BadTokenException) {
                            return
                        }
                    }
                } else if (resultData.containsKey("isTaskDeleted")) {
                    // The confirmed task is removed at selectedTaskIndex. If the index is out of
                    // range, a toast is shown and the list is redrawn unchanged.
                    if (resultData.getBoolean("isTaskDeleted")) {
                        val task = projectDetails!!.tasks
                        try {
                            task!!.removeAt(selectedTaskIndex)
                        } catch (exception: Exception) {
                            Toast.makeText(applicationContext, R.string.task_remove_exception_message, Toast.LENGTH_SHORT).show()
                        }
                        projectDetails!!.tasks = task
                        populateDetails()
                    }
                } else if (resultData.containsKey("isUserDeletedFromProject") &&
                    resultData.getBoolean("isUserDeletedFromProject")) {
                    val user = projectDetails!!.users
                    try {
                        user!!.removeAt(selectedUserIndex)
                    } catch (exception: Exception) {
                        Toast.makeText(applicationContext, R.string.user_remove_exception_message, Toast.LENGTH_SHORT).show()
                    }
                    projectDetails!!.users = user
                    populateDetails()
                }
            }
            2 -> {
                // The dialog is dismissed only if it is showing, because fetches show the progress
                // bar rather than this dialog.
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                handleNetworkError(resultData.getInt("errorCode"), resultData.getString("errormessage"))
            }
        }
    }

    /**
     * Rebuilds the whole menu each time. It stays empty while the content is hidden, during a
     * load, because the code below needs a loaded project.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.clear()

        if (scrollView.getVisibility() == View.VISIBLE) {
            // Unbilled hours are split on ":". For "02:30", 2 > 0 adds "Create Invoice". "00:00"
            // adds it only for fixed-cost projects. A value without a colon would fail on
            // statusList[1].
            val statusList = projectDetails!!.unBilledHours.split(":")

            menu.add(Menu.NONE, 1, 0, resources.getString(R.string.zohoinvoice_android_project_logtime)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            menu.add(Menu.NONE, 0, 0, resources.getString(R.string.zohoinvoice_android_project_edit_title)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            if ((statusList[0].toInt() > 0 || statusList[1].toInt() > 0)
                    || projectDetails!!.billing_type == "fixed_cost_for_project")
                menu.add(Menu.NONE, 3, 0, resources.getString(R.string.zohoinvoice_android_customer_menu_createinvoice)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            menu.add(Menu.NONE, 4, 0, resources.getString(R.string.zohoinvoice_android_common_clone)).setIcon(R.drawable.ic_zb_clone).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            menu.add(Menu.NONE, 2, 0, resources.getString(R.string.zohoinvoice_android_common_items_msg)).setIcon(R.drawable.zf_ic_delete_filled).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            // The label follows the current status: active projects offer "Mark as inactive",
            // others "Mark as active". Item 5 sends the opposite flag.
            menu.add(Menu.NONE, 5, 0, if (projectDetails!!.status == resources.getString(R.string.zb_bank_active_status)) resources.getString(R.string.zb_common_markasinactive) else resources.getString(R.string.zb_common_markasactive)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)

            // The retainer item (6) appears only when the retainer_invoices module can be
            // accessed.
            if (FeatureAccess.canAccessModule(this, "retainer_invoices")) {
                menu.add(Menu.NONE, 6, 0, resources.getString(R.string.zb_create_retainer)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
            taskHelper.orElse(null)?.let { helper ->
                if (helper.isTaskModuleEnabled(this, PermissionChecker.getModulePermission(this, "task_permission"))) {
                    menu.add(Menu.NONE, 7, 0, resources.getString(R.string.zohoinvoice_android_common_tasks)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)

                    // The toolbar item with id 7 is the one placed by setupTasksToolbar, not the
                    // overflow item added just above.
                    if (taskMenuPending) {
                        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.let { toolbar ->
                            val tasksItem = toolbar.menu.findItem(7)
                            taskHelper.orElse(null)?.updateTasksMenuItem(
                                this,
                                tasksItem,
                                taskMenuFlag,
                                resources.getString(R.string.zohoinvoice_android_common_tasks)
                            )
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Every branch falls through to super.onOptionsItemSelected, so the return value is always
     * whatever the base class reports.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> finish()
            0 -> {
                val intent = Intent(this, CreateProjectActivity::class.java)
                intent.putExtra("project_id", projectDetails!!.project_id)
                // Source and contact id are passed to the editor only when source is exactly
                // "from_contact_details" and both values are non-empty.
                if (source.isNullOrEmpty().not() && contactId.isNullOrEmpty().not() && source == "from_contact_details"){
                    intent.putExtra("source", source)
                    intent.putExtra("contact_id", contactId)
                }
                // A non-empty projectId overwrites the project_id extra put two lines above.
                if (!projectId.isNullOrEmpty()){
                    intent.putExtra("project_id", projectId)
                }
                startActivityForResult(intent, 1)
            }

            1 -> {
                val intent2 = Intent(this, LogTimeActivity::class.java)
                intent2.putExtra("project", projectDetails)
                startActivityForResult(intent2, 4)
            }

            // Deletion goes through projectActionListener only after the user confirms.
            2 -> AlertDialogFactory.createDeleteConfirmDialog(this, R.string.zohoinvoice_android_project_delete_title, projectActionListener).show()

            3 -> {
                val bundle = Bundle()
                bundle.putString("project_id", projectDetails!!.project_id)
                bundle.putBoolean("is_from_project_details", true)
                val contactsPreferenceFragment = ProjectPreferenceFragment()
                contactsPreferenceFragment.setArguments(bundle)
                contactsPreferenceFragment.show(supportFragmentManager, "projects_preference_fragment")
            }

            4 -> {
                // The clone dialog cannot be cancelled by tapping outside. The name and
                // description typed in it are read by ProjectSaveDialogListener when Clone is
                // pressed.
                val popupView = LayoutInflater.from(this).inflate(R.layout.project_clone_popup, null)
                val alertDialogBuilder = AlertDialog.Builder(this)
                alertDialogBuilder.setView(popupView)
                val name = popupView.findViewById<EditText>(R.id.name)
                val desc = popupView.findViewById<EditText>(R.id.desc)
                alertDialogBuilder
                        .setCancelable(false)
                        .setPositiveButton(resources.getString(R.string.zohoinvoice_android_common_clone), ProjectSaveDialogListener(this, name, desc))
                        .setNegativeButton(resources.getString(R.string.zohoinvoice_android_common_cancel), CancelDialogListener())

                val cloneDialog = alertDialogBuilder.create()
                cloneDialog.setTitle(resources.getString(R.string.zohoinvoice_android_common_clone))
                cloneDialog.show()
            }

            5 -> {
                // markAsActive is true when the current status is anything other than the active
                // string. The reply is handled by the responseStatus branch of onReceiveResult.
                serviceIntent.putExtra("entity", 292)
                serviceIntent.putExtra("entity_id", projectDetails!!.project_id)
                serviceIntent.putExtra("markAsActive", projectDetails!!.status != resources.getString(R.string.zb_bank_active_status))
                // When opened from a contact, the current project and contact id go along as well.
                if (source.isNullOrEmpty().not() && contactId.isNullOrEmpty().not()) {
                    serviceIntent.putExtra("source", source)
                    serviceIntent.putExtra("contact_id", contactId)
                    serviceIntent.putExtra("project", projectDetails)
                }
                startService(serviceIntent)
                progressDialog.show()
            }
            6 -> {
                val intent = Intent(this, CreateTransactionActivity::class.java)
                intent.putExtra("entity", "retainer_invoices")
                intent.putExtra("parent_module", "projects")
                intent.putExtra("parent_transaction_id", projectDetails!!.project_id)
                startActivityForResult(intent, 70)
            }
            // Item 7 opens the task helper's task-creation flow for this project. It needs a
            // non-null project id, and a missing project name becomes an empty title.
            7 -> {
                projectDetails?.let { details ->
                    val entityId = details.project_id
                    if (entityId != null) {
                        val title = details.project_name ?: ""
                        val customerId = details.customer_id
                        val customerName = details.customer_name
                        taskHelper.orElse(null)?.showTaskCreation(
                            supportFragmentManager,
                            "project",
                            entityId,
                            title,
                            customerId,
                            customerName,
                            ActionRunnable(this, 1)
                        )
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
