/*
 * Lets the user search CRM contacts or accounts through a presenter, shows the hits as tappable
 * rows, and hands a chosen contact's details back to the calling screen. onCreate builds the
 * binding and presenter, attaches itself as the presenter's view, locks or unlocks the module
 * spinner by sync type and restores saved results. performSearch checks the query and starts the
 * presenter request, and the presenter answers through onEvent codes or onError. populateResults
 * redraws from the presenter's searchResults, and searchModule records which module those results
 * belong to, so the two are saved and restored together.
 */
package modules.subscription.create

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import adapters.ColoredSpinnerAdapter
import app.subscription.preview.CrmContactSyncPresenter
import app.subscription.ui.CrmContactView
import app.subscription.ui.CrmRequestClickListener
import app.subscription.ui.SearchEditorActionListener
import app.subscription.ui.SearchSpinnerItemSelectedListener
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.modules.contact.details.ContactDetailsClickListener
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import app.databinding.CrmBinding
import database.DatabaseAccessor
import dialog.BundleKeys
import modules.subscription.model.CRMData

class SearchCRMActivity : BaseActivity(), CrmContactView {

    lateinit var binding: CrmBinding
    lateinit var mPstr: CrmContactSyncPresenter
    /**
     * Spinner position taken when the last search started: 0 means contacts, and any other value
     * is treated as accounts by populateResults.
     */
    private var searchModule = DEFAULT_POSITION

    companion object {
        private const val DEFAULT_POSITION = 0

        /**
         * A blank or whitespace-only query only flags the field and sends no request. Otherwise
         * the progress dialog is shown before the presenter call, and searchModule is stored first
         * so that the later result event draws with the matching module.
         */
        fun performSearch(activity: SearchCRMActivity) {
            if(activity.binding.searchTxt.text.toString().isBlank())
            {
                activity.binding.searchTxt.requestFocus();
                activity.binding.searchTxt.setError(activity.getString(R.string.zsm_android_search_error_message));
            }
            else
            {
                activity.showAndCloseProgressDialogBox(true);
                activity.searchModule = activity.binding.searchSpinner.selectedItemPosition
                val query = activity.binding.searchTxt.text.toString();
                if(activity.binding.searchSpinner.selectedItemPosition == DEFAULT_POSITION) {
                    // Any radio state other than the first-name button, including no button
                    // checked, searches by last_name.
                    if(activity.binding.criteriaRb.getCheckedRadioButtonId() == R.id.first_name_rb)
                    {
                        activity.mPstr.searchContacts(query, "first_name");
                    }
                    else
                    {
                        activity.mPstr.searchContacts(query, "last_name");
                    }
                }
                else
                {
                    activity.mPstr.searchAccounts(query);
                }
            }
        }
    }

    /**
     * Codes that are null or not listed are ignored.
     */
    override fun onEvent(type: Int?, obj: Any?) {
        // Event codes sent by the presenter
        when(type)
        {
            2 ->
            {
                showAndCloseProgressDialogBox(true)
            }
            3 ->
            {
                showAndCloseProgressDialogBox(false)
            }
            1 ->
            {
                // Redraws for the module that was selected when the search started, even if the
                // spinner has changed since.
                populateResults(searchModule)
            }
            4 ->
            {
                // The cast throws if obj is null or not a ContactDetails. The launching intent is
                // reused as the result, so any extras the caller sent come back with it.
                intent.putExtra(BundleKeys.CONTACT_DETAILS, obj as ContactDetails);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        // The dialog is hidden first so it does not stay up once the error is handled.
        showAndCloseProgressDialogBox(false);
        handleNetworkError(errorCode, errorMessage);
    }

    /**
     * Does nothing when the presenter has no result list, so the previous screen state stays. Rows
     * are rebuilt from scratch on each call, which keeps repeated calls from stacking duplicates.
     */
    fun populateResults(searchModuleType: Int, ) {
        val lstResults = mPstr.searchResults
        lstResults?.let {
            if (searchModuleType == 0) {
                binding.nameTv.setText(getString(R.string.zohoinvoice_andorid_contact_name));
                binding.emailTv.setText(getString(R.string.zohoinvoice_android_invoice_menu_send));
            } else {
                binding.nameTv.setText(getString(R.string.zohoinvoice_android_expense_category_name_label));
                binding.emailTv.setText(getString(R.string.zohoinvoice_android_createorg_website));
            }
            binding.apply {
                layoutRoot.removeAllViews()
                if(it.size > 0) {
                    for(crm : CRMData in it)
                    {
                        // The row is inflated with no parent, so its layout params are set by hand
                        // before it is added.
                        val v = layoutInflater.inflate(R.layout.crm_contact_view, null) as LinearLayout;
                        val tvName = v.findViewById<TextView>(R.id.name)
                        val tvEmailPhone = v.findViewById<TextView>(R.id.phone)
                        if (searchModuleType == 0) {
                            // Builds the display name. "Ann" and "Lee" give "Ann Lee", first name
                            // only gives "Ann " with a trailing space, last name only gives "Lee",
                            // and neither gives an empty name.
                            val sb: StringBuffer = StringBuffer("");
                            if (!TextUtils.isEmpty(crm.first_name)) {
                                sb.append(crm.first_name)
                                sb.append(" ")
                            }
                            if (!TextUtils.isEmpty(crm.last_name)) {
                                sb.append(crm.last_name)
                            }
                            tvName.text = sb.toString()
                            // The row's tag holds the record id: contact_id here and account_id in
                            // the account branch.
                            v.tag = crm.contact_id
                            if (!TextUtils.isEmpty(crm.email)) {
                                tvEmailPhone.text = crm.email
                            } else {
                                // A placeholder stands in when there is no email. Accounts do the
                                // same for a missing website.
                                tvEmailPhone.text = "--"
                            }
                        } else {
                            tvName.text = crm.account_name
                            if (!TextUtils.isEmpty(crm.website)) {
                                tvEmailPhone.text = crm.website
                            } else {
                                tvEmailPhone.text = "--"
                            }
                            v.tag = crm.account_id
                        }
                        v.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Each row's listener gets the module type the results were drawn for, not
                        // the spinner's current position.
                        v.setOnClickListener(CrmRequestClickListener(searchModuleType, this@SearchCRMActivity))
                        layoutRoot.addView(v)
                    }

                    noResultTv.visibility = View.GONE;
                    layoutRoot.visibility = View.VISIBLE;
                } else {
                    // An empty list hides the rows and shows a module-specific "nothing found"
                    // message.
                    if(searchModuleType == 0) {
                        noResultTv.text = getString(R.string.zsm_crm_nocontacts)
                    } else {
                        noResultTv.text = getString(R.string.zsm_crm_noaccounts)
                    }
                    noResultTv.visibility = View.VISIBLE
                    layoutRoot.visibility = View.GONE
                }
                // The result area is shown in both the empty and non-empty cases.
                resultViewLayout.visibility = View.VISIBLE
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the inflated views.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        binding = CrmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPstr = CrmContactSyncPresenter(ZIApiController(applicationContext),
                DatabaseAccessor(applicationContext),
                getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE))
        // The view is attached before any listener is wired, so presenter callbacks reach this
        // activity from the first search onward.
        mPstr.attachView(this)
        setSupportActionBar(binding.toolbar.toolbar)
        if(supportActionBar != null)
        {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        if(supportActionBar != null)
        {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.toolbar.setTitle(getString(R.string.zsm_android_common_search_in_zoho_crm))
        binding.searchSpinner.onItemSelectedListener = SearchSpinnerItemSelectedListener(this)
        binding.searchTxt.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.searchBtn.setOnClickListener(ContactDetailsClickListener(this, 4))
        var strOfModules = resources.getStringArray(R.array.crm_search_modules)
        var spinnerArrayAdapter = ColoredSpinnerAdapter(this, strOfModules)
        binding.searchSpinner.setAdapter(spinnerArrayAdapter)
        // Only the mixed sync type lets the user switch modules. "contacts_only" locks the spinner
        // on contacts and shows the name-criteria radios. Any other value locks it on accounts and
        // hides them.
        if(mPstr.getContactSyncType() == "accounts_and_its_contacts_and_standalone") {
            binding.searchSpinner.isEnabled = true
        }
        else {
            if(mPstr.getContactSyncType() == "contacts_only") {
                binding.searchSpinner.setSelection(0)
                binding.criteriaRb.setVisibility(View.VISIBLE)
            }
            else {
                binding.searchSpinner.setSelection(1)
                binding.criteriaRb.setVisibility(View.GONE)
            }
            binding.searchSpinner.isEnabled = false
        }
        // Restores only when a result list was saved. searchModule is read back before redrawing
        // so the labels and row contents match the saved results.
        savedInstanceState?.let {
            if(savedInstanceState.getSerializable(BundleKeys.CRM_DATA) != null) {
                mPstr.searchResults = savedInstanceState.getSerializable(BundleKeys.CRM_DATA)
                        as ArrayList<CRMData>
                searchModule = savedInstanceState.getInt("position", DEFAULT_POSITION)
                populateResults(searchModule);
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Leaves without calling setResult, so the caller receives Android's default cancelled
        // result.
        if (item.itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The results and their module are saved as a pair under the keys onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(BundleKeys.CRM_DATA, mPstr.searchResults);
        outState.putInt("position", searchModule)
        super.onSaveInstanceState(outState)
    }
}
