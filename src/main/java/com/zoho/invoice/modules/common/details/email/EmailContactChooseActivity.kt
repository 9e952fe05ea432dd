/*
 * Shows a multi-select list of contact persons passed in the launching intent and returns the
 * user's choice to the caller. The `type` extra drives nearly everything: which rows start
 * checked, how rows are labelled, whether the list is sorted, the save button text, and whether
 * saving returns the selection at once or first sends a portal request. onCreate restores the list
 * from saved state or the intent, then either builds the list or, for mobile signups, shows an
 * email-update dialog instead. Contacts added elsewhere come back through
 * ContactPersonResultCallback, which appends to contactPersonList and calls initContactList again.
 * Portal request outcomes arrive through notifySuccessResponse and notifyErrorResponse.
 */
package com.zoho.invoice.modules.common.details.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ListView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.zoho.accounts.zohoaccounts.ContactClickListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.StringUtils.getSerializableCompat
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import app.databinding.ActivityContactListBinding
import app.rendaro.callbacks.EmailUpdateDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class EmailContactChooseActivity : BaseActivity(), ApiResponseListener {

    /**
     * Assigned in onCreate before any other use. The adapter is backed by this same list, so list
     * index equals row position everywhere below.
     */
    lateinit var contactPersonList: ArrayList<ContactPerson>
    var contactId: String? = null
    /**
     * Cleared in onDestroy. Every access goes through ?., so view updates after destruction simply
     * do nothing.
     */
    private var binding: ActivityContactListBinding? = null
    var isCustomer: Boolean = true
    /**
     * The branches below recognise "email_contacts", "portal_contacts" and "sms_contacts". Any
     * other value gets email labels and no pre-checked rows.
     */
    var type: String? = ""
    private val addContactListener = ContactClickListener(this, 1)
    /**
     * Registered in a field initializer so registration happens before the activity is started,
     * which the result API requires.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactPersonResultCallback(this));

    /**
     * Swaps the list for the spinner while the portal request is pending. notifyErrorResponse
     * swaps it back.
     */
    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding?.let {
                it.progressBar.root.visibility = View.VISIBLE
                it.contactEmailList.visibility = View.GONE
            }
        } else {
            binding?.let {
                it.progressBar.root.visibility = View.GONE
                it.contactEmailList.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rebuilds the adapter and the check state from contactPersonList. It can run more than once,
     * for example after each added contact.
     */
    fun initContactList() {
        if (contactId != null && (type == "email_contacts" || type == "sms_contacts")) {
            binding?.let {
                it.fab.visibility = View.VISIBLE
                it.fab.setOnClickListener(addContactListener)
            }
        }

        // Sorting happens before the adapter and check marks are set, so the checked positions
        // line up with the sorted order.
        if (type == "email_contacts" || type == "portal_contacts")
            contactPersonList.sortBy {
                it.email
            }

        binding?.let {
            it.contactEmailList.adapter = ContactListAdapter(this)
            // Must come before setItemChecked: with CHOICE_MODE_NONE, ListView ignores
            // setItemChecked calls.
            it.contactEmailList.choiceMode = ListView.CHOICE_MODE_MULTIPLE
            it.contactEmailList.emptyView = it.emptyTextLayout.root
            it.emptyTextLayout.emptyText.text = (getString(R.string.zb_no_contact_with_email_empty_text))

            it.emptyTextLayout.emptyActionButton.visibility = View.GONE
            when(type) {
                "email_contacts", "portal_contacts" -> {
                    // The counter follows list order. With three contacts where only the second is
                    // selected, only row 1 gets checked.
                    var position = 0
                    for(contactPerson in contactPersonList) {
                        when(type) {
                            "email_contacts" ->
                                if(contactPerson.isSelected)
                                    it.contactEmailList.setItemChecked(position, true)
                            "portal_contacts" ->
                                if(contactPerson.is_added_in_portal)
                                    it.contactEmailList.setItemChecked(position, true)
                        }
                        position++
                    }
                }
                "sms_contacts" -> {
                    // For SMS, every row starts checked.
                    for(position in contactPersonList.indices) {
                        it.contactEmailList.setItemChecked(position, true)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        binding = ActivityContactListBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Saved state wins over the intent, so added contacts and the sort order survive
        // recreation. A missing list in either source gives an empty list.
        contactPersonList = if(savedInstanceState == null) {
            StringUtils.getSerializableExtraCompat<ArrayList<ContactPerson>>(intent, "contact_person_list") ?: arrayListOf()
        } else {
            savedInstanceState.getSerializableCompat<ArrayList<ContactPerson>>("contact_person_list") ?: arrayListOf()
        }
        contactId = intent.getStringExtra("contact_id")
        type = intent.getStringExtra("type")
        isCustomer = intent.getBooleanExtra("isCustomer", true)
        binding?.simpleToolbarLayout?.toolbarTitle?.text = getString(if(type == "portal_contacts") R.string.contact_portal_enable else R.string.select_contacts )
        setSupportActionBar(binding?.simpleToolbarLayout?.simpleToolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Back still returns the current list, but with RESULT_CANCELED.
        registerBackPressCallback {
            finishWithResult(Activity.RESULT_CANCELED)
        }

        // Results from the email-update dialog posted under this key are routed to
        // EmailContactResultListener.
        supportFragmentManager.setFragmentResultListener("emailAddressUpdateKey", this, EmailContactResultListener(this))

        // In this branch initContactList is not called here, so the list stays unbuilt while the
        // dialog is shown.
        if (ActivityPrefsUtil.isMobileSignup(this) && ActivityPrefsUtil.getSignupSource(this) == "mobile_signup") {
            val fragmentTag = "alternate_email_address_fragment"
            // The tag check stops a second dialog being stacked when the activity is recreated
            // with the fragment already restored.
            if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
                // Launched in lifecycleScope, so the delayed show is cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch {
                    delay(250)
                    val warningMsg = getString(R.string.zb_add_email_address_to_configure_client_portal)
                    EmailUpdateDialogFragment().apply {
                        arguments = bundleOf("warningMsg" to warningMsg)
                        // Not cancelable, so the dialog can only be dismissed through its own
                        // controls.
                        isCancelable = false
                    }.show(supportFragmentManager, fragmentTag)
                }
            }
        } else {
            initContactList()
        }
    }

    /**
     * Backed by contactPersonList, so the row count tracks that list directly.
     */
    inner class ContactListAdapter(context: EmailContactChooseActivity) : ArrayAdapter<ContactPerson>(context, R.layout.multiple_list_item, contactPersonList) {
        override fun getView(index: Int, convertView: View?, parent: ViewGroup): View {
            val contactPerson = contactPersonList[index]
            var targetView = convertView
            if (targetView == null) {
                val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflates only when no recycled view is supplied.
                targetView = layoutInflater.inflate(R.layout.multiple_list_item, null)
            }
            val contactPersonBuilder = StringBuilder()

            if (StringUtils.isNotEmptyString(contactPerson.first_name)) {
                contactPersonBuilder.append(contactPerson.first_name)
            }

            // The space is always added and trimmed below. "Ann" with no last name gives "Ann "
            // and then "Ann"; both names empty gives a blank name.
            contactPersonBuilder.append(" ")

            if (StringUtils.isNotEmptyString(contactPerson.last_name)) {
                contactPersonBuilder.append(contactPerson.last_name)
            }

            val contactName = contactPersonBuilder.toString().trim()
            // For SMS with name "Ann" and mobile "555" the label is "Ann <555>"; with a blank name
            // it is "<555>".
            targetView!!.findViewById<CheckedTextView>(android.R.id.text1).text = when(type) {
                "email_contacts" -> contactPerson.email
                "portal_contacts" -> if(contactName.isBlank()) contactPerson.email else "$contactName - ${contactPerson.email}"
                "sms_contacts" -> if(contactName.isBlank()) "<${contactPerson.mobile}>" else "$contactName <${contactPerson.mobile}>"
                else -> contactPerson.email
            }
            return targetView
        }
    }

    /**
     * Returns the whole list, not just the selection, with the given result code.
     */
    fun finishWithResult(resultCode: Int) {
        val resultIntent = Intent()
        resultIntent.putExtra("contact_person_list", contactPersonList)
        setResult(resultCode, resultIntent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        // Item id 0 is the id matched in onOptionsItemSelected.
        val saveMenu = menu.add(0, 0, 0, getString(if(type == "sms_contacts") R.string.proceed else R.string.zohoinvoice_android_common_save))
        saveMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                val selectedContactPersonList: ArrayList<ContactPerson> = arrayListOf()
                val checkedItemPositions: SparseBooleanArray? = binding?.contactEmailList?.checkedItemPositions
                var i = 0
                for(contactPerson in contactPersonList) {
                    // isSelected is rewritten for every contact, so the full list returned to the
                    // caller carries the new flags. Unchecked or unset positions read false, and a
                    // null array clears all flags.
                    contactPerson.isSelected = checkedItemPositions != null && checkedItemPositions.get(i)
                    if(contactPerson.isSelected)
                        selectedContactPersonList.add(contactPerson)
                    i++
                }
                // The portal path does not finish here; the outcome is handled in
                // notifySuccessResponse.
                if (type == "portal_contacts") {
                    val dataParamsMap = HashMap<String, String>()
                    dataParamsMap["json"] = ContactPerson().constructCustomerPortalContactJSON(selectedContactPersonList).toString()
                    // This activity is the listener, so the response reaches notifySuccessResponse
                    // or notifyErrorResponse.
                    val apiController = ZIApiController(applicationContext, this)
                    // Request 137 enables the customer portal for the selected contact persons
                    ApiRequestHelper.sendRequest(apiController, 137, contactId ?: "", dataHash = dataParamsMap)
                    setLoadingState(true)
                    return super.onOptionsItemSelected(item)
                }
                // Defaults to 0 when the extra is absent. Only when it equals 53 is an empty
                // selection refused, with a toast, and the activity stays open.
                val requestCode = intent.getIntExtra("request_code", 0)
                if (selectedContactPersonList.size == 0 && requestCode == 53) {
                    Toast.makeText(this, getString(R.string.zb_contact_selection_error_message), Toast.LENGTH_SHORT).show()
                    return super.onOptionsItemSelected(item)
                }
                val sendIntent = Intent()
                // Both the full list, with updated flags, and the selected subset are returned.
                sendIntent.putExtra("contact_person_list", contactPersonList)
                sendIntent.putExtra("selected_contact_persons", selectedContactPersonList)
                setResult(Activity.RESULT_OK, sendIntent)
                finish()
            }
            // Home behaves like back: it returns the list with RESULT_CANCELED.
            android.R.id.home -> {
                finishWithResult(Activity.RESULT_CANCELED)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun notifyErrorResponse(requestId: Int?, response: Any?, requestTag: String) {
        // The cast assumes every response is a ResponseHolder.
        val responseHolder = response as ResponseHolder
        // Restores the list view so the user can retry.
        setLoadingState(false)
        handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    override fun notifySuccessResponse(requestId: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        // Only request 137 is handled; other ids are ignored.
        when (requestId) {
            137 -> {
                val responseJsonObject = JSONObject(responseHolder.jsonString)
                // A "data" array in the response is treated as failure. The first entry's
                // error_message is shown in a dialog and the activity stays open.
                if (responseJsonObject.has("data")) {
                    val dataArray = responseJsonObject.getJSONArray("data")
                    if (dataArray.length() > 0) {
                        DialogUtils.showDialogWithPlaceholderDefaults(this, "", dataArray.getJSONObject(0).getString("error_message"),
                            R.string.zohoinvoice_android_common_ok, DialogButtonListener(this, 0))
                    }
                } else {
                    // With no "data", the response message is shown and the full list is returned
                    // with RESULT_OK.
                    Toast.makeText(this, responseHolder.message, Toast.LENGTH_SHORT).show()
                    finishWithResult(Activity.RESULT_OK)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this key back on recreation.
        outState.putSerializable("contact_person_list", contactPersonList)
    }

    override fun onDestroy() {
        // Dropping the binding releases the view hierarchy, and later ?. accesses become no-ops.
        binding = null
        super.onDestroy()
    }
}
