/*
 * Validates a project-user form, then either returns the user to the caller or saves it through
 * ZInvoiceService first. onCreate reads the intent's billing and budget settings to decide which
 * of the rate and budget fields are shown and checked. It restores the user from saved state or
 * the intent and, in add mode, wires the name field to a user autocomplete whose pick fills
 * projectUser. saveUser copies the shown field values into projectUser and ends at finishWithUser,
 * either directly or once the service reports success in onReceiveResult. projectUser is the one
 * object shared by these steps and kept across recreation.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.autocomplete.AutocompleteAdapter
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.model.projects.ProjectUser
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.buildApiUrl
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dialog.BundleKeys

/**
 * Adds a user (staff) to a project, or edits the project user in the "user" extra: the user, and
 * the rate per hour or budget hours where the project's billing ("based_on_staff_hours") or budget
 * ("hours_per_staff") is per user. On the project form ("isFromProjectCreation", the default) the
 * user goes back to the form with its row ("viewid"); otherwise it is saved to the project
 * ("project_id") first. Either way the result carries the user in "user".
 */
class CreateProjectUserActivity : DefaultActivity() {

    private lateinit var userInput: ZFAutocompleteTextview
    private lateinit var userInputLayout: TextInputLayout
    private lateinit var rateInput: EditText
    private lateinit var budgetInput: EditText
    private lateinit var serviceIntent: Intent

    /**
     * Written to outState and read back in onCreate, so a picked user survives recreation.
     */
    private var projectUser: ProjectUser = ProjectUser()
    private var isAddMode = true
    /**
     * True when the extra is missing, so by default the screen returns the user without calling
     * the service.
     */
    private var isFromProjectCreation = true
    private var isRatePerUser = false
    private var isBudgetPerUser = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.create_project_user_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.project_user_toolbar))
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        userInput = findViewById(R.id.auto_title)
        userInputLayout = findViewById(R.id.autocomplete_input_layout)
        rateInput = findViewById(R.id.rate_value)
        budgetInput = findViewById(R.id.budget_value)
        findViewById<TextView>(R.id.project_name).text = intent.getStringExtra("projectName").orEmpty()

        isFromProjectCreation = intent.getBooleanExtra("isFromProjectCreation", true)
        // Read from either of two extra keys. With neither present, isRatePerUser stays false and
        // the rate field is hidden.
        val billingMethod = intent.getStringExtra(BundleKeys.BILLING_METHOD_KEY) ?: intent.getStringExtra(BundleKeys.BILLING_TYPE)
        isRatePerUser = billingMethod == "based_on_staff_hours"
        isBudgetPerUser = intent.getStringExtra("budgetType") == "hours_per_staff"
        findViewById<View>(R.id.rate_view).visibility = if (isRatePerUser) View.VISIBLE else View.GONE
        findViewById<View>(R.id.budget_view).visibility = if (isBudgetPerUser) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.rate_label).text =
            getString(R.string.zohoinvoice_android_project_hourrate, intent.getStringExtra("currencyCode").orEmpty())

        // Saved state wins over the intent, so after recreation the screen shows the user as far
        // as it was picked or edited, not the one first passed in.
        val editedUser = (savedInstanceState?.getSerializable("user") ?: intent.getSerializableExtra("user")) as ProjectUser?
        isAddMode = intent.getSerializableExtra("user") == null
        findViewById<TextView>(R.id.project_user_title).text = getString(R.string.zohoinvoice_android_project_users)
        if (editedUser != null) {
            projectUser = editedUser
            rateInput.setText(projectUser.userRate)
            budgetInput.setText(projectUser.budget_hours)
        }
        if (isAddMode) {
            // The organisation's users are looked up as the name is typed.
            userInput.setThreshold(1)
            // Suggestions come from the users autocomplete API once one character is typed. The
            // adapter also gets the input layout.
            userInput.setAdapter(AutocompleteAdapter(this, InvoiceUtil.buildApiUrl("autocomplete/users", "", ""), 0, userInputLayout))
            userInput.setLoadingIndicator(findViewById<ProgressBar>(R.id.auto_loading_indicator))
            userInput.setTextInputLayout(userInputLayout)
            userInput.setEmptyTextFiltering(true)
            // In add mode only a pick sets user_id, so a name typed without choosing a suggestion
            // leaves user_id empty and saveUser rejects it. After a pick the layout error is
            // cleared and autocomplete is switched off.
            userInput.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
                val picked = parent.getItemAtPosition(position) as AutocompleteObject
                projectUser.user_id = picked.id
                projectUser.name = picked.text
                userInputLayout.error = null
                userInput.isAutocompleteEnabled = false
            }
        }
        // Shows the restored or edited user's name. A new user with no pick has a null name, so
        // nothing is set.
        projectUser.name?.let { userInput.setText(it) }
        // A user already on the project stays that user; only the rate and budget change.
        userInput.isEnabled = isAddMode

        // Handler() binds to the calling thread's looper, here the main thread's, because onCreate
        // runs there.
        val receiver = DetachableResultReceiver(Handler())
        receiver.callback = this
        serviceIntent = Intent(this, ZInvoiceService::class.java).putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
        findViewById<View>(R.id.save_button).setOnClickListener { saveUser() }
    }

    /** Checks that a user is picked, and the rate and budget hours where they are asked for, then hands the user on. */
    private fun saveUser() {
        // isNullOrEmpty rejects both a fresh ProjectUser with no id and one whose id is empty.
        if (projectUser.user_id.isNullOrEmpty()) {
            userInput.requestFocus()
            userInputLayout.error = getString(R.string.zohoinvoice_android_logTime_error_userName)
            return
        }
        // Checks run in field order and stop at the first failure, which gets focus and an error
        // message.
        if (isRatePerUser && !StringUtils.isValidNumber(rateInput.text.toString(), false)) {
            rateInput.requestFocus()
            rateInput.error = getString(R.string.zohoinvoice_android_projects_add_enterValidRate)
            return
        }
        if (isBudgetPerUser && !StringUtils.isValidNumber(budgetInput.text.toString(), true)) {
            budgetInput.requestFocus()
            budgetInput.error = getString(R.string.zohoinvoice_android_staff_enterValidHours)
            return
        }
        // Values are copied only from shown fields, so a hidden field never overwrites the user's
        // existing rate or hours.
        if (isRatePerUser) projectUser.userRate = rateInput.text.toString()
        if (isBudgetPerUser) projectUser.budget_hours = budgetInput.text.toString()

        if (isFromProjectCreation) {
            finishWithUser()
        } else {
            // The request carries the user, the project id from the intent and isAddMode. The
            // screen stays open until onReceiveResult sees success.
            serviceIntent.putExtra("entity", 152)
                .putExtra("user", projectUser)
                .putExtra("project_id", intent.getStringExtra("project_id"))
                .putExtra("isAddMode", isAddMode)
            startService(serviceIntent)
            showAndCloseProgressDialogBox(true)
        }
    }

    private fun finishWithUser() {
        // viewid falls back to -1 when the caller sent no row id. The user is returned under
        // "user" in both modes.
        setResult(Activity.RESULT_OK, Intent().putExtra("user", projectUser).putExtra("viewid", intent.getIntExtra("viewid", -1)))
        finish()
    }

    /** The service's answer to the save (3, "isSuccess"). */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        super.onReceiveResult(resultCode, resultData)
        // Only code 3 with isSuccess true closes the screen. Other answers go only to super, and
        // the form stays open.
        if (resultCode == 3 && resultData?.getBoolean("isSuccess") == true) {
            finishWithUser()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps projectUser, including a picked user and any rate or hours that an earlier save
        // attempt copied into it.
        outState.putSerializable("user", projectUser)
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
