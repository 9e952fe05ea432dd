/*
 * Runs the getting-started screen from sign-in through to the first organization load. It shows
 * the sign-in, sign-up, Google and demo entry points and starts the IAMOAuth2SDK login with
 * IAMTokenCallback objects. On success, handleAuthSuccess stores the account's data-center and
 * user values in ServicePrefs, then calls openOrgList or sends a join request (404).
 * joinOrganization fetches the org list (51), and its success calls selectOrganization, which
 * picks a company from the local org_list table and sends up to four setup requests.
 * notifySuccessResponse moves the shared progressBar one step per response; at progressMax it
 * opens the dashboard or org creation, or returns to a deep-link caller.
 */
package com.zoho.invoice.launcher

import accountselection.AccountSelectionDialog
import android.accounts.AccountManager
import android.app.NotificationManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ShortcutManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.layout.SupportEmailAction
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.squareup.picasso.Picasso
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.stripe.android.uicore.elements.RootedDeviceWarningAcceptAction
import com.zoho.accounts.zohoaccounts.DCLData
import com.zoho.accounts.zohoaccounts.EnvironmentType
import com.zoho.accounts.zohoaccounts.IAMConfig
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohoaccounts.ZIAMDC
import com.zoho.accounts.zohoaccounts.ZIAMLoginModel
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.core.sharedpreference.PreferenceDataStore
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.AsyncRunner
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.RootedDeviceDialog
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.handler.common.localDataStore.LocalDataStoreHelper
import com.zoho.invoice.handler.dialog.UnsupportedApkDialogFragment
import com.zoho.invoice.model.misc.AppMigrationUserDetails
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.organization.SignUpDetails
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InstallReferrerTracker
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.getUserData
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import database.DatabaseAccessor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.ModuleNavigator
import modules.organization.ui.CreateOrgActivity

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class GSFragmentActivity : Hilt_GSFragmentActivity(), ApiResponseListener {
    /**
     * Set by the demo-login intent path and by onDemoLoginMain. It picks the demo analytics
     * events, the demo support form URL, and makes canGetSignUpData skip loading sign-up data.
     */
    private var isDemoFlow = false
    private lateinit var progressBar: ProgressBar
    /**
     * Company id from the "org_to_be_switched" extra. When it is set, selectOrganization looks for
     * that company instead of the default one, and wipes the previous organization's local data
     * first.
     */
    private var orgToBeSwitched: String? = null
    /**
     * The "ServicePrefs" file. clearLocalData wipes it, and handleAuthSuccess and
     * selectOrganization write to it, so the order of those calls matters.
     */
    private lateinit var sharedPrefs: SharedPreferences
    /**
     * Number of successful responses needed before notifySuccessResponse leaves this screen.
     * onCreate adds one for the ZSM package because selectOrganization sends the extra 626 request
     * only there. Example: 4 becomes 5, which is 1 step from incrementProgress plus 4 requests.
     */
    private var progressMax = 4
    private lateinit var apiController: ZIApiController
    /**
     * Also passed as the fragment tag when the account selection dialog is shown.
     */
    private val tag = "GSFragmentActivity"
    /**
     * Holds the clearLocalData coroutine started on the is_login path, so handleAuthSuccess can
     * cancel it before writing login data.
     */
    private var job: Job? = null
    /**
     * Account details read by loadAccountUserDetails. They supply the pre-filled login_id, the
     * name and initials on the billing sign-in card, and the zuid and org id used for the
     * switch-organization join.
     */
    private var userDetails: AppMigrationUserDetails? = null

    @Inject
    lateinit var dataStore: PreferenceDataStore

    /**
     * Runs on Dispatchers.IO and does nothing once InvoiceUtil reports a signed-in user. Otherwise
     * it empties ServicePrefs, clears the non-cache database and removes dynamic launcher
     * shortcuts.
     */
    private suspend fun clearLocalData() {
        if (!InvoiceUtil.isSignedIn()) {
            sharedPrefs.edit().clear().apply()
            val databaseAccessor = DatabaseAccessor(this)
            databaseAccessor.cleanNonCacheDB(true)
            try {
                ContextCompat.getSystemService(this, ShortcutManager::class.java)
                    ?.removeAllDynamicShortcuts()
            } catch (e: IllegalStateException) {
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.diagnosticsPermitted) {
                    AppticsNonFatals.a(e, null)
                }
            }
        }
    }


    /**
     * Extra parameters handed to each ZIAMLoginModel. setupIamLogin rebuilds this map on every
     * call, so a login_id added during one call does not carry over to the next.
     */
    var loginParams: HashMap<String, String> = hashMapOf("hideapple" to "false")

    /**
     * Handles each ZIApiController success. The cast means the response must be a ResponseHolder.
     * Request 51 (org list) continues to selectOrganization, 404 (join organization) fetches the
     * list again, and the four setup requests advance the progress bar.
     */
    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        // A null requestCode also enters this branch. It matches neither the setup set nor 404, so
        // nothing happens.
        if (requestCode == null || requestCode != 51) {
            // True for the setup requests sent by selectOrganization: 388, 465 and 295, plus 626
            // on ZSM.
            val isSubmittedForApproval = (requestCode == 388 || requestCode == 465 || requestCode == 626 || requestCode == 295)
            if (isSubmittedForApproval) {
                incrementProgress()
                // Only the last expected response moves on. Example on ZSM: incrementProgress in
                // onCreate gives 1, and the four setup responses give 5, which equals progressMax.
                if (progressBar.progress == progressMax) {
                    // Both flags default to true, so org creation opens only when the stored
                    // values say setup is unfinished and the profile may still be updated.
                    val isOrgSetupCompleted =
                        sharedPrefs.getBoolean("is_org_setup_completed", true)
                    val canUpdateOrgProfile =
                        sharedPrefs.getBoolean("can_update_org_profile", true)
                    if (!isOrgSetupCompleted && canUpdateOrgProfile) {
                        if (isAlternateApp() && PRODUCT_PACKAGE == PRODUCT_PACKAGE_PROCUREMENT) {
                            openProcurementNoOrg()
                        } else {
                            openCreateOrg()
                        }
                    } else {
                        // When launched for a deep link, the activity only reports RESULT_OK to
                        // its caller instead of opening the main screen.
                        if (intent.getStringExtra("action") == "deep_linking") {
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            val intent = Intent(this@GSFragmentActivity, MainNavigationActivity::class.java)
                            // Copies this activity's extras so MainNavigationActivity receives
                            // whatever the launcher was given.
                            intent.putExtras(this@GSFragmentActivity.intent)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                            overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_right
                            )
                            finish()
                        }
                    }
                }
            } else if (requestCode != null && requestCode == 404) {
                // The join succeeded. Onboarding is marked complete before the org list is fetched
                // again with the joined org id. That id comes back through request 51 and is
                // selected by selectOrganization.
                val orgToBeJoined = response.dataHash?.get("org_id") as String?
                AnalyticsTracker.trackEvent(
                    "join_org_success",
                    "zoho_billing_promotion"
                )
                val prefs = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
                val prefEditor = prefs.edit()
                prefEditor.putBoolean("is_onboarding_completed", true)
                prefEditor.apply()
                joinOrganization(orgToBeJoined)
            }
        } else {
            // Request 51 returns the dataHash that joinOrganization sent. "orgToBeJoined" is null
            // for a plain list fetch and set after a join.
            incrementProgress()
            selectOrganization(response.dataHash?.get("orgToBeJoined") as String?)
        }
    }

    /**
     * Keeps the secondary track one step ahead of the primary one. Example: progress 2 becomes 3,
     * with secondaryProgress 4.
     */
    private fun incrementProgress() {
        progressBar.progress = progressBar.progress + 1
        progressBar.secondaryProgress = progressBar.progress + 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and, for logins, the resource locale are applied before super.onCreate, so
        // views created from then on use them.
        setTheme(getActionBarlessThemeRes(this))
        if (intent != null && intent.getBooleanExtra("is_login", false)) {
            InvoiceUtil.updateResourcesLocale(this)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // With PRODUCT_PACKAGE equal to the ZSM id, this always runs in this build and progressMax
        // becomes 5.
        if (PRODUCT_PACKAGE == PRODUCT_PACKAGE_ZSM) {
            progressMax++
        }

        apiController = ZIApiController(applicationContext, this)
        sharedPrefs = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
        orgToBeSwitched = intent?.getStringExtra("org_to_be_switched")
        progressBar = findViewById(R.id.download_progress)
        progressBar.max = progressMax
        progressBar.progressDrawable =
            ContextCompat.getDrawable(applicationContext, R.drawable.zb_download_progress)

        val downloadDataTextView : TextView = findViewById(R.id.download_data_text_view)
        val appContext = applicationContext
        downloadDataTextView.setTextColor(ContextCompat.getColor(appContext, R.color.common_value_color))

        // There are three launch modes, picked by extras. is_login shows the sign-in UI.
        // is_from_demo_login_flow starts a demo login. Any other intent goes straight to
        // organization selection for an already signed-in user.
        if (intent != null && intent.getBooleanExtra("is_login", false)) {
            val prefs = PreferenceUtil.getAppPreferences(this)
            val flagVal = prefs.getBoolean("can_show_rooted_device_in_getting_started", true)
            val appString = getString(R.string.app_name)
            RootedDeviceDialog.showRootedDeviceDialog(
                this,
                flagVal,
                GettingStartedAndSubscribeActions(this, 3),
                RootedDeviceWarningAcceptAction(this, 2),
                appString,
                { SupportEmailAction(this, 2)() },
                false
            )

            if (PreferenceUtil.shouldShowAabFailureDialog(this)) {
                val dialog = UnsupportedApkDialogFragment()
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, "aabFailureDialogFrag")
            }

            // The local wipe runs in the background while the sign-in UI is shown. Its Job is kept
            // so a login that finishes first can cancel it.
            job = lifecycleScope.launch(Dispatchers.IO) { clearLocalData() }
            if (PRODUCT_PACKAGE == PRODUCT_PACKAGE_ZSM) {
                // Until the install referrer has been recorded, the progress widget hides the
                // sign-in UI. The callback's showProgress(false) then calls
                // updateSignUpView(true), which is why this path returns without calling it.
                if (!PreferenceUtil.isReferrerTracked(this)) {
                    showProgress(true)
                    runSetupAction(object : InstallReferrerTracker.ReferrerCallback {
                        override fun onComplete() {
                            showProgress(false)
                        }
                    })
                    return
                }
            }
            updateSignUpView(true)
            // The referrer was already tracked or this is not ZSM, so the UI is enabled at once
            // and the referrer check runs off the main thread without a callback.
            AsyncRunner.runAsync { runSetupAction(null) }
            return
        } else if (intent != null && intent.getBooleanExtra("is_from_demo_login_flow", false)) {
            isDemoFlow = true
            updateSignUpView(true)
            DialogUtils.showProgressDialog(this, true, R.string.zohoinvoice_android_common_loding_message, false)
            // Local data is cleared on IO first. Only then does onDemoLoginMain start the IAM
            // login on the main thread, so the wipe cannot overlap the new session.
            lifecycleScope.launch(Dispatchers.IO) {
                clearLocalData()
                withContext(Dispatchers.Main) { onDemoLoginMain() }
            }
            return
        } else {
            showProgress(true)
            if (intent != null && intent.getBooleanExtra("get_org_list", false)) {
                // get_org_list skips the local table and fetches the org list from the server, or
                // opens the site list on commerce.
                openOrgList()
                return
            } else {
                // This is the first step on the progress bar; the setup responses from
                // selectOrganization supply the rest.
                incrementProgress()
                selectOrganization(null)
            }
            return
        }
    }

    /**
     * Turns on demo mode in DemoPrefs and in the in-memory cache, then starts a login. Sign-up
     * uses only ZIAMDC.e. Google login uses both entries from getZiamdcList. A plain login uses
     * both entries only for a UAE-domain user.
     */
    fun onDemoLoginMain() {
        isDemoFlow = true
        SharedPreferencesUtil.putPreference(getSharedPreferences("DemoPrefs", MODE_PRIVATE), "is_demo_mode", true)
        DemoDataUtil.demoModeCache = true
        val flag = intent.getBooleanExtra("is_signup_flow", false)
        if (flag) {
            setupIamLogin(listOf(ZIAMDC.e))
            loginWithIam(false)
        } else {
            setupIamLogin(getZiamdcList())
            val google = intent?.getBooleanExtra("is_google_login", false) ?: false
            if (google) {
                // This assignment happens only when IAMConfig.Builder.a is non-null, the same
                // guard startGoogleSignIn uses.
                if (IAMConfig.Builder.a != null) IAMConfig.p.i = false
                IAMOAuth2SDK.a.a(applicationContext).n(
                    this,
                    GoogleSignInHandler(this)
                )
            } else {
                val isUAE = PreferenceUtil.isUserFromUAEDomain(this)
                val listDc = if (isUAE) listOf(ZIAMDC.e, ZIAMDC.g) else listOf(ZIAMDC.e)
                // Replaces the login models set up above, so the UAE check decides which entries
                // the plain login uses.
                setupIamLogin(listDc)
                loginWithIam(false)
            }
        }
    }

    /**
     * Handles each ZIApiController failure. A failed join (404) does not show an error: the flow
     * still fetches the org list so the user can pick an organization.
     */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        response as ResponseHolder

        if (requestCode == null || requestCode != 404) {
            // Hides the progress widget, which re-enables the sign-in UI. The failure, its code
            // and the request code are logged; a null requestCode is logged as "null".
            showProgress(false)
            val valueMap: HashMap<String, String> = HashMap()
            valueMap["error"] = response.message
            valueMap["error_code"] = "${response.errorCode}"
            valueMap["api_call"] = requestCode.toString()
            AnalyticsTracker.trackEvent("failure", "api_call", valueMap)
            ErrorDialogHandler.showError(this, response.errorCode, response.message)
        } else {
            // Fetches the list with no company to select, then logs the join failure with the raw
            // JSON.
            joinOrganization(null)
            val valueMap: HashMap<String, String> = HashMap()
            valueMap["errormessage"] = response.message
            valueMap["error_code"] = response.errorCode.toString()
            valueMap["json"] = response.jsonString
            AnalyticsTracker.trackEvent("join_org_failed", "zoho_billing_promotion", valueMap)
        }
    }

    /**
     * Builds one ZIAMLoginModel per entry in listOfDC. Each model shares the sign-up URL for the
     * store code and the loginParams map, and the list is handed to the SDK for the LIVE
     * environment. Every login and sign-up path calls this before starting.
     */
    fun setupIamLogin(listOfDC: List<ZIAMDC>) {
        loginParams = hashMapOf("hideapple" to "false")

        if (PRODUCT_PACKAGE == PRODUCT_PACKAGE_ZSM) {
            // Pre-fills login_id with the email of the account read by loadAccountUserDetails, but
            // only while a ZSM migration is pending and the email is not blank.
            if (PreferenceUtil.isMigrationPending(this)) {
                if (userDetails == null) loadAccountUserDetails()
                val email = userDetails?.userEmail
                if (!email.isNullOrBlank()) loginParams["login_id"] = email
            }
        }
        val urlStr =
            getString(R.string.zohoinvoice_android_signup_url, InvoiceUtil.getStoreCode(this))
        val zIAMLoginModels = listOfDC.map { zIAMDC -> ZIAMLoginModel(zIAMDC, urlStr, loginParams) }
        IAMOAuth2SDK.a.a(this).u(zIAMLoginModels, EnvironmentType.LIVE)
    }

    override fun startLogin(isSwitchOrganization: Boolean?) {
        // Callers must pass a non-null flag; the !! throws NullPointerException on null.
        startLoginFlow(isSwitchOrganization!!)
    }

    /**
     * Leaves demo mode before a real login. Offline shows a toast and starts nothing. When company
     * switching is restricted, the account selection dialog is shown instead of the IAM login.
     */
    fun startLoginFlow(isSwitchOrganization: Boolean) {
        getSharedPreferences("DemoPrefs", MODE_PRIVATE).edit().putBoolean("is_demo_mode", false).apply()
        DemoDataUtil.demoModeCache = false

        if (InvoiceUtil.isNetworkConnected(this)) {
            if (CompanyUtil.isCompanySwitchRestricted(this)) {
                AccountSelectionDialog().apply {
                    listener = object : AccountSelectionDialog.AccountSelectionListener {

                    }
                    show(supportFragmentManager, tag)
                }
            } else {
                setupIamLogin(getZiamdcList())
                loginWithIam(isSwitchOrganization)
            }
        } else
            Toast.makeText(this, getString(R.string.zohoinvoice_android_common_networkErrorSubTitle), Toast.LENGTH_SHORT).show()
    }

    /**
     * Leaves demo mode and starts sign-up with only ZIAMDC.e. The callback sends b to
     * handleAuthSuccess with "sign_up", sends c to handleIamError, and shows the progress widget
     * in d.
     */
    override fun startSignup() {
        getSharedPreferences("DemoPrefs", MODE_PRIVATE).edit().putBoolean("is_demo_mode", false).apply()
        DemoDataUtil.demoModeCache = false

        setupIamLogin(listOf(ZIAMDC.e))
        IAMOAuth2SDK.a.a(applicationContext).p(this, object : IAMTokenCallback {
            override fun b(iamToken: IAMToken) {
                handleAuthSuccess(iamToken, "sign_up", false)
            }

            override fun c(iamErrorCodes: IAMErrorCodes) {
                handleIamError(iamErrorCodes, "sign_up")
            }

            override fun d() {
                showProgress(true)
            }
        })
    }

    /**
     * Hidden when company switching is restricted. Among alternate apps, Vikra seller, commerce
     * and procurement are excluded, and those are the only three isAlternateApp accepts, so only
     * non-alternate builds can show it. On the ZSM build the answer depends only on the switch
     * restriction.
     */
    fun isGoogleSignInAvailable() = !CompanyUtil.isCompanySwitchRestricted(this) && (!isAlternateApp() || (PRODUCT_PACKAGE != PRODUCT_PACKAGE_VIKRA_SELLER && PRODUCT_PACKAGE != PRODUCT_PACKAGE_COMMERCE && PRODUCT_PACKAGE != PRODUCT_PACKAGE_PROCUREMENT))

    /**
     * Sign-up data is read only for a login screen that is still showing: not in the demo flow and
     * not while the activity is finishing. Being offline does not stop it: getUserData(isConnected)
     * then serves what it holds locally.
     */
    private fun canGetSignUpData(isConnected: Boolean): Boolean =
        !isDemoFlow && !isFinishing && !isDestroyed

    /**
     * Runs on Dispatchers.IO. View lookups and visibility changes switch to Main. The sign-up
     * spinner is shown only when online, and hidden once getUserData returns at least one entry.
     */
    private suspend fun loadSignUpData() {
        val isConnected = InvoiceUtil.isNetworkConnected(applicationContext)
        if (canGetSignUpData(isConnected)) {
            val view: View = withContext(Dispatchers.Main) { findViewById(R.id.sign_up_progress_bar) }
            if (isConnected) withContext(Dispatchers.Main) { view.visibility = View.VISIBLE }
            val userData = InvoiceUtil.getUserData(isConnected).first
            if (userData.isNotEmpty()) {
                val orgListDetails = withContext(Dispatchers.Main) {
                    lifecycleScope.async { userData[0].userOrgDetails.orgList }.await()
                }
                withContext(Dispatchers.Main) { view.visibility = View.GONE }
            }
        }
    }

    /**
     * On commerce the site list module replaces the org list and this activity finishes. Otherwise
     * the org list is fetched (request 51), and its response leads to selectOrganization.
     */
    fun openOrgList() {
        if (isAlternateApp() && PRODUCT_PACKAGE == PRODUCT_PACKAGE_COMMERCE) {
            ModuleNavigator.openDetailsModuleWithDefaults(this, "siteList")
            finish()
        } else {
            joinOrganization(null)
        }
    }

    /**
     * The progress widget is hidden and the failure tracked before the dialog. The case is chosen
     * by the error's enum name. A user cancel shows nothing, which leaves the sign-in UI
     * re-enabled.
     */
    fun handleIamError(error: IAMErrorCodes, loginSource: String) {
        showProgress(false)
        trackAuthFailure(error, loginSource)
        when (error.name) {
            "NETWORK_ERROR" ->
                DialogUtils.showMessageDialog(
                    this,
                    getString(R.string.zohoinvoice_android_common_networkProblem)
                )

            "token_limit_reached", "refresh_token_limit_reached" ->
                DialogUtils.showAlertDialogWithResIds(
                    this@GSFragmentActivity,
                    getString(R.string.refreshtoken_exceeded_title),
                    getString(R.string.refreshtoken_exceeded_desc),
                    R.string.how_to_remove,
                    R.string.zohoinvoice_android_common_ok,
                    DeviceLimitDialogListener(
                        this@GSFragmentActivity, 0
                    ),
                    null
                )

            "user_cancelled" -> {
            }

            else -> {
                // Sign-up failures and login failures differ only in title, message and
                // support-mail subject. The contact-us button passes the error to
                // ErrorEmailClickListener.
                var dialogTitle: String
                var dialogMessage: String
                val emailSubject: String
                if (loginSource == "sign_up") {
                    dialogTitle = getString(R.string.zb_sign_up_failed)
                    dialogMessage = getString(R.string.zb_sign_up_failed_message)
                    emailSubject = getString(
                        R.string.zb_sign_up_failed_support_subject,
                        getString(R.string.app_name)
                    )
                } else {
                    dialogTitle = getString(R.string.zb_login_failed)
                    dialogMessage = getString(R.string.login_failed_message)
                    emailSubject = getString(
                        R.string.login_failed_support_subject,
                        getString(R.string.app_name)
                    )
                }
                DialogUtils.showAlertDialogWithResIds(
                    this@GSFragmentActivity,
                    dialogTitle,
                    dialogMessage,
                    R.string.zohoinvoice_android_contact_us,
                    R.string.zohoinvoice_android_common_ok, ErrorEmailClickListener(
                        this@GSFragmentActivity, error, emailSubject
                    ),
                    null
                )
            }
        }
    }

    /**
     * Shared success path for login, Google login and sign-up. It records analytics, stores the
     * data-center, user and app-state preferences, then routes by loginSource. Sign-up goes to org
     * creation or the org list. Login goes to a switch-organization join or the org list.
     */
    fun handleAuthSuccess(iamToken: IAMToken, loginSource: String, isSwitchOrganization: Boolean) {
        // A clearLocalData job that has not run yet would empty ServicePrefs after the values
        // below are written, so it is cancelled first.
        job?.cancel()
        showProgress(true)
        // Any code other than OK in iamToken.c is treated as a failed login and goes to the dialog
        // branch at the end.
        if (iamToken.c.name == "OK") {
            when (loginSource) {
                "sign_up" -> {
                    AnalyticsTracker.trackEvent(
                        "success",
                        "sign_up"
                    )
                    if (isDemoFlow) {
                        AnalyticsTracker.trackEvent(
                            "success",
                            "demo_sign_up"
                        )
                    }
                    // Logins started from a reminder notification are tagged by banner. An int
                    // extra of 0 (or missing) means banner one, and any other value means banner
                    // two. The same split repeats for each source below.
                    if (this.intent?.getStringExtra("src") == "from_reminder_notification") {
                        val map: HashMap<String, String> = HashMap()
                        if (this.intent.getIntExtra("from_reminder_notification", 0) == 0) {
                            map["src"] = "from_notification_banner_one"
                        } else {
                            map["src"] = "from_notification_banner_two"
                        }
                        AnalyticsTracker.trackEvent(
                            "signup_success",
                            "reminder_notification",
                            map
                        )
                    }
                }
                "login" -> {
                    AnalyticsTracker.trackEvent(
                        "success",
                        "login"
                    )
                    if (isDemoFlow) {
                        AnalyticsTracker.trackEvent(
                            "success",
                            "demo_login"
                        )
                    }
                    if (this.intent?.getStringExtra("src") == "from_reminder_notification") {
                        val map: HashMap<String, String> = HashMap()
                        if (this.intent.getIntExtra("from_reminder_notification", 0) == 0) {
                            map["src"] = "from_notification_banner_one"
                        } else {
                            map["src"] = "from_notification_banner_two"
                        }
                        AnalyticsTracker.trackEvent(
                            "login_success",
                            "reminder_notification",
                            map
                        )
                    }
                }
                "google_login" -> {
                    AnalyticsTracker.trackEvent(
                        "success",
                        "google_login"
                    )
                    if (isDemoFlow) {
                        AnalyticsTracker.trackEvent(
                            "success",
                            "demo_google_login"
                        )
                    }
                    if (this.intent?.getStringExtra("src") == "from_reminder_notification") {
                        val map: HashMap<String, String> = HashMap()
                        if (this.intent.getIntExtra("from_reminder_notification", 0) == 0) {
                            map["src"] = "from_notification_banner_one"
                        } else {
                            map["src"] = "from_notification_banner_two"
                        }
                        AnalyticsTracker.trackEvent(
                            "google_login_success",
                            "reminder_notification",
                            map
                        )
                    }
                }
            }

            val appPreferences = PreferenceUtil.getAppPreferences(this)
            val isFirstTimeUser = appPreferences.getBoolean("is_first_time_user_signup_or_login", true)
            // The initial-tracking event fires once per install. The flag is cleared straight
            // after, so later logins skip it. Referrer UTM values are sent only if the referrer
            // was recorded.
            if (isFirstTimeUser) {
                when (loginSource) {
                    "sign_up" -> AnalyticsTracker.trackEvent(
                        "signup_success",
                        "initial_tracking"
                    )
                    "login" -> AnalyticsTracker.trackEvent(
                        "login_success",
                        "initial_tracking"
                    )
                    "google_login" -> AnalyticsTracker.trackEvent(
                        "google_login_success",
                        "initial_tracking"
                    )
                }
                SharedPreferencesUtil.putPreference(
                    PreferenceUtil.getAppPreferences(this),
                    "is_first_time_user_signup_or_login",
                    false
                )
                if (PreferenceUtil.isReferrerTracked(this)) {
                    val attributes = HashMap<String, String>()
                    attributes["utm_source"] = PreferenceUtil.getUtmSource(this)
                    attributes["utm_medium"] = PreferenceUtil.getUtmMedium(this)
                    InstallReferrerTracker.trackReferrerSource(hashMap = attributes, source = loginSource)
                }
            }

            val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
            // Notification id 1 and all pending WorkManager work are cancelled, so nothing queued
            // for a previous session runs for the new account.
            notificationManager?.cancel(1)
            WorkManager.getInstance(this).cancelAllWork()
            var domain = ""

            // Vikra seller forces a fixed base domain. Commerce stores the base domain reported by
            // the SDK under user_base_domain.
            if (isAlternateApp() && PRODUCT_PACKAGE == PRODUCT_PACKAGE_VIKRA_SELLER) {
                domain = "vikra.com"
            } else if (isAlternateApp() && PRODUCT_PACKAGE == PRODUCT_PACKAGE_COMMERCE) {
                IAMOAuth2SDK.a.a(this) as IAMOAuth2SDKImpl
                SharedPreferencesUtil.putPreference(sharedPrefs, "user_base_domain", IAMOAuth2SDKImpl.m?.j()?.a)
            }
            IAMOAuth2SDK.a.a(this) as IAMOAuth2SDKImpl
            val currentUser: UserData? = IAMOAuth2SDKImpl.m
            // Data-center values for later API calls go into ServicePrefs under is_prefix,
            // dc_basedomain and dc_prefix. A non-empty domain from above replaces the SDK's base
            // domain.
            if (currentUser != null && currentUser.j() != null) {
                val zIAMDC: DCLData = currentUser.j()
                val prefEditor = getSharedPreferences("ServicePrefs", MODE_PRIVATE).edit()
                prefEditor.putBoolean("is_prefix", zIAMDC.e)
                prefEditor.putString("dc_basedomain", if (domain.isEmpty()) zIAMDC.a else domain)
                prefEditor.putString("dc_prefix", zIAMDC.d)
                prefEditor.apply()
            }
            IAMOAuth2SDK.a.a(this) as IAMOAuth2SDKImpl
            val zbAccountData: UserData? = IAMOAuth2SDKImpl.m
            // The current user's values are stored under zuid, name_of_current_user and login_id.
            if (zbAccountData != null) {
                val prefEditor = getSharedPreferences("ServicePrefs", MODE_PRIVATE).edit()
                prefEditor.putString("zuid", zbAccountData.h)
                prefEditor.putString("name_of_current_user", zbAccountData.i)
                prefEditor.putString("login_id", zbAccountData.f)
                prefEditor.apply()
            }
            val trackingState: AppticsTrackingState = AnalyticsTracker.getTrackingState(this)
            AppticsSettings.a(trackingState)
            SharedPreferencesUtil.putPreference(PreferenceUtil.getAppPreferences(this), "is_zsign_scope_enhancement_completed", true)
            // Written before ZIAppDelegate.resetAppState and before routing, so the org-list
            // requests that follow see them.
            SharedPreferencesUtil.putPreference(sharedPrefs, "zf_service_url", "billing.")
            ZIAppDelegate.resetAppState()
            SharedPreferencesUtil.putPreference(getSharedPreferences("UserPrefs", MODE_PRIVATE), "app_login_source", loginSource)
            LocalDataStoreHelper.removeSpecificKey(PreferenceUtil.getAppPreferences(this), "isFromInvoiceBillingPromotion")

            if (PRODUCT_PACKAGE == PRODUCT_PACKAGE_ZSM) {
                SharedPreferencesUtil.putPreference(PreferenceUtil.getAppPreferences(this), "is_billing_migration_banner_to_be_shown", false)
            }

            when (loginSource) {
                "sign_up" -> {
                    // An empty d on the token means no sign-up details came back, so the existing
                    // org list is loaded. Otherwise its JSON pre-fills the org name, country,
                    // state and phone for org creation.
                    if (TextUtils.isEmpty(iamToken.d)) {
                        openOrgList()
                    } else {
                        val signUpDetails = BaseAppDelegate.gson.fromJson(iamToken.d, SignUpDetails::class.java)
                        val prefEditor = sharedPrefs.edit()
                        prefEditor.putString("org_name", signUpDetails.companyName)
                        prefEditor.putString("org_country_code", signUpDetails.countryCode)
                        prefEditor.putString("organization_state", signUpDetails.state)
                        prefEditor.putString("org_contact_number", signUpDetails.contactNumber)
                        prefEditor.apply()
                        if (isAlternateApp() && PRODUCT_PACKAGE == PRODUCT_PACKAGE_PROCUREMENT) {
                            openProcurementNoOrg()
                        } else {
                            openCreateOrg()
                        }
                    }
                }
                "login",
                "google_login" -> {
                    // A join is sent only for a switch-organization login whose migrated account
                    // zuid matches the current zuid. A null orgID becomes an empty org id. The 404
                    // response leads back to joinOrganization in either outcome.
                    if (isSwitchOrganization && userDetails?.zuid == PreferenceUtil.getCurrentZuid(this)) {
                        val organizationID = userDetails?.orgID ?: ""
                        val params = hashMapOf("org_id" to organizationID)
                        apiController.sendRequest(
                            404,
                            organizationID,
                            dataHash = params
                        )
                    } else {
                        openOrgList()
                    }
                }
            }
        } else {
            // Same dialog choice as the generic branch of handleIamError, but the report listener
            // receives the whole token.
            showProgress(false)
            trackAuthFailure(iamToken.c, loginSource)
            var dialogTitle: String
            var dialogMessage: String
            val emailSubject: String
            if (loginSource == "sign_up") {
                dialogTitle = getString(R.string.zb_sign_up_failed)
                dialogMessage = getString(R.string.zb_sign_up_failed_message)
                emailSubject = getString(
                    R.string.zb_sign_up_failed_support_subject,
                    getString(R.string.app_name)
                )
            } else {
                dialogTitle = getString(R.string.zb_login_failed)
                dialogMessage = getString(R.string.login_failed_message)
                emailSubject = getString(
                    R.string.login_failed_support_subject,
                    getString(R.string.app_name)
                )
            }
            DialogUtils.showAlertDialogWithResIds(this@GSFragmentActivity, dialogTitle,
                dialogMessage, R.string.zohoinvoice_android_contact_us,
                R.string.zohoinvoice_android_common_ok,
                ErrorReportDialogListener(
                    this@GSFragmentActivity,
                    iamToken, emailSubject
                ), null)
        }
    }

    /**
     * Each event carries the error description and trace. The general and demo events are sent
     * before "src" is put into valueMap, and the reminder event is sent after.
     */
    fun trackAuthFailure(error: IAMErrorCodes, loginSource: String) {
        val valueMap = hashMapOf(
            "error" to error.description.toString(),
            "error_trace" to error.trace.toString()
        )
        val src = this.intent?.getStringExtra("src")

        when (loginSource) {
            "sign_up" -> {
                AnalyticsTracker.trackEvent(
                    "failure",
                    "sign_up", valueMap
                )
                if (isDemoFlow) {
                    AnalyticsTracker.trackEvent(
                        "failure",
                        "demo_sign_up", valueMap
                    )
                }
                if (src == "from_reminder_notification") {
                    if (this.intent.getIntExtra("from_reminder_notification", 0) == 0) {
                        valueMap["src"] = "from_notification_banner_one"
                    } else {
                        valueMap["src"] = "from_notification_banner_two"
                    }
                    AnalyticsTracker.trackEvent(
                        "signup_failure",
                        "reminder_notification", valueMap
                    )
                }
            }
            "login" -> {
                AnalyticsTracker.trackEvent(
                    "failure",
                    "login", valueMap
                )
                if (isDemoFlow) {
                    AnalyticsTracker.trackEvent(
                        "failure",
                        "demo_login", valueMap
                    )
                }
                if (src == "from_reminder_notification") {
                    if (this.intent.getIntExtra("from_reminder_notification", 0) == 0) {
                        valueMap["src"] = "from_notification_banner_one"
                    } else {
                        valueMap["src"] = "from_notification_banner_two"
                    }
                    AnalyticsTracker.trackEvent(
                        "login_failure",
                        "reminder_notification", valueMap
                    )
                }
            }
            "google_login" -> {
                AnalyticsTracker.trackEvent(
                    "failure",
                    "google_login",
                    valueMap
                )
                if (isDemoFlow) {
                    AnalyticsTracker.trackEvent(
                        "failure",
                        "demo_google_login",
                        valueMap
                    )
                }
                if (src == "from_reminder_notification") {
                    if (this.intent.getIntExtra("from_reminder_notification", 0) == 0) {
                        valueMap["src"] = "from_notification_banner_one"
                    } else {
                        valueMap["src"] = "from_notification_banner_two"
                    }
                    AnalyticsTracker.trackEvent(
                        "google_login_failure",
                        "reminder_notification", valueMap
                    )
                }
            }
        }
    }

    /**
     * Sends the org list request (51). The company id rides along in the dataHash so
     * notifySuccessResponse can pass it to selectOrganization; a null id means no specific
     * company.
     */
    fun joinOrganization(OrganizationToBeJoined: String?) {
        val dataMap = hashMapOf("orgToBeJoined" to OrganizationToBeJoined)
        apiController.sendRequest(
            51,
            "",
            "&detailedlist=true&formatneeded=true",
            dataHash = dataMap
        )
    }

    /**
     * Starts the IAM login. The callback sends b to handleAuthSuccess with "login" and the given
     * switch flag, sends c to handleIamError, and shows the progress widget in d.
     */
    fun loginWithIam(isSwitchOrganization: Boolean) {
        IAMOAuth2SDK.a.a(this)
            .m(this, object : IAMTokenCallback {
                override fun b(iamToken: IAMToken) {
                    handleAuthSuccess(iamToken, "login", isSwitchOrganization)
                }

                override fun c(iamErrorCodes: IAMErrorCodes) {
                    handleIamError(iamErrorCodes, "login")
                }

                override fun d() {
                    showProgress(true)
                }
            })
    }

    /**
     * CLEAR_TOP plus finish leaves org creation as the only screen of this flow.
     */
    fun openCreateOrg() {
        val intentCreateOrg =
            Intent(this@GSFragmentActivity, CreateOrgActivity::class.java)
        intentCreateOrg.putExtra("isFromSignup", true)
        intentCreateOrg.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intentCreateOrg)
        finish()
    }

    /**
     * Reads the local org_list table and chooses a company. A non-null companyId must match a row.
     * Otherwise, with no orgToBeSwitched the default org is used; with orgToBeSwitched that
     * company is used, after wiping the previous org's data. A null cursor does nothing. An empty
     * table opens org creation or, on procurement, the no-org screen.
     */
    fun selectOrganization(companyId: String?) {
        val appContext = applicationContext
        val databaseAccessor = DatabaseAccessor(appContext)
        val cursor: Cursor? = databaseAccessor.getCursor("org_list")
        var canShowDashboard = false
        var canSwitch = false
        var isCompanyFound = false
        var organization: OrgDetails? = null
        if (cursor != null) {
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    organization = OrgDetails(cursor)
                    if (companyId == null) {
                        if (TextUtils.isEmpty(orgToBeSwitched)) {
                            // The default org shows the dashboard only when its orgAction contains
                            // "goto". Example: a default row without "goto" gives canSwitch true
                            // and canShowDashboard false, so the other-organizations screen opens.
                            if (organization.isDefaultOrg) {
                                canShowDashboard = organization.orgAction.contains("goto")
                                canSwitch = true
                                break
                            }
                        } else if (organization.companyID == orgToBeSwitched) {
                            // Switching company clears the full database, cached images, the
                            // invoice logo in Picasso, the local data store, dataStore and
                            // org-specific ServicePrefs keys. Nothing from the old company is
                            // reused.
                            databaseAccessor.cleanFullDB(false)
                            CoilUtil.clearImagesFromCache(this@GSFragmentActivity, null)
                            var signatureUrl: String = APIUtil.getInvoiceLogoUrl()
                            Picasso.get().invalidate(signatureUrl)
                            LocalDataStoreHelper.clearLocalDataStore(this@GSFragmentActivity)
                            dataStore.clear()
                            val editor = getSharedPreferences("ServicePrefs", MODE_PRIVATE).edit()
                            editor.remove("is_business_type_updated")
                            editor.remove("business_type")
                            editor.remove("is_mtd_tax_banner_dismissed")
                            editor.remove("is_forte_configured")
                            editor.apply()
                            canSwitch = true
                            canShowDashboard = true
                            break
                        }
                    } else if (organization.companyID == companyId) {
                        isCompanyFound = true
                        break
                    }
                }
                cursor.close()
                // organization holds the row the loop broke on whenever this condition is true,
                // because each success case breaks on its matching row.
                if ((canSwitch && canShowDashboard) || (companyId != null && isCompanyFound)) {
                    if (organization != null) {
                        PreferenceUtil.setDefaultOrg(this@GSFragmentActivity, organization, false)
                    }
                    SharedPreferencesUtil.putPreference(PreferenceUtil.getAppPreferences(this@GSFragmentActivity), "is_quick_creation_modules_updated", false)
                    InvoiceUtil.applyOrgLocale(appContext)
                    // Request 626 goes out only on ZSM, which is why progressMax is one higher
                    // there. 388, 465 and 295 follow on every package.
                    if (PRODUCT_PACKAGE == PRODUCT_PACKAGE_ZSM) {
                        apiController.sendRequest(
                            626,
                            additionalParams = "&formatneeded=true"
                        )
                    }
                    val params = if (isAlternateApp() && PRODUCT_PACKAGE == PRODUCT_PACKAGE_COMMERCE) {
                        "&formatneeded=true&can_use_new_permissions=true"
                    } else {
                        "&formatneeded=true"
                    }
                    apiController.sendRequest(388, "", params)
                    val appVersion = PreferenceUtil.getAppVersion(this)
                    val extraFields = APIUtil.getExtraFields(appVersion)
                    var extraFieldKeys = "&keys="
                    // buildKeysParam turns the app version's extra fields into the keys parameter.
                    // If it throws, the error is reported when diagnostics are permitted, and
                    // extraFields is appended to "&keys=" as it is.
                    try {
                        extraFieldKeys = CompanyUtil.buildKeysParam(extraFieldKeys, extraFields)
                    } catch (e: Exception) {
                        BaseAppDelegate.gson
                        val appDelegate = BaseAppDelegate.instance
                        if (appDelegate != null && appDelegate.diagnosticsPermitted) {
                            AppticsNonFatals.a(e, null)
                        }
                        extraFieldKeys = extraFieldKeys + extraFields
                    }
                    apiController.sendRequest(465, additionalParams = extraFieldKeys)
                    apiController.sendRequest(295)
                } else {
                    // No company could be selected for the dashboard, so the user is sent to the
                    // other-organizations screen.
                    val intent =
                        Intent(this@GSFragmentActivity, OtherAppOrganizationsActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            } else {
                if (isAlternateApp() && PRODUCT_PACKAGE == PRODUCT_PACKAGE_PROCUREMENT) {
                    cursor.close()
                    openProcurementNoOrg()
                } else {
                    openCreateOrg()
                    cursor.close()
                }
            }
        }
    }

    /**
     * Opens the procurement no-organization screen in a new task with CLEAR_TOP and finishes this
     * activity.
     */
    private fun openProcurementNoOrg() {
        val intent = Intent(this, ProcurementNoOrgActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * Showing progress resets the bar to 0 with secondary 1 and disables the sign-in UI. Hiding it
     * fills the bar to progressMax and re-enables the sign-in UI through updateSignUpView(true).
     */
    fun showProgress(show: Boolean) {
        if (show) {
            progressBar.secondaryProgress = 1
            progressBar.progress = 0
            findViewById<LinearLayout>(R.id.progress_widget).visibility = View.VISIBLE
            updateSignUpView(false)
        } else {
            progressBar.progress = progressMax
            findViewById<LinearLayout>(R.id.progress_widget).visibility = View.GONE
            updateSignUpView(true)
        }
    }

    /**
     * Shows or hides the sign-in controls for the current product. Controls are enabled only when
     * canEnable is true and the launch was a login or demo flow. On Books, a stored
     * is_demo_crashed flag also enables them. Otherwise every sign-in, Google, demo and help
     * widget is hidden.
     */
    fun updateSignUpView(canEnable: Boolean) {
        val cancelDemoMode = getIntent()?.let {
            it.getBooleanExtra("is_login", false) || it.getBooleanExtra("is_from_demo_login_flow", false)
        } ?: false

        if ((canEnable && cancelDemoMode) || (PRODUCT_PACKAGE == PRODUCT_PACKAGE_BOOKS &&
                    getSharedPreferences("ServicePrefs", MODE_PRIVATE).getBoolean("is_demo_crashed", false))
        ) {
            // commit writes synchronously, so the crash flag is gone before the branches below run
            // and cannot re-enable the UI on the next call.
            val demoCrashEditor = getSharedPreferences("ServicePrefs", MODE_PRIVATE).edit()
            demoCrashEditor.remove("is_demo_crashed")
            demoCrashEditor.commit()
            when {
                (PRODUCT_PACKAGE == PRODUCT_PACKAGE_INVOICE || PRODUCT_PACKAGE == PRODUCT_PACKAGE_BOOKS) -> {
                    findViewById<LinearLayout>(R.id.invoice_demo_fields)?.apply {
                        visibility = View.VISIBLE
                    }
                    findViewById<ImageView>(R.id.google_sign_in_btn).visibility = if (isGoogleSignInAvailable()) View.VISIBLE else View.GONE
                    findViewById<LinearLayout>(R.id.signin_widget).visibility = View.GONE
                    findViewById<ImageView>(R.id.google_sign_in_btn)?.setOnClickListener {
                        startGoogleSignIn()
                    }
                }
                (PRODUCT_PACKAGE == PRODUCT_PACKAGE_ZSM && PreferenceUtil.isMigrationPending(this)) -> {
                    val accountFound = loadAccountUserDetails()
                    updateSignInViews(accountFound)
                }
                else -> {
                    findViewById<ViewGroup>(R.id.signin_widget).visibility = View.VISIBLE
                    findViewById<Button>(R.id.google_sign_in_button).visibility = if (isGoogleSignInAvailable()) View.VISIBLE else View.GONE
                }
            }
            // Sign-up data loads in the background each time the UI is enabled.
            lifecycleScope.launch(Dispatchers.IO) { loadSignUpData() }
            // Alternate apps restyle the login button as a full-width 50dp rounded button, hide
            // the regular sign-up entry and page dots, and show an explore link to the product's
            // demo site.
            if (isAlternateApp()) {
                with(findViewById<Button>(R.id.login)) {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        resources.getDimension(R.dimen.zb_dimen_50dp).toInt()
                    )
                    background = ContextCompat.getDrawable(this@GSFragmentActivity, R.drawable.rounded_corner)
                    setTextColor(ContextCompat.getColor(this@GSFragmentActivity, R.color.zb_white))
                    backgroundTintList = ContextCompat.getColorStateList(this@GSFragmentActivity, R.color.zv_sign_in_button_bg)
                    textSize = 16f
                }
                findViewById<View>(R.id.signup).visibility = View.GONE
                findViewById<LinearLayout>(R.id.viewPagerCountDots).visibility = View.GONE
                findViewById<View>(R.id.vikra_signup_layout).visibility = View.VISIBLE
                findViewById<TextView?>(R.id.vikra_signup_desc)?.typeface = CompanyUtil.getRobotoRegularTypeface(this)
                findViewById<TextView?>(R.id.vikra_explore_further)?.apply {
                    typeface = CompanyUtil.getRobotoRegularTypeface(this@GSFragmentActivity)
                    setTextColor(ContextCompat.getColor(this@GSFragmentActivity, R.color.action_text_color))
                    setOnClickListener {
                        val url = if (PRODUCT_PACKAGE == PRODUCT_PACKAGE_VIKRA_SELLER) getString(R.string.zf_vikra_demo_url) else BuildConfig.ZF_COMMERCE
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }
                }
                if (PRODUCT_PACKAGE == PRODUCT_PACKAGE_PROCUREMENT) {
                    setupProcurementSignup(canEnable)
                }
            }
            if (PRODUCT_PACKAGE == PRODUCT_PACKAGE_VIKRA_SELLER) {
                findViewById<LinearLayout>(R.id.contact_support_widget).apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        val formUrl = if (isDemoFlow) getString(R.string.zf_commerce_demo_support_form_url) else getString(R.string.zf_commerce_support_form_url)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(formUrl))
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }
                }
                // Vikra seller shows the contact support widget and returns. The demo form URL is
                // used when isDemoFlow is true.
                return
            } else if (PRODUCT_PACKAGE == PRODUCT_PACKAGE_BOOKS || PRODUCT_PACKAGE == PRODUCT_PACKAGE_INVOICE) {
                findViewById<LinearLayout>(R.id.demo_help_widget).apply {
                    // The demo help widget is visible only for the country code IN.
                    visibility = if (PreferenceUtil.getCountryCode(this@GSFragmentActivity) == "IN") View.VISIBLE else View.GONE
                }
                findViewById<TextView>(R.id.demo_mode_btn).apply {
                    visibility = if (this@GSFragmentActivity.resources.getBoolean(R.bool.isDemoEnabled)) View.VISIBLE else View.GONE
                    setOnClickListener {
                        // The demo button relaunches this activity with the demo extra and without
                        // Google login, using CLEAR_TOP and SINGLE_TOP.
                        val demoIntent = Intent(this@GSFragmentActivity, GSFragmentActivity::class.java).apply {
                            putExtra("is_from_demo_login_flow", true)
                            putExtra("is_google_login", false)
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }
                        startActivity(demoIntent)
                    }
                }
                findViewById<TextView>(R.id.help_btn).setOnClickListener {
                    val url = if (PRODUCT_PACKAGE == PRODUCT_PACKAGE_BOOKS) BuildConfig.ZF_BOOKS_PLANS else BuildConfig.ZF_INVOICE_PLANS
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    startActivity(intent)
                }
            } else if (PRODUCT_PACKAGE == PRODUCT_PACKAGE_PROCUREMENT) {
                findViewById<LinearLayout>(R.id.help_support_widget).apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        val formUrl = getString(R.string.zf_procurement_support_form_url)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(formUrl)).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        startActivity(intent)
                    }
                }
            }
            return
        } else {
            // Disabled state. Alternate apps still hide the page dots, procurement hides its
            // sign-up layout, and ZSM hides the billing card before the common widgets are hidden.
            if (isAlternateApp()) {
                findViewById<LinearLayout>(R.id.viewPagerCountDots).visibility = View.GONE
                if (PRODUCT_PACKAGE == PRODUCT_PACKAGE_PROCUREMENT){
                    setupProcurementSignup(false)
                }
            }
            if (PRODUCT_PACKAGE == PRODUCT_PACKAGE_ZSM) {
                updateSignInViews(false)
            }
            findViewById<ViewGroup>(R.id.signin_widget).visibility = View.GONE
            findViewById<Button>(R.id.google_sign_in_button).visibility = View.GONE
            findViewById<LinearLayout>(R.id.demo_help_widget).visibility = View.GONE
            findViewById<LinearLayout>(R.id.invoice_demo_fields).visibility = View.GONE
        }
    }

    /**
     * Procurement styling: footer-colored navigation bar, a black login button, and its own
     * sign-up layout in place of the Vikra one. The layout is visible only when canEnable is true.
     */
    fun setupProcurementSignup(canEnable: Boolean) {
        window.navigationBarColor = ContextCompat.getColor(this, R.color.zp_gs_footer_bg)
        val decor = window.decorView
        // LightNavBarRunnable is posted to the decor view, so it runs on the UI thread after the
        // current work, once the window is in place.
        decor.post(LightNavBarRunnable(this))
        findViewById<Button>(R.id.login)?.apply {
            backgroundTintList = ContextCompat.getColorStateList(this@GSFragmentActivity, R.color.black)
        }
        findViewById<View>(R.id.vikra_signup_layout).visibility = View.GONE
        val procurementLayout = findViewById<LinearLayout>(R.id.procurement_signup_layout)
        procurementLayout.apply {
            visibility = if (canEnable) View.VISIBLE else View.GONE
            background = ContextCompat.getDrawable(this@GSFragmentActivity, R.color.zp_gs_footer_bg)
            findViewById<TextView?>(R.id.procurement_explore_further)?.apply {
                setOnClickListener {
                    val url = BuildConfig.ZF_PROCUREMENT_DEMO
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Leaves demo mode, then, only when online, shows a loading dialog, sets up both data-center
     * entries and starts Google sign-in through GoogleSignInHandler. Offline it shows a toast
     * instead.
     */
    override fun startGoogleSignIn() {
        getSharedPreferences("DemoPrefs", MODE_PRIVATE).edit().putBoolean("is_demo_mode", false).apply()
        DemoDataUtil.demoModeCache = false

        if (InvoiceUtil.isNetworkConnected(this)) {
            DialogUtils.showProgressDialog(this, true, R.string.zohoinvoice_android_common_loding_message, false)
            setupIamLogin(getZiamdcList())
            if (IAMConfig.Builder.a != null) {
                IAMConfig.p.i = false
            }
            IAMOAuth2SDK.a.a(applicationContext)
                .n(this, GoogleSignInHandler(this))
        } else {
            Toast.makeText(this, getString(R.string.zohoinvoice_android_common_networkErrorSubTitle), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns the runtime application id, not the PRODUCT_PACKAGE constant used elsewhere in this
     * class.
     */
    override fun getProductPackage(): String = packageName

    /**
     * Any exception from the referrer check is reported as a non-fatal when diagnostics are
     * permitted. The callback is still completed, so the progress widget from onCreate is hidden.
     */
    fun runSetupAction(callback: InstallReferrerTracker.ReferrerCallback?) {
        try {
            InstallReferrerTracker.checkInstallReferrer(this, callback)
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.diagnosticsPermitted) {
                AppticsNonFatals.a(e, null)
            }
            callback?.onComplete()
        }
    }

    override fun getTypeface(): Typeface = CompanyUtil.getRobotoRegularTypeface(this)

    override fun getSelectedColorRes(): Int =
        if (PRODUCT_PACKAGE == PRODUCT_PACKAGE_INVENTORY) R.color.primary_theme_color
        else R.color.action_text_color

    /**
     * Books has 7 walkthrough pages and alternate apps have 1. Any other package, including this
     * ZSM build, has 5.
     */
    override fun getPageCount(): Int {
        return when {
            PRODUCT_PACKAGE == PRODUCT_PACKAGE_BOOKS -> 7
            isAlternateApp() -> 1
            else -> 5
        }
    }

    /**
     * Each page is a new WalkthroughPageFragment whose position is passed in its "page" argument.
     */
    override fun getPageItem(position: Int): WalkthroughPageFragment {
        val args = Bundle()
        args.putInt("page", position)
        val pageFragment = WalkthroughPageFragment()
        pageFragment.arguments = args
        return pageFragment
    }

    /**
     * showDetails switches between the billing card (with its own Google button and the stored
     * user's name and initials) and the regular sign-in widget. Exactly one of the two groups is
     * visible.
     */
    private fun updateSignInViews(showDetails: Boolean) {
        findViewById<View>(R.id.billing_signup_layout).visibility = if (showDetails) View.VISIBLE else View.GONE
        findViewById<AppCompatImageView>(R.id.zsm_google_sign_in_button).apply {
            visibility = if (showDetails) View.VISIBLE else View.GONE
            // This button starts the SDK flow that startSignup also uses, with both data-center
            // entries, so success is handled as "sign_up" and no switch-organization join is
            // attempted.
            setOnClickListener {
                getSharedPreferences("DemoPrefs", MODE_PRIVATE).edit().putBoolean("is_demo_mode", false).apply()
                DemoDataUtil.demoModeCache = false
                setupIamLogin(getZiamdcList())
                IAMOAuth2SDK.a.a(applicationContext).p(this@GSFragmentActivity, object : IAMTokenCallback {
                    override fun b(iamToken: IAMToken) {
                        handleAuthSuccess(iamToken, "sign_up", false)
                    }

                    override fun c(iamErrorCodes: IAMErrorCodes) {
                        handleIamError(iamErrorCodes, "sign_up")
                    }

                    override fun d() {
                        showProgress(true)
                    }
                })
            }
        }
        findViewById<View>(R.id.signin_widget).visibility = if (!showDetails) View.VISIBLE else View.GONE
        findViewById<Button?>(R.id.google_sign_in_button)?.visibility = if (!showDetails) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.current_user_name)?.text = userDetails?.userName
        if (showDetails) {
            findViewById<LinearLayout>(R.id.sign_in_user_layout).backgroundTintList = ColorStateList.valueOf(getColor(R.color.primary_theme_color))
            userDetails?.userName?.let { name ->
                findViewById<TextView>(R.id.place_holder_preview).text = getInitials(name)
            }
        }
    }

    /**
     * Splits on the first space only. Two parts give the first letter of each, and one part gives
     * its first two characters. Examples: "ab cd ef" gives "ac", "abc" gives "ab", and a blank
     * name gives "".
     */
    private fun getInitials(name: String): String {
        if (name.isBlank()) return ""
        val nameParts = name.trim().split(" ", limit = 2).filter { it.isNotBlank() }
        return when (nameParts.size) {
            0 -> ""
            1 -> nameParts[0].take(2)
            else -> "${nameParts[0].firstOrNull()?.toString() ?: ""}${nameParts[1].firstOrNull()?.toString() ?: ""}"
        }
    }

    /**
     * Reads the first device account of type "com.zoho.financeapps", only when the app was
     * installed from the Play Store ("com.android.vending"). Its email, name, org id and zuid are
     * stored in userDetails. Returns false, leaving userDetails unchanged, when either check
     * fails.
     */
    private fun loadAccountUserDetails(): Boolean {
        val accMan = AccountManager.get(this)
        val accounts = accMan?.getAccountsByType("com.zoho.financeapps")
        if (InvoiceUtil.getInstallerPackage(this) == "com.android.vending" && accounts?.isNotEmpty() == true) {
            val account = accounts.getOrNull(0)
            val userEmail: String = accMan.getUserData(account, "email")
            val userName: String = accMan.getUserData(account, "user_name")
            val userOrg: String = accMan.getUserData(account, "org_id")
            val userZuid: String = accMan.getUserData(account, "zuid")
            userDetails = AppMigrationUserDetails(userEmail, userName, userOrg, userZuid)
            return true
        }
        return false
    }

    /**
     * Google sign-in callback. b goes to handleAuthSuccess as "google_login" with no organization
     * switch, c goes to handleIamError, and d shows the progress widget. It holds the activity for
     * the life of the login call.
     */
    private class GoogleSignInHandler(private val activity: GSFragmentActivity) : IAMTokenCallback {
        override fun b(iamToken: IAMToken) {
            activity.handleAuthSuccess(iamToken, "google_login", false)
        }

        override fun c(iamErrorCodes: IAMErrorCodes) {
            activity.handleIamError(iamErrorCodes, "google_login")
        }

        override fun d() {
            activity.showProgress(true)
        }
    }

    companion object {
        // Application id of this build and of the sibling finance apps it is compared against
        private const val PRODUCT_PACKAGE = "com.zoho.zsm"
        private const val PRODUCT_PACKAGE_ZSM = "com.zoho.zsm"
        private const val PRODUCT_PACKAGE_BOOKS = "com.zoho.books"
        private const val PRODUCT_PACKAGE_INVOICE = "com.zoho.invoice"
        private const val PRODUCT_PACKAGE_INVENTORY = "com.zoho.inventory"
        private const val PRODUCT_PACKAGE_COMMERCE = "com.zoho.commerce"
        private const val PRODUCT_PACKAGE_VIKRA_SELLER = "com.zoho.vikra.seller"
        private const val PRODUCT_PACKAGE_PROCUREMENT = "com.zoho.procurement"

        /**
         * Both data-center entries used by every login path except sign-up and the non-UAE demo
         * login.
         */
        fun getZiamdcList(): List<ZIAMDC> = listOf(ZIAMDC.e, ZIAMDC.g)

        /**
         * True for Vikra seller, commerce and procurement. PRODUCT_PACKAGE is the ZSM id in this
         * build, so it returns false here.
         */
        fun isAlternateApp(): Boolean =
            PRODUCT_PACKAGE == PRODUCT_PACKAGE_VIKRA_SELLER
                    || PRODUCT_PACKAGE == PRODUCT_PACKAGE_COMMERCE
                    || PRODUCT_PACKAGE == PRODUCT_PACKAGE_PROCUREMENT
    }
}
