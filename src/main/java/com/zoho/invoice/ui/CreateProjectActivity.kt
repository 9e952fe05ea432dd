/*
 * Hosts the form that creates or edits a project: name, customer, billing method and rate, an
 * optional budget, currency, custom fields, and lists of tasks and users. onCreate builds a
 * ProjectCreationState, gives it the API controller, preferences and database accessor, and
 * attaches this activity as its view. loadProjectData then requests the form data and draws the
 * task and user lists. Spinner listeners keep the cost and budget rows and labels in step with the
 * billing method, budget type and currency. Child screens return tasks and users through
 * onActivityResult, the background service reports customer lookups and deletions through
 * onReceiveResult, and Save validates the form, copies it into the shared projectDetails and posts
 * it.
 */
package com.zoho.invoice.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge

import com.android.volley.Request
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.details.ui.MultiActionCallback
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.compose.components.ProjectUserLaunchAction
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.list.ProjectsList
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.model.projects.ProjectUser
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.modules.settings.organizationProfile.PortalClickListener
import com.zoho.invoice.modules.transactions.common.details.DetailsDialogClickListener
import com.zoho.invoice.modules.transactions.common.details.ProjectDialogClickListener
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R

import adapters.ColoredSpinnerAdapter
import app.attachments.AttachmentCustomFieldHandler
import app.common.ItemSelectionListener
import database.DatabaseAccessor
import app.databinding.CreateProjectBinding
import demo.DemoSignupBottomSheet
import permissions.PermissionChecker
import project.ProjectCreationState
import project.ProjectView
import app.sync.ProviderBatchWriter
import util.FeatureAccess


class CreateProjectActivity : DefaultActivity(), ProjectView, CustomFieldRenderer.CustomFieldCoupler,
    AttachmentCustomFieldHandler.AttachmentCustomFieldView, ItemSelectionListener {

    /**
     * View binding for the layout. onCreate sets it before anything reads it, and every access
     * goes through a safe call, so a missing view is skipped rather than thrown on.
     */
    var binding: CreateProjectBinding? = null
    /**
     * Created by setupCustomFields only when the presenter has at least one custom field. Save
     * reads the entered values back through it, so with no fields it stays null and customFields
     * is saved as null.
     */
    var customFieldHelper: CustomFieldRenderer? = null
    /**
     * Created lazily by onFieldSelected the first time an attachment custom field is chosen.
     * Activity results 42 to 46 and permission results 42 and 43 are forwarded to it, and do
     * nothing while it is null.
     */
    var attachmentHandler: AttachmentCustomFieldHandler? = null
    /**
     * Shared form state (projectDetails, currencies, add or edit mode, selected row indexes,
     * change flag) that the listeners, callbacks and save all read and write. onCreate assigns it
     * only after it is fully wired.
     */
    var presenter: ProjectCreationState? = null
    /**
     * Service intent reused for every customer lookup. It carries a result receiver whose callback
     * is this activity, and fetchEntityDetails overwrites the entity extras before each start.
     */
    var serviceIntent: Intent? = null
    /**
     * Customer picker. Save requires both its visible input text and a stored customer_id, so it
     * is checked alongside projectDetails.
     */
    var contactAutocomplete: AutocompleteField? = null

    /**
     * Reacts to the currency spinner. The position indexes presenter.currencies directly; this
     * holds because populateCurrencies builds the spinner names in the same order as that list.
     */
    val currencySelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            presenter?.projectDetails?.currencyCode = presenter?.currencies?.get(position)?.currency_code
            // Billing positions 0 and 1 (fixed cost and project hours, as mapped on save) are the
            // only ones with a project cost row. Its label is rebuilt with the new code: picking
            // the EUR entry gives the cost or hourly rate label with EUR.
            if (binding?.billValue?.selectedItemPosition == 0) {
                binding?.projCostLabel?.text = getString(
                    R.string.zohoinvoice_android_project_cost,
                    presenter?.projectDetails?.currencyCode
                )
            } else if (binding?.billValue?.selectedItemPosition == 1) {
                binding?.projCostLabel?.text = getString(
                    R.string.zohoinvoice_android_project_hourrate,
                    presenter?.projectDetails?.currencyCode
                )
            }
            // Only the cost budget (type position 0) shows a currency in its label; the hours
            // types carry none, so they are left alone.
            if (binding?.budgetTypeValue?.selectedItemPosition == 0) {
                binding?.budgetLabel?.text = getString(
                    R.string.zohoinvoice_android_project_cost,
                    presenter?.projectDetails?.currencyCode
                )
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Reacts to the budget type spinner, but only while the budget switch is checked; with the
     * switch off nothing here changes.
     */
    val budgetTypeListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (binding?.budgetValue?.isChecked == true) {
                // Positions 2 and 3 (hours per task and hours per staff on save) take no single
                // amount, so the amount row is hidden.
                if (position != 0 && position != 1) {
                    binding?.budgetAmountView?.visibility = View.GONE
                } else {
                    binding?.budgetAmountView?.visibility = View.VISIBLE
                    if (position == 0) {
                        // An empty or missing project currency falls back to the base currency
                        // from preferences, so the label never shows a blank code.
                        val currencyCode = presenter?.projectDetails?.currencyCode?.takeIf { it.isNotEmpty() }
                            ?: PreferenceUtil.getBaseCurrencyCode(applicationContext)
                        val label = resources.getString(R.string.zohoinvoice_android_project_cost, currencyCode)
                        binding?.budgetLabel?.text = label
                        // Cost accepts decimals, while hours at position 1 accept whole numbers
                        // only.
                        binding?.budgetCost?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    } else {
                        binding?.budgetLabel?.setText(R.string.zohoinvoice_android_project_budgethours)
                        binding?.budgetCost?.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                    // Reloads the stored budget_value every time the type changes, so text typed
                    // under the previous type is discarded.
                    binding?.budgetCost?.setText(presenter?.projectDetails?.budget_value)
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Reacts to the billing method spinner, showing or hiding the project cost row and, depending
     * on the budget settings, the budget amount row.
     */
    val billingMethodListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Fixed cost (position 0) together with a checked cost budget hides the budget amount
            // row. Any other method with a checked cost or hours budget brings the row back below.
            if (position == 0 && binding?.budgetValue?.isChecked == true &&
                binding?.budgetTypeValue?.selectedItemPosition == 0
            ) {
                if (binding?.budgetAmountView?.visibility == View.VISIBLE) {
                    binding?.budgetAmountView?.visibility = View.GONE
                }
            } else if (position != 0) {
                if (binding?.budgetValue?.isChecked == true) {
                    if (binding?.budgetTypeValue?.selectedItemPosition == 0 ||
                        binding?.budgetTypeValue?.selectedItemPosition == 1
                    ) {
                        binding?.budgetAmountView?.visibility = View.VISIBLE
                        if (binding?.budgetTypeValue?.selectedItemPosition == 0) {
                            val currencyCode = presenter?.projectDetails?.currencyCode?.takeIf { it.isNotEmpty() }
                                ?: PreferenceUtil.getBaseCurrencyCode(applicationContext)
                            val label = resources.getString(R.string.zohoinvoice_android_project_cost, currencyCode)
                            binding?.budgetLabel?.text = label
                        }
                    }
                }
            }
            // Only fixed cost (0) and project hours (1) take a project-wide figure. Task and staff
            // hours (2, 3) show rates on the rows in the lists instead, so the cost row is hidden.
            if (position != 0 && position != 1) {
                binding?.projCostView?.visibility = View.GONE
            } else {
                binding?.projCostView?.visibility = View.VISIBLE
                val currencyCode = presenter?.projectDetails?.currencyCode?.takeIf { it.isNotEmpty() }
                    ?: PreferenceUtil.getBaseCurrencyCode(applicationContext)
                // Position 0 labels the figure as a cost and position 1 as an hourly rate, both
                // with the project or base currency code.
                val label = if (position == 0) {
                    resources.getString(R.string.zohoinvoice_android_project_cost, currencyCode)
                } else {
                    resources.getString(R.string.zohoinvoice_android_project_hourrate, currencyCode)
                }
                binding?.projCostLabel?.text = label
                // Refills the field from the stored rate_value, dropping any edit made before the
                // method changed.
                binding?.projCostValue?.setText(presenter?.projectDetails?.rate_value)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Listener objects are built once with this activity and attached to the views in onCreate
     * before loadProjectData runs.
     */
    val budgetCheckedListener = ProjectBudgetToggleListener(this)
    val upgradeDialogListener = CreateProjectDialogListener(this, 0)
    val contactSupportDialogListener = DetailsDialogClickListener(this, 1)
    val projectDialogListener = ProjectDialogClickListener(this, 1)

    companion object {
        // Read by CreateProjectBackCallback.
        const val DEFAULT_VALUE = 0

        // Runs proceed only outside demo mode. The demo flag is read once from preferences,
        // defaulting to false, and cached in DemoDataUtil.demoModeCache so later calls skip the
        // read. In demo mode a signup bottom sheet is shown and proceed is never called. All four
        // task and user add and delete handlers go through here.
        @JvmStatic
        fun checkDemoModeThen(context: CreateProjectActivity, proceed: () -> Any?) {
            if (DemoDataUtil.demoModeCache == null) {
                DemoDataUtil.demoModeCache = context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_demo_mode", false)
            }
            if (DemoDataUtil.demoModeCache!!) {
                val fragmentManager = context.supportFragmentManager
                val bundle = Bundle()
                bundle.putBoolean("isFromUserAction", false)
                val bottomSheet = DemoSignupBottomSheet()
                bottomSheet.arguments = bundle
                bottomSheet.show(fragmentManager, "DemoSignupBottomSheet")
                return
            }
            proceed()
        }
    }

    override fun onDialogDismissed() {}

    /**
     * Supplies the regular Roboto typeface from CompanyUtil to the components coupled to this
     * activity.
     */
    override fun getTypeface(): Typeface {
        return CompanyUtil.getRobotoRegularTypeface(this)
    }

    override fun onAttachmentClicked(attachment: AttachmentDetails, attachmentIndex: Int) {}

    /**
     * Fills the currency spinner from presenter.currencies. The preselected entry matches
     * projectDetails.currencyCode when a code is set, otherwise the base currency, otherwise index
     * 0; if several match, the last one wins. For example, with [USD base, EUR] and no code it
     * selects 0, and with code EUR it selects 1. An empty list leaves the picker hidden.
     */
    override fun populateCurrencies() {
        val currencies = presenter?.currencies!!
        val names = arrayOfNulls<String>(currencies.size)
        var selectedIndex = 0
        for (index in 0 until currencies.size) {
            if (presenter?.projectDetails?.currencyCode != null) {
                if (presenter?.projectDetails?.currencyCode == currencies[index].currency_code) {
                    selectedIndex = index
                }
            } else if (currencies[index].is_base_currency) {
                selectedIndex = index
            }
            names[index] = currencies[index].currency_name_formatted
        }
        if (currencies.size > 0) {
            val adapter = ColoredSpinnerAdapter(this, names, false, null, null, null, null)
            binding?.contactMultiCurrencySpinner?.adapter = adapter
            // The selection is applied without animation and before the listener is attached.
            binding?.contactMultiCurrencySpinner?.setSelection(selectedIndex, false)
            binding?.contactMultiCurrencySpinner?.onItemSelectedListener = currencySelectedListener
            binding?.contactMultiCurrencySpinnerLayout?.visibility = View.VISIBLE
        }
    }

    override fun onValueSelected(selectedValue: String) {}

    override fun onToggle(enabled: Boolean) {}

    override fun onAttachmentAction(attachment: AttachmentDetails, attachmentIndex: Int) {}

    override fun onImageCropped(sourceUri: String, destinationUri: Uri, attachmentIndex: Int) {}

    /**
     * Starts loading the form. It sends request 393 through the presenter's API controller, with
     * project_id appended in edit mode, and shows the progress bar. It then sets up the currency
     * picker and redraws the task and user lists. It runs again after a user or task deletion,
     * which re-sends the request.
     */
    fun loadProjectData() {
        if (PreferenceUtil.isBudgetSupported(this)) {
            binding?.budgetValue?.isChecked = false
            binding?.budgetValue?.visibility = View.GONE
        }
        val presenter = presenter
        if (presenter != null && presenter.isAddMode) {
            presenter.mAPIRequestController.sendGETRequest(393, "", "&formatneeded=true")
            presenter.mView?.showProgressBar(true)
        } else if (presenter != null) {
            val additionalParams = "&project_id=" + presenter.projectId + "&formatneeded=true"
            presenter.mAPIRequestController.sendGETRequest(393, "", additionalParams)
            presenter.mView?.showProgressBar(true)
        }
        // The currency picker appears only with the multi-currency customer feature. When no
        // currencies are cached locally, they are requested with tag 8 at high priority, and
        // notifySuccessResponse fills the spinner when that reply arrives.
        if (presenter != null && FeatureAccess.hasMultiCurrencyCustomers(presenter.mSharedPreference)) {
            val currencies = presenter.currencies
            if (currencies != null && currencies.isEmpty()) {
                progressDialog?.show()
                presenter.mAPIRequestController.sendGETRequest(
                    8,
                    priority = Request.Priority.HIGH,
                    requestCode = 0
                )
            } else {
                populateCurrencies()
            }
        } else {
            // Without the feature the picker stays hidden, and that also makes save skip setting
            // currencyID.
            binding?.contactMultiCurrencySpinnerLayout?.visibility = View.GONE
        }
        // The lists are drawn from whatever projectDetails holds now, whether restored state or
        // still empty.
        populateTasksAndUsers()
        binding?.invoiceScrollview?.visibility = View.VISIBLE
    }

    /**
     * Rebuilds both lists from projectDetails. Existing rows are removed first so repeated calls
     * do not duplicate them. Each row gets view id index + 1 (the first task is 1), which the
     * replace and delete paths turn back into a list index.
     */
    fun populateTasksAndUsers() {
        binding?.tasksList?.removeAllViews()
        binding?.usersList?.removeAllViews()
        binding?.usersCard?.visibility = View.VISIBLE
        binding?.tasksCard?.visibility = View.VISIBLE
        binding?.tasksLabel?.text = resources.getString(R.string.zohoinvoice_android_project_tasks)
        binding?.usersLabel?.text = resources.getString(R.string.zohoinvoice_android_project_users)
        val role = InvoiceUtil.getUserRole(this)
        // Staff roles cannot add tasks. The border becomes INVISIBLE rather than GONE, so it keeps
        // its space in the layout.
        if (resources.getString(R.string.zohoinvoice_android_user_role_staff_timesheet) == role ||
            resources.getString(R.string.zohoinvoice_android_user_role_staff) == role
        ) {
            binding?.addTasks?.visibility = View.GONE
            binding?.topBorder?.visibility = View.INVISIBLE
        } else {
            binding?.addTasks?.visibility = View.VISIBLE
            binding?.topBorder?.visibility = View.VISIBLE
        }
        // Adding users depends on the project permission check, separate from the role check
        // above.
        if (PermissionChecker.hasPermission(this, "project_permission")) {
            binding?.addUsers?.visibility = View.VISIBLE
            binding?.topUserBorder?.visibility = View.VISIBLE
        } else {
            binding?.addUsers?.visibility = View.GONE
            binding?.topUserBorder?.visibility = View.INVISIBLE
        }
        val layoutInflater = getLayoutInflater()
        presenter?.projectDetails?.tasks?.let { taskList ->
            taskList.forEachIndexed { index, item ->
                val taskLayout = layoutInflater.inflate(
                    R.layout.task_list,
                    null
                ) as LinearLayout
                taskLayout.setId(index + 1)
                val removeIcon = taskLayout.findViewById<View>(R.id.remove_icon) as ImageView
                // The remove icon on each row is shown only for the Admin role.
                if ("Admin" == InvoiceUtil.getUserRole(this)) {
                    removeIcon.visibility = View.VISIBLE
                }
                (taskLayout.findViewById<View>(R.id.task_name) as TextView).text = item.taskName
                // A task's own rate is shown only when billing is by task hours and the rate is
                // non-empty; for other methods the amount column is removed.
                if ("based_on_task_hours" == presenter?.projectDetails?.billing_type) {
                    if (!StringUtils.isNullOrEmpty(item.taskRate)) {
                        (taskLayout.findViewById<View>(R.id.task_amount) as TextView).text = item.taskRate
                    }
                } else {
                    (taskLayout.findViewById<View>(R.id.task_amount) as TextView).visibility = View.GONE
                }
                if (StringUtils.isNullOrEmpty(item.taskDescription)) {
                    (taskLayout.findViewById<View>(R.id.task_desc) as TextView).visibility = View.GONE
                } else {
                    (taskLayout.findViewById<View>(R.id.task_desc) as TextView).text = item.taskDescription
                }
                // A failed insert shows a toast and the loop carries on with the next task.
                try {
                    binding?.tasksList?.addView(taskLayout, index)
                } catch (e: Exception) {
                    Toast.makeText(
                        applicationContext,
                        R.string.task_add_exception_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        presenter?.projectDetails?.users?.let { userList ->
            userList.forEachIndexed { index, item ->
                val userLayout = layoutInflater.inflate(
                    R.layout.user_list,
                    null
                ) as LinearLayout
                userLayout.setId(index + 1)
                val removeIcon = userLayout.findViewById<View>(R.id.remove_icon) as ImageView
                if ("Admin" == InvoiceUtil.getUserRole(this)) {
                    removeIcon.visibility = View.VISIBLE
                }
                (userLayout.findViewById<View>(R.id.userName) as TextView).text = item.name
                (userLayout.findViewById<View>(R.id.role) as TextView).text = "(${item.userRoleFormatted})"
                (userLayout.findViewById<View>(R.id.email) as TextView).text = item.email
                // A user's rate appears only when billing is by staff hours and the user has a
                // rate; otherwise the rate view is removed.
                if ("based_on_staff_hours" == presenter?.projectDetails?.billing_type) {
                    if (!StringUtils.isNullOrEmpty(item.userRate)) {
                        (userLayout.findViewById<View>(R.id.rate) as TextView).text = item.userRateFormatted
                    } else {
                        userLayout.findViewById<View>(R.id.rate).visibility = View.GONE
                    }
                } else {
                    userLayout.findViewById<View>(R.id.rate).visibility = View.GONE
                }
                // Unlike the task rows, a failure while adding a user row is not caught.
                binding?.usersList?.addView(userLayout, index)
            }
        }
    }

    /**
     * Redraws the lists from the in-memory projectDetails without contacting the server.
     */
    override fun onRefresh() {
        populateTasksAndUsers()
    }

    override fun onTableEntityChanged(index: Int, tableEntity: String) {}

    override fun onCustomFieldSelected(selectedId: String?, isCreateNew: Boolean) {}

    /**
     * Copies projectDetails into the form. The stored billing_type is mapped to its display label,
     * and that label's position in the billing spinner's adapter is selected, so this depends on
     * the adapter holding those same strings. For example, based_on_task_hours maps to the task
     * hours label, which save maps back from position 2.
     */
    override fun bindProjectDetails() {
        val projectDetails = presenter?.projectDetails ?: return

        binding?.projValue?.setText(projectDetails.project_name)
        binding?.projCostValue?.setText(projectDetails.rate_value)
        binding?.descValue?.setText(projectDetails.description)

        // Set billing method spinner
        val billingType = mapOf<String?, String>(
            "fixed_cost_for_project" to getString(R.string.zohoinvoice_android_project_billing_method_fcp),
            "based_on_project_hours" to getString(R.string.zohoinvoice_android_project_billing_method_bph),
            "based_on_task_hours" to getString(R.string.zohoinvoice_android_project_billing_method_bth),
            "based_on_staff_hours" to getString(R.string.zohoinvoice_android_project_billing_method_bsh)
        )[projectDetails.billing_type]
        @Suppress("UNCHECKED_CAST")
        val position = (binding?.billValue?.adapter as ArrayAdapter<String>).getPosition(billingType)
        binding?.billValue?.setSelection(position)

        // Set customer name
        contactAutocomplete?.showSelection(projectDetails.customer_name)

        // Handle budget section
        if (binding?.budgetValue?.visibility == View.VISIBLE) {
            // The budget fields are filled only when the budget switch is visible. An empty budget
            // type unchecks the switch.
            if (TextUtils.isEmpty(projectDetails.budgetType_value)) {
                binding?.budgetValue?.isChecked = false
            } else {
                binding?.budgetValue?.isChecked = true
                // This reverses the save mapping. total_project_cost and any unknown value fall
                // through to position 0, so both read as a cost budget.
                val budgetType = when (projectDetails.budgetType_value) {
                    "total_project_hours" -> 1
                    "hours_per_task" -> 2
                    "hours_per_staff" -> 3
                    else -> 0
                }
                binding?.budgetTypeValue?.setSelection(budgetType)
            }
        }
    }

    /**
     * Passes the error to the shared dialog handler. NetworkErrorCallback gets the error code and
     * this activity for any follow-up.
     */
    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        ErrorDialogHandler.handleErrorResponse(
            this,
            errorCode,
            errorMessage,
            callback = NetworkErrorCallback(errorCode, this)
        )
    }

    /**
     * Renders custom fields only when the presenter has at least one. The renderer draws into the
     * customFields layout, puts the mandatory mark after the label and colours lookup values;
     * otherwise the section is hidden.
     */
    override fun setupCustomFields() {
        val customFields = presenter?.customFields
        if (customFields != null && customFields.size > 0) {
            val renderer = CustomFieldRenderer(customFields, this)
            customFieldHelper = renderer
            renderer.setCustomFieldCoupler(this)
            binding?.let { customFieldHelper?.customFieldsLayout = it.customFields }
            customFieldHelper?.mandatorySymbolStyle = "mandatory_symbol_after_label"
            customFieldHelper?.lookupTextColor = R.color.common_value_color
            customFieldHelper?.renderFields()
            binding?.customFields?.visibility = View.VISIBLE
        } else {
            binding?.customFields?.visibility = View.GONE
        }
    }

    override fun onLoadingChanged(position: Int) {}

    /**
     * Only the currency request (tag 8) is handled here. The spinner is rebuilt from
     * presenter.currencies, and the progress dialog shown in loadProjectData is dismissed.
     */
    override fun notifySuccessResponse(requestTag: Int?, response: Any?) {
        if (requestTag != null && requestTag == 8) {
            populateCurrencies()
            progressDialog?.dismiss()
        }
    }

    override fun onAttachmentsLoaded(attachments: ArrayList<AttachmentDetails>?) {}

    /**
     * Merges results from child screens. Request 2 adds a task and 3 replaces one; 5 adds a user
     * and 6 replaces one; 32 sets the customer. These apply only for RESULT_OK with data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 2 || requestCode == 3) {
                // A missing list starts empty, and by default a new item is appended at the end.
                val tasks = presenter?.projectDetails?.tasks ?: ArrayList()
                var index = tasks.size
                if (requestCode == 3) {
                    // For a replacement, the returned view id is the row id from
                    // populateTasksAndUsers, so id 2 gives index 1. The old task is removed there
                    // and the returned one is inserted at the same index, keeping the order.
                    // Without a viewid extra the index becomes -2, removeAt throws and the remove
                    // toast is shown.
                    val viewId = data.getIntExtra("viewid", -1)
                    index = viewId - 1
                    try {
                        tasks.removeAt(index)
                        binding?.tasksList?.let {
                            it.removeView(it.findViewById(viewId))
                        }
                    } catch (e: Exception) {
                        Toast.makeText(
                            this,
                            R.string.item_remove_exception_message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // A null task is skipped, but the list is still stored back and redrawn.
                val task = data.getSerializableExtra("task") as ProjectTask?
                try {
                    task?.let { tasks.add(index, it) }
                    presenter?.projectDetails?.tasks = tasks
                    populateTasksAndUsers()
                } catch (e: Exception) {
                    Toast.makeText(
                        this,
                        R.string.item_add_exception_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (requestCode == 5 || requestCode == 6) {
                // A labelled block, so that a duplicate can leave early with return@addUser
                // without skipping the attachment handling at the end of the method.
                run addUser@{
                    val users = presenter?.projectDetails?.users ?: ArrayList()
                    var index = users.size
                    if (requestCode == 6) {
                        val viewId = data.getIntExtra("viewid", -1)
                        index = viewId - 1
                        try {
                            users.removeAt(index)
                            binding?.usersList?.let {
                                it.removeView(it.findViewById(viewId))
                            }
                        } catch (e: Exception) {
                            Toast.makeText(
                                this,
                                R.string.item_remove_exception_message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    val projectUser = data.getSerializableExtra("user") as ProjectUser?
                    for (existingUser in users) {
                        // Duplicates are matched by user_id, and the toast differs between add and
                        // edit mode. In the replace path the old entry has already been removed,
                        // so getting the same user back does not count as a duplicate.
                        if (existingUser?.user_id == projectUser?.user_id) {
                            try {
                                if (presenter?.isAddMode == true) {
                                    Toast.makeText(
                                        this,
                                        R.string.project_invoice_user_already_added,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        this,
                                        R.string.project_invoice_user_already_exists,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } catch (e: Exception) {
                                Toast.makeText(
                                    this,
                                    R.string.item_add_exception_message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            return@addUser
                        }
                    }
                    try {
                        projectUser?.let { users.add(index, it) }
                        presenter?.projectDetails?.users = users
                        populateTasksAndUsers()
                    } catch (e: Exception) {
                        Toast.makeText(
                            this,
                            R.string.item_add_exception_message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else if (requestCode == 32) {
                // The picked customer's name is shown at once, and its id starts a detail lookup
                // through the service.
                contactAutocomplete?.showSelection(data.getStringExtra("contact_name"))
                data.getStringExtra("contact_id")?.let { fetchEntityDetails(it) }
            }
        }
        // This sits outside the RESULT_OK check, so the attachment handler also sees cancelled
        // results and receives the result code itself.
        when (requestCode) {
            42, 43 -> attachmentHandler?.onViewClicked(requestCode, binding?.createProject)
            44 -> attachmentHandler?.handleCameraResult(resultCode)
            45 -> attachmentHandler?.handleGalleryResult(resultCode, data)
            46 -> attachmentHandler?.handleFileResult(resultCode, data)
        }
    }

    /**
     * Order matters here. The theme and edge-to-edge are applied before super.onCreate. The
     * presenter is wired and attached before loadProjectData uses its view, and the spinner
     * listeners are registered before loading starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val projectBinding = CreateProjectBinding.inflate(layoutInflater)
        binding = projectBinding
        setContentView(projectBinding.root)

        val intent = intent
        val apiRequestController = ZIApiController(applicationContext)
        val sharedPreferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val databaseAccessor = DatabaseAccessor(applicationContext)
        val projectPresenter = ProjectCreationState()
        projectPresenter.attachmentCustomFieldIndex = -1
        projectPresenter.mAPIRequestController = apiRequestController
        // The presenter is its own network callback, so API replies reach it rather than the
        // activity.
        projectPresenter.mAPIRequestController.setNetworkCallback(projectPresenter)
        projectPresenter.mSharedPreference = sharedPreferences
        projectPresenter.mDataBaseAccessor = databaseAccessor
        if (intent != null) {
            projectPresenter.projectId = intent.getStringExtra("project_id")
            projectPresenter.source = intent.getStringExtra("source")
            val contactId = intent.getStringExtra("contact_id")
            projectPresenter.contactId = contactId
            if (contactId != null) {
                projectPresenter.mView?.fetchEntityDetails(contactId)
            }
        }
        // After recreation, the saved projectDetails, change flag and attachment index replace the
        // fresh state; the keys match onSaveInstanceState.
        if (savedInstanceState != null) {
            projectPresenter.projectDetails = savedInstanceState.getSerializable("project") as ProjectDetails
            projectPresenter.isTaskAndUserChanged = savedInstanceState.getBoolean("is_task_and_user_changed")
            projectPresenter.attachmentCustomFieldIndex = savedInstanceState.getInt("attachmentCustomFieldIndex")
        }
        // Add mode means only that no project_id extra was passed.
        projectPresenter.isAddMode = projectPresenter.projectId == null
        // Currencies for the current company come from the local database. An empty list makes
        // loadProjectData fetch them from the server.
        @Suppress("UNCHECKED_CAST")
        projectPresenter.currencies = projectPresenter.mDataBaseAccessor.getObjectArrayFromDB(
            "currencies",
            "companyID=?",
            arrayOf(CompanyUtil.getCompanyID()),
            null,
            "",
            "",
            null
        ) as ArrayList<Currency>?
        presenter = projectPresenter
        projectPresenter.attachView(this)

        serviceIntent = Intent(this, ZInvoiceService::class.java)
        // The receiver hands service results to this activity's onReceiveResult. The no-argument
        // Handler binds delivery to the thread running onCreate.
        val resultReceiver = DetachableResultReceiver(Handler())
        resultReceiver.callback = this
        serviceIntent?.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", resultReceiver)
        setSupportActionBar(binding?.toolBar?.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar title tells add mode from edit mode.
        if (presenter?.isAddMode == true) {
            binding?.toolBar?.toolbar?.title = getString(R.string.zohoinvoice_android_project_add_title)
        } else {
            binding?.toolBar?.toolbar?.title = getString(R.string.zohoinvoice_android_project_edit_title)
        }
        binding?.budgetValue?.setOnCheckedChangeListener(budgetCheckedListener)
        binding?.budgetTypeValue?.onItemSelectedListener = budgetTypeListener
        binding?.billValue?.onItemSelectedListener = billingMethodListener
        binding?.toolBar?.root?.let { toolbar ->
            toolbar.setNavigationIcon(R.drawable.ic_zb_back)
            toolbar.setNavigationOnClickListener(PortalClickListener(this, 1))
        }
        loadProjectData()
        // Customer search settings for the autocomplete: the hint, the endpoint, a parameter that
        // limits results to customers, and entity 2.
        val autocompleteValuesMap = hashMapOf<String, Any?>(
            "autocomplete_hint" to getString(R.string.zohoinvoice_android_autocomplete_customer_hint),
            "autocomplete_url" to "autocomplete/contact",
            "autocomplete_param" to "&contact_type=customer",
            "autocomplete_entity" to 2
        )
        val autocompleteLayout = binding?.customerAutocomplete?.root
        val autocomplete = AutocompleteField(this, autocompleteLayout, autocompleteValuesMap)
        contactAutocomplete = autocomplete
        autocomplete.listener = CustomerAutocompleteListener(this)
        // Back presses go to CreateProjectBackCallback instead of the default handling.
        onBackPressedDispatcher.addCallback(this, CreateProjectBackCallback(this))
    }

    /**
     * Adds a single always-visible Save item with id 0, which onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        val add = menu.add(
            0,
            0,
            0,
            resources.getString(R.string.zohoinvoice_android_common_save)
        )
        add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Opens the task screen through LaunchTaskActivityAction once the demo check passes.
     */
    fun onCreateTask(view: View) {
        checkDemoModeThen(this, LaunchTaskActivityAction(this, view))
    }

    fun onCreateUser(view: View) {
        checkDemoModeThen(this, ProjectUserLaunchAction(1, this, view))
    }

    /**
     * Asks for confirmation first; ProjectTaskDeleteListener gets the tapped view when the delete
     * button is chosen.
     */
    fun onDeleteTask(view: View) {
        checkDemoModeThen(this) {
            AlertDialogFactory.createMessageDeleteDialog(this, R.string.zohoinvoice_android_project_task_delete_title, R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, ProjectTaskDeleteListener(this, view)).show()
        }
    }

    /**
     * User removal is handed to MultiActionCallback with code 2 and the tapped view, again behind
     * the demo check.
     */
    fun onDeleteUser(view: View) {
        checkDemoModeThen(this, MultiActionCallback(2, this, view))
    }

    /**
     * Save (id 0) validates in this order: customer, project name, rate for fixed cost or project
     * hours, then the amount for a cost or hours budget. The first failure focuses its field, sets
     * an error and stops. On success the form is copied into projectDetails and posted with tag
     * 60, and the progress bar is shown.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                val customerId = presenter?.projectDetails?.customer_id
                // Both a stored customer_id and non-empty input text are required, so clearing the
                // text after picking a customer still fails.
                if (!TextUtils.isEmpty(customerId) &&
                    !TextUtils.isEmpty(binding?.customerAutocomplete?.input?.text?.toString())
                ) {
                    if (TextUtils.isEmpty(binding?.projValue?.text?.toString())) {
                        binding?.projValue?.requestFocusFromTouch()
                        binding?.projValue?.error =
                            getString(R.string.zohoinvoice_android_projects_add_enterValidName)
                        return super.onOptionsItemSelected(item)
                    }
                    // Task and staff billing have no project rate field, so only positions 0 and 1
                    // are checked.
                    if (binding?.billValue?.selectedItemPosition == 0 || binding?.billValue?.selectedItemPosition == 1) {
                        val rate = binding?.projCostValue?.text?.toString()
                        if (!StringUtils.isValidRate(rate, true)) {
                            binding?.projCostValue?.requestFocusFromTouch()
                            binding?.projCostValue?.error =
                                getString(R.string.zohoinvoice_android_projects_add_enterValidRate)
                            return super.onOptionsItemSelected(item)
                        }
                    }
                    if (binding?.budgetValue?.isChecked == true) {
                        if (binding?.budgetTypeValue?.selectedItemPosition == 0 ||
                            binding?.budgetTypeValue?.selectedItemPosition == 1
                        ) {
                            val budget = binding?.budgetCost?.text?.toString()
                            if (!StringUtils.isValidRate(budget, true)) {
                                binding?.budgetCost?.requestFocusFromTouch()
                                binding?.budgetCost?.error =
                                    getString(R.string.zohoinvoice_android_projects_add_enterValidRate)
                                return super.onOptionsItemSelected(item)
                            }
                        }
                    }
                    // trim with it <= ' ' strips spaces and control characters at both ends.
                    presenter?.projectDetails?.project_name =
                        binding?.projValue?.text?.toString()?.trim { it <= ' ' }
                    presenter?.projectDetails?.description =
                        binding?.descValue?.text?.toString()?.trim { it <= ' ' }
                    // Spinner positions map to API values: 0 fixed_cost_for_project, 1
                    // based_on_project_hours, 2 based_on_task_hours, 3 based_on_staff_hours.
                    // bindProjectDetails does the reverse.
                    if (binding?.billValue?.selectedItemPosition == 0) {
                        presenter?.projectDetails?.billing_type = "fixed_cost_for_project"
                    } else if (binding?.billValue?.selectedItemPosition == 1) {
                        presenter?.projectDetails?.billing_type = "based_on_project_hours"
                    } else if (binding?.billValue?.selectedItemPosition == 2) {
                        presenter?.projectDetails?.billing_type = "based_on_task_hours"
                    } else if (binding?.billValue?.selectedItemPosition == 3) {
                        presenter?.projectDetails?.billing_type = "based_on_staff_hours"
                    }
                    // A hidden cost row (task or staff billing) clears rate_value, so no earlier
                    // rate is sent.
                    if (binding?.projCostView?.visibility == View.VISIBLE) {
                        presenter?.projectDetails?.rate_value =
                            binding?.projCostValue?.text?.toString()?.trim { it <= ' ' }
                    } else {
                        presenter?.projectDetails?.rate_value = ""
                    }
                    // Budget positions 0 to 3 map to total_project_cost, total_project_hours,
                    // hours_per_task and hours_per_staff. An unchecked budget is sent as an empty
                    // type, and budget_value keeps its previous text in that case.
                    if (binding?.budgetValue?.isChecked == true) {
                        if (binding?.budgetTypeValue?.selectedItemPosition == 0) {
                            presenter?.projectDetails?.budgetType_value = "total_project_cost"
                        } else if (binding?.budgetTypeValue?.selectedItemPosition == 1) {
                            presenter?.projectDetails?.budgetType_value = "total_project_hours"
                        } else if (binding?.budgetTypeValue?.selectedItemPosition == 2) {
                            presenter?.projectDetails?.budgetType_value = "hours_per_task"
                        } else if (binding?.budgetTypeValue?.selectedItemPosition == 3) {
                            presenter?.projectDetails?.budgetType_value = "hours_per_staff"
                        }
                        presenter?.projectDetails?.budget_value =
                            binding?.budgetCost?.text?.toString()?.trim { it <= ' ' }
                    } else {
                        presenter?.projectDetails?.budgetType_value = ""
                    }
                    // currencyID is set only while the picker is shown, using the same alignment
                    // of positions to list entries as the currency listener.
                    if (binding?.contactMultiCurrencySpinnerLayout?.visibility == View.VISIBLE) {
                        presenter?.projectDetails?.currencyID =
                            binding?.contactMultiCurrencySpinner?.selectedItemPosition?.let {
                                presenter?.currencies?.get(it)?.currency_id
                            }
                    }
                    // Stays null when no custom fields were rendered.
                    presenter?.projectDetails?.customFields = customFieldHelper?.collectFieldValues()

                    val presenter = presenter
                    val projectDetails = presenter?.projectDetails
                    if (presenter != null && projectDetails != null) {
                        val params = HashMap<String, Any>()
                        params["json"] = projectDetails.constructJsonString()
                        // isEdit is true only in edit mode with a non-blank project_id. The id, or
                        // an empty string in add mode, goes into the request path.
                        var isEdit = false
                        if (!presenter.isAddMode) {
                            val projectId = presenter.projectDetails?.project_id
                            if (projectId != null && !projectId.isBlank()) {
                                isEdit = true
                            }
                        }
                        params["isEdit"] = isEdit
                        presenter.mAPIRequestController.sendPOSTRequest(
                            60,
                            projectDetails.project_id ?: "",
                            "&formatneeded=true",
                            dataHash = params
                        )
                        presenter.mView?.showProgressBar(true)
                    }
                } else {
                    binding?.customerAutocomplete?.input?.requestFocusFromTouch()
                    binding?.customerAutocomplete?.input?.error =
                        getString(R.string.zohoinvoice_android_invoice_errormsg_customer)
                }
            }

            1 -> finish()
            // Up navigation sets result code 7 only when isTaskAndUserChanged is set, which the
            // deletion results in onReceiveResult do.
            android.R.id.home -> {
                if (presenter?.isTaskAndUserChanged == true) {
                    setResult(7, Intent(this, ProjectDetailsActivity::class.java))
                }
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles service results, and the bundle must be non-null. Code 2 is an error: only error
     * code 20042 is handled here, with a dialog, and any other code goes to the base class. Code 3
     * carries a loaded customer or the outcome of a user or task deletion; any other code-3
     * payload goes to the base class.
     */
    override fun onReceiveResult(resultCode: Int, bundle: Bundle?) {
        val resultData = bundle!!
        if (resultCode == 2) {
            if (resultData.getInt("errorCode") != 20042) {
                super.onReceiveResult(resultCode, resultData)
                return
            }
            // Closes the progress dialog before the dialog is shown.
            showAndCloseProgressDialogBox(false)
            if ("com.zoho.zsm" == "com.zoho.invoice" && !PreferenceUtil.hasGrowPlan(this)) {
                AnalyticsTracker.track("grow_plan_limit_reached", "project")
                try {
                    AlertDialogFactory.createActivityDialog(
                        this,
                        "",
                        resultData.getString("errormessage"),
                        R.string.zohofinance_android_contact_support,
                        R.string.zohoinvoice_android_common_cancel,
                        contactSupportDialogListener,
                        null
                    ).show()
                } catch (e: WindowManager.BadTokenException) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.a(e, null)
                    }
                }
                return
            }
            // A BadTokenException, thrown when the window can no longer show a dialog, is
            // swallowed and no dialog appears.
            try {
                AlertDialogFactory.createActivityDialog(
                    this,
                    resources.getString(R.string.zohoinvoice_android_upgrade_title),
                    resultData.getString("errormessage"),
                    R.string.zohoinvoice_android_upgrade,
                    R.string.zohoinvoice_android_common_cancel,
                    upgradeDialogListener,
                    null
                ).show()
            } catch (e: WindowManager.BadTokenException) {
            }
        } else if (resultCode == 3) {
            // Closes the dialog opened by fetchEntityDetails; a failed dismiss is ignored.
            if (progressDialog?.isShowing == true) {
                try {
                    progressDialog?.dismiss()
                } catch (e: Exception) {
                }
            }
            // Applies the loaded customer. Its name, id and currency go into projectDetails, the
            // picker shows the name, and the currency spinner and cost labels follow the
            // customer's currency.
            if (resultData.containsKey("customer")) {
                presenter?.customer = resultData.getSerializable("customer") as ContactDetails?
                presenter?.projectDetails?.customer_name = presenter?.customer?.contact_name
                presenter?.projectDetails?.customer_id = presenter?.customer?.contact_id
                presenter?.projectDetails?.currencyCode = presenter?.customer?.currency_code
                contactAutocomplete?.showSelection(presenter?.customer?.contact_name)
                if (binding?.contactMultiCurrencySpinnerLayout?.visibility == View.VISIBLE) {
                    val currencies = presenter?.currencies!!
                    var selectedIndex = 0
                    // Unlike populateCurrencies there is no base-currency fallback, so no match
                    // selects index 0.
                    for (index in 0 until currencies.size) {
                        if (presenter?.projectDetails?.currencyCode != null &&
                            presenter?.projectDetails?.currencyCode == currencies[index].currency_code
                        ) {
                            selectedIndex = index
                        }
                    }
                    binding?.contactMultiCurrencySpinner?.setSelection(selectedIndex)
                }
                // The project cost label follows the customer's currency only for billing
                // positions 0 and 1, matching the listeners above.
                if (binding?.billValue?.selectedItemPosition == 0) {
                    val label = resources.getString(
                        R.string.zohoinvoice_android_project_cost,
                        presenter?.customer?.currency_code
                    )
                    binding?.projCostLabel?.text = label
                } else if (binding?.billValue?.selectedItemPosition == 1) {
                    val label = resources.getString(
                        R.string.zohoinvoice_android_project_hourrate,
                        presenter?.customer?.currency_code
                    )
                    binding?.projCostLabel?.text = label
                }
                if (binding?.budgetValue?.isChecked == true) {
                    if (binding?.budgetTypeValue?.selectedItemPosition == 0) {
                        val label = resources.getString(
                            R.string.zohoinvoice_android_project_cost,
                            presenter?.customer?.currency_code
                        )
                        binding?.budgetLabel?.text = label
                    }
                }
            } else if (resultData.containsKey("isUserDeletedFromProject")) {
                // Removes the user at presenter.selectedUserIndex, sets the flag for the Up
                // result, and reloads the whole form, which re-sends the project request. A bad
                // index shows a toast but the reload still happens.
                if (resultData.getBoolean("isUserDeletedFromProject")) {
                    val users = presenter?.projectDetails?.users
                    try {
                        val selectedIndex = presenter?.selectedUserIndex
                        if (selectedIndex != null && users != null) {
                            users.removeAt(selectedIndex)
                        }
                        presenter?.isTaskAndUserChanged = true
                    } catch (e: Exception) {
                        Toast.makeText(
                            applicationContext,
                            R.string.user_remove_exception_message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    presenter?.projectDetails?.users = users
                    loadProjectData()
                }
            } else if (resultData.containsKey("isTaskDeleted")) {
                // Same flow for tasks, using presenter.selectedTaskIndex.
                if (resultData.getBoolean("isTaskDeleted")) {
                    val tasks = presenter?.projectDetails?.tasks
                    try {
                        val selectedIndex = presenter?.selectedTaskIndex
                        if (selectedIndex != null && tasks != null) {
                            tasks.removeAt(selectedIndex)
                        }
                        presenter?.isTaskAndUserChanged = true
                    } catch (e: Exception) {
                        Toast.makeText(
                            applicationContext,
                            R.string.task_remove_exception_message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    presenter?.projectDetails?.tasks = tasks
                    loadProjectData()
                }
            } else {
                super.onReceiveResult(resultCode, resultData)
            }
        }
    }

    /**
     * Permission requests 42 and 43 repeat the same attachment action after the user answers,
     * whatever the answer.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 42 || requestCode == 43) {
            attachmentHandler?.onViewClicked(requestCode, binding?.createProject)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Stores the state that onCreate restores. The attachment handler saves its own state only if
     * it exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("project", presenter?.projectDetails)
        presenter?.let { outState.putBoolean("is_task_and_user_changed", it.isTaskAndUserChanged) }
        presenter?.let { outState.putInt("attachmentCustomFieldIndex", it.attachmentCustomFieldIndex) }
        attachmentHandler?.saveState(outState)
    }

    /**
     * Remembers which custom field is the attachment target and creates the handler on first use.
     * It then passes the index and field id to the handler through restoreState.
     */
    override fun onFieldSelected(index: Int, customFieldId: String) {
        presenter?.attachmentCustomFieldIndex = index
        val bundle = Bundle()
        bundle.putInt("attachment_custom_field_index", index)
        bundle.putString("attachment_custom_field_id", customFieldId)
        if (attachmentHandler == null) {
            val handler = AttachmentCustomFieldHandler(this)
            attachmentHandler = handler
            handler.customFieldListener = this
        }
        attachmentHandler?.restoreState(bundle, null, null)
    }

    /**
     * Releases the attachment handler before the activity is torn down.
     */
    override fun onDestroy() {
        attachmentHandler?.dispose()
        super.onDestroy()
    }

    override fun showProgressBar(doShow: Boolean) {
        binding?.progressBar?.root?.visibility = if (doShow) View.VISIBLE else View.GONE
    }

    /**
     * Reuses serviceIntent for a customer lookup (entity 2). The progress dialog stays up until
     * onReceiveResult handles the code-3 reply.
     */
    override fun fetchEntityDetails(userID: String) {
        serviceIntent?.putExtra("entity", 2)
        serviceIntent?.putExtra("entity_id", userID)
        progressDialog?.show()
        startService(serviceIntent)
    }

    override fun onAttachmentSelected(
        index: Int,
        documentID: String,
        documentName: String,
        fileType: String
    ) {
        // Hands the chosen document to the custom field renderer at the given field index.
        customFieldHelper?.onAttachmentSelected(index, documentID, documentName, fileType)
    }

    override fun onAttachmentOpened(attachment: AttachmentDetails, attachmentIndex: Int) {}

    /**
     * Writes the project into the local projects table. When the screen was opened from contact
     * details, it also queues the project under that contact's projects with presenter.contactId.
     * A storage exception is only reported to the crash reporter when that is enabled, and leaving
     * the screen still goes ahead.
     */
    override fun finishWithResult() {
        val projects = ArrayList<ProjectsList>()
        val isFromContactDetails =
            if (presenter?.source != null) presenter?.source == "from_contact_details" else false
        presenter?.projectDetails?.let { projects.add(ProjectsList(it)) }
        try {
            val companyId = CompanyUtil.getCompanyID()
            ProviderBatchWriter.insertProjects(
                projects,
                contentResolver,
                companyId,
                ProviderContracts.Projects.CONTENT_URI,
                0
            )
            if (isFromContactDetails) {
                projects.clear()
                projects.add(ProjectsList(presenter?.projectDetails!!))
                ProviderBatchWriter.queueProjects(
                    projects,
                    contentResolver,
                    companyId,
                    ProviderContracts.ContactProjects.CONTENT_URI,
                    0,
                    "customer_associated_projects",
                    presenter?.contactId
                )
            }
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.a(e, null)
            }
        }
        val intent = intent
        // fromDashboard defaults to true. A timesheet or timer caller gets the project back as the
        // result, add mode opens the details screen, and edit mode returns the project to the
        // caller. With fromDashboard false the activity just finishes.
        if (intent != null && intent.getBooleanExtra("fromDashboard", true)) {
            if (getIntent()?.getBooleanExtra("isFromTimeSheetEntryOrTimerActivity", false) == true) {
                val resultIntent = Intent()
                resultIntent.putExtra("project", presenter?.projectDetails)
                setResult(RESULT_OK, resultIntent)
                finish()
            } else if (presenter?.isAddMode == true) {
                InvoiceUtil.trackEvent(
                    resources.getString(R.string.ga_category_project),
                    resources.getString(R.string.ga_action_create),
                    null
                )
                val detailsIntent = Intent(this, ProjectDetailsActivity::class.java)
                detailsIntent.putExtra("project", presenter?.projectDetails)
                startActivity(detailsIntent)
                finish()
            } else {
                val detailsIntent = Intent(this, ProjectDetailsActivity::class.java)
                detailsIntent.putExtra("project", presenter?.projectDetails)
                setResult(RESULT_OK, detailsIntent)
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onLinkSelected(linkId: Int, linkType: String?) {}

    override fun onSectionChanged(index: Int) {}
}
