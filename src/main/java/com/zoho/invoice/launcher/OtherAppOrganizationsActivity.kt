/*
 * Lets the user pick an organization from a list, then either open it, ask to join it, or request
 * access to it. The list is read from the local org_list table, and it is fetched from the server
 * only when that table is empty. OrgListAdapter stores each row's position as the tag of the row's
 * button, so the shared click listeners can find the matching OrgDetails in orgList. Opening an
 * organization goes through switchToOrg, which saves it as the current organization and sends
 * several requests through apiController. The replies arrive in notifySuccessResponse by request
 * type. Once three counted replies have succeeded, the activity moves to organization setup or to
 * main navigation and calls finishAffinity.
 */
package com.zoho.invoice.launcher

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import database.DatabaseAccessor
import databinding.OtherAppOrgListLayoutBinding
import dialog.BundleKeys
import modules.organization.ui.CreateOrgActivity

/**
 * The class implements ApiResponseListener because apiController is built with this activity as
 * its listener, so every request sent here reports back through notifySuccessResponse or
 * notifyErrorResponse.
 */
class OtherAppOrganizationsActivity : BaseActivity(), ApiResponseListener {

    /**
     * Nullable because onDestroy clears it; every access uses ?. so a reply that arrives after
     * destruction touches no views.
     */
    private var binding: OtherAppOrgListLayoutBinding? = null
    lateinit var apiController: ZIApiController
    private lateinit var databaseAccessor: DatabaseAccessor
    /**
     * The adapter and all row listeners index into this list by position; a successful request 51
     * replaces it.
     */
    var orgList: ArrayList<OrgDetails>? = null
    /**
     * Counts successful replies to requests 388, 465 and 295 since the last switchToOrg call.
     */
    private var failedRequestCount = 0

    /**
     * Reads the row position from the button tag; a tag that is not an Int, or a position outside
     * orgList, is ignored through getOrNull.
     */
    private val gotoClickListener =
        View.OnClickListener { v ->
            val pos = v.tag as? Int ?: return@OnClickListener
            orgList?.getOrNull(pos)?.let(::switchToOrg)
        }

    private val joinClickListener =
        View.OnClickListener { v ->
            val pos = v.tag as? Int ?: return@OnClickListener
            orgList?.getOrNull(pos)?.let { org ->
                showProgressBar(true)
                ApiRequestHelper.sendRequest(apiController, 404, org.companyID)
            }
        }

    /**
     * Sends request 405 with the row's company ID; a successful reply only hides the progress bar
     * and shows the server message in a dialog.
     */
    private val requestAccessClickListener =
        View.OnClickListener { v ->
            val pos = v.tag as? Int ?: return@OnClickListener
            orgList?.getOrNull(pos)?.let {
                showProgressBar(true)
                ApiRequestHelper.sendRequest(apiController, 405, it.companyID)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place before any view is inflated.
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)

        super.onCreate(savedInstanceState)

        binding = OtherAppOrgListLayoutBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        setSupportActionBar(binding?.toolbarLabel?.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }
        binding?.toolbarLabel?.label?.text = getString(R.string.app_name)

        databaseAccessor = DatabaseAccessor(applicationContext)
        apiController = ZIApiController(applicationContext, this)

        // The create-organization section is hidden for the three listed application IDs and shown
        // for every other build.
        binding?.createOrganizationLayout?.isVisible =
            BuildConfig.APPLICATION_ID != "com.zoho.vikra.seller" &&
                BuildConfig.APPLICATION_ID != "com.zoho.commerce" &&
                BuildConfig.APPLICATION_ID != "com.zoho.procurement"

        binding?.createOrgButton?.setOnClickListener {
            openCreateOrg(true)
        }

        // If the query result is not an ArrayList, the safe cast yields null and the screen
        // behaves as if the cache were empty.
        orgList = CommonDatabaseAccessor.queryTable(
            databaseAccessor = databaseAccessor,
            contentUri = "org_list"
        ) as? ArrayList<OrgDetails>

        // A non-empty cache is shown without any network call. Otherwise request 51 asks for the
        // detailed list, and its success handler re-reads this same table.
        if ((orgList?.size ?: 0) > 0) {
            binding?.listView?.adapter = OrgListAdapter(this)
        } else {
            showProgressBar(true)
            ApiRequestHelper.sendRequest(apiController, 51, "", "&detailedlist=true&formatneeded=true")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the view hierarchy; later showProgressBar calls become
        // no-ops.
        binding = null
    }

    fun openCreateOrg(isFromImportOrg: Boolean) {
        // The two listed application IDs start CreateOrgActivity with no extras. Every other build
        // passes exactly one flag: isFromImportOrg when the argument is true, otherwise
        // isFromSignup.
        val intent = if (BuildConfig.APPLICATION_ID == "com.zoho.zsm" || BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
            Intent(this, CreateOrgActivity::class.java)
        } else {
            Intent(this, CreateOrgActivity::class.java).apply {
                if (isFromImportOrg) putExtra("isFromImportOrg", true)
                else putExtra("isFromSignup", true)
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        // Together with FLAG_ACTIVITY_CLEAR_TOP, finishAffinity keeps back navigation from
        // returning to this list.
        finishAffinity()
    }

    fun switchToOrg(orgDetails: OrgDetails) {
        // Saves the chosen organization before any request is sent, and sets the quick-creation
        // flag in the organization preferences to false.
        PreferenceUtil.storeOrgDetails(this, orgDetails, false)
        SharedPreferencesUtil.putPreference(
            PreferenceUtil.getOrgPreferences(this),
            "is_quick_creation_modules_updated",
            false
        )

        // Starts the count for this switch at zero; notifySuccessResponse navigates only when it
        // reaches exactly 3.
        failedRequestCount = 0
        showProgressBar(true)
        // Request 626 is sent for one application ID only, and its reply is not part of the count.
        if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
            ApiRequestHelper.sendRequest(apiController, 626, "", "&formatneeded=true")
        }

        // For one application ID the parameters also carry can_use_new_permissions=true.
        val params = if (BuildConfig.APPLICATION_ID == "com.zoho.commerce")
            "&formatneeded=true&can_use_new_permissions=true"
        else "&formatneeded=true"

        ApiRequestHelper.sendRequest(apiController, 388, "", params)
        showProgressBar(true)
        // The extra fields depend on the stored current version. The error is recorded as a
        // non-fatal only when Apptics is enabled on the app delegate.
        val extraFields = APIUtil.getExtraFields(PreferenceUtil.getCurrentVersion(this))
        val keysParam = try {
            CompanyUtil.buildKeysParam("&keys=", extraFields)
        } catch (e: Exception) {
            // Report the failure and fall back to the plain keys parameter.
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
            "&keys=$extraFields"
        }
        // Requests 465 and 295, together with 388 above, are the three replies counted in
        // notifySuccessResponse.
        ApiRequestHelper.sendRequest(apiController, 465, additionalParams = keysParam)
        ApiRequestHelper.sendRequest(apiController, 295)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item ID 0 is the value onOptionsItemSelected checks to recognise logout.
        menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_logout))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 0) {
            // The confirmation dialog appears only while a network connection exists; offline, a
            // toast is shown and logout is not called.
            if (InvoiceUtil.isNetworkConnected(this)) {
                DialogUtils.showAlertDialogWithResIds(
                    context = this,
                    title = "",
                    message = getString(R.string.logout_prompt),
                    positiveButtonId = R.string.zohoinvoice_android_common_yes,
                    negativeButtonId = R.string.zohoinvoice_android_common_no,
                    positiveListener = DialogInterface.OnClickListener { _, _ ->
                        logout(true, null)
                    }
                )
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.zohoinvoice_android_common_networkErrorTitle),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The item is always passed on to super, including item 0.
        return super.onOptionsItemSelected(item)
    }

    fun showProgressBar(show: Boolean) {
        binding?.progressBar?.root?.isVisible = show
    }

    override fun notifySuccessResponse(requestType: Int?, response: Any?) {
        // The unchecked cast throws if any reply is not a ResponseHolder, even for request types
        // that never read it.
        val responseHolder = response as ResponseHolder
        when (requestType) {
            // For example, after switchToOrg the replies may come as 295, 388, 465. The count goes
            // 1, 2, 3, and navigation runs on the third, whatever the order.
            388, 465, 295 -> {
                // The counter is reset each time switchToOrg starts. An error on any of the three leaves it below 3, so
                // no navigation happens and the user stays on this screen.
                failedRequestCount++
                // Move on once all three organization requests have returned.
                if (failedRequestCount == 3) {
                    val servicePrefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    // Both flags default to true, so missing keys lead to main navigation. Only a
                    // false setup flag with profile updates allowed leads to the setup screens.
                    val isOrgSetupCompleted = servicePrefs.getBoolean("is_org_setup_completed", true)
                    val canUpdateOrgProfile = servicePrefs.getBoolean("can_update_org_profile", true)
                    if (!isOrgSetupCompleted && canUpdateOrgProfile) {
                        // Builds with this application ID go to ProcurementNoOrgActivity. Other
                        // builds go to CreateOrgActivity through openCreateOrg(false), which
                        // carries isFromSignup unless the build is one of the two IDs that pass no
                        // extras.
                        if (BuildConfig.APPLICATION_ID == "com.zoho.procurement") {
                            val intent = Intent(this, ProcurementNoOrgActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }
                            startActivity(intent)
                            finishAffinity()
                        } else {
                            openCreateOrg(false)
                        }
                    } else {
                        val intent = Intent(this, MainNavigationActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        startActivity(intent)
                        // The slide transition is set before finishAffinity so it applies to the
                        // move into MainNavigationActivity.
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                        finishAffinity()
                    }
                }
            }

            51 -> {
                showProgressBar(false)
                // The list comes from the local table again rather than from the response object.
                orgList = CommonDatabaseAccessor.queryTable(
                    databaseAccessor = databaseAccessor,
                    contentUri = "org_list"
                ) as? ArrayList<OrgDetails>

                // If the list is still empty after the fetch, the same fallback as the setup
                // branch applies: ProcurementNoOrgActivity for one application ID, organization
                // creation for the rest.
                if ((orgList?.size ?: 0) > 0) {
                    binding?.listView?.adapter = OrgListAdapter(this)
                } else if (BuildConfig.APPLICATION_ID == "com.zoho.procurement") {
                    val intent = Intent(this, ProcurementNoOrgActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    startActivity(intent)
                    finishAffinity()
                } else {
                    openCreateOrg(false)
                }
            }

            405 -> {
                showProgressBar(false)
                DialogUtils.showMessageDialog(this, responseHolder.message)
            }

            404 -> {
                showProgressBar(false)
                // Finds the joined organization by the COMPANY_ID in dataHash. If the ID is
                // missing or matches no row, only the progress bar is hidden; otherwise
                // switchToOrg starts the full switch.
                val orgId = responseHolder.dataHash?.get(BundleKeys.COMPANY_ID) as? String
                val org = orgList?.firstOrNull { it.companyID == orgId }
                if (org != null) {
                    switchToOrg(org)
                }
            }
        }
    }

    override fun notifyErrorResponse(requestType: Int?, response: Any?, requestTag: String) {
        val resp = response as ResponseHolder
        // Any failure, including one of the three counted requests, hides the progress bar. The
        // count does not grow, so no navigation follows.
        showProgressBar(false)
        // The request type goes into the analytics properties through a string template, so a null
        // type is recorded as the text "null".
        AnalyticsTracker.trackEvent(
            event = "failure",
            eventGroup = "api_call",
            properties =
                hashMapOf<String, String?>(
                    "error" to resp.message,
                    "error_code" to "${resp.errorCode}",
                    "api_call" to "$requestType"
                )
        )
        handleNetworkError(resp.errorCode, resp.message)
    }


    /**
     * The ArrayAdapter is built over orgList as it is at construction, or over an empty list when
     * orgList is null. getView still reads orgList directly by position.
     */
    inner class OrgListAdapter(context: OtherAppOrganizationsActivity) :
        ArrayAdapter<OrgDetails>(context, R.layout.org_action_list_item, orgList ?: arrayListOf()) {


        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            // A recycled row view is reused; a new one is inflated without a parent only when none
            // is supplied.
            if (view == null) {
                view = (this@OtherAppOrganizationsActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.org_action_list_item, null)
            }

            val currentItem = orgList?.get(position)

            currentItem?.let { org ->
                view?.findViewById<TextView>(R.id.name)?.text = org.name

                val joinAction = view?.findViewById<Button>(R.id.join_btn)
                // The position tag is what gotoClickListener and requestAccessClickListener read
                // to find the row's organization.
                joinAction?.tag = position

                // orgAction selects the button's label, colours and listener. An unrecognised
                // value leaves the button exactly as the recycled view had it.
                when (org.orgAction) {
                    "join" -> {
                        joinAction?.isEnabled = true
                        joinAction?.text = getString(R.string.zb_join)
                        joinAction?.backgroundTintList = ContextCompat.getColorStateList(this@OtherAppOrganizationsActivity, R.color.zb_join_action)
                        joinAction?.setTextColor(ContextCompat.getColor(this@OtherAppOrganizationsActivity, R.color.zb_join_text))
                        // Join rows get a new JoinOrganizationAndDiagnosticsClickListener for this
                        // activity with argument 0, instead of one of the shared listeners above.
                        joinAction?.setOnClickListener(JoinOrganizationAndDiagnosticsClickListener(this@OtherAppOrganizationsActivity, 0))
                    }

                    "request_join", "request_access" -> {
                        joinAction?.isEnabled = true
                        joinAction?.text = getString(R.string.zb_req_access)
                        joinAction?.backgroundTintList = ContextCompat.getColorStateList(this@OtherAppOrganizationsActivity, R.color.zb_request_access_action)
                        joinAction?.setTextColor(ContextCompat.getColor(this@OtherAppOrganizationsActivity, R.color.zb_request_access_text))
                        joinAction?.setOnClickListener(requestAccessClickListener)
                    }

                    "no_access" -> {
                        // The no_access button is disabled and given no listener and no background
                        // tint here.
                        joinAction?.isEnabled = false
                        joinAction?.text = getString(R.string.zb_no_access)
                        joinAction?.setTextColor(ContextCompat.getColor(this@OtherAppOrganizationsActivity, R.color.zb_access_denied_action))
                    }

                    "goto" -> {
                        joinAction?.isEnabled = true
                        joinAction?.setOnClickListener(gotoClickListener)
                        joinAction?.backgroundTintList = ContextCompat.getColorStateList(this@OtherAppOrganizationsActivity, R.color.zb_go_action)
                        joinAction?.setTextColor(ContextCompat.getColor(this@OtherAppOrganizationsActivity, R.color.zb_go_text))
                        joinAction?.text = getString(R.string.zb_go)
                    }
                }
            }

            // view cannot be null here, because it was either supplied or inflated above.
            return view!!
        }
    }
}
