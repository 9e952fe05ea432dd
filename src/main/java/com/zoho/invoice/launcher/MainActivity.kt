/*
 * Decides where the app goes at launch, then finishes itself once it has started that screen.
 * onCreate sets up the API controller and the ServicePrefs handle and hands housekeeping to
 * AsyncRunner. It then routes the user: signed-out users go to login, and signed-in users without
 * a stored org ID go to org listing. Signed-in users with an org ID first send request 75, whose
 * reply is parsed into version details for checkVersionUpdate; an error or no needed prompt ends
 * in openNextScreen. openNextScreen picks org setup, a pending org switch, or the main screen
 * after firing its startup requests and bumping session counters. versionDetailsList and
 * savedVersionCode are kept so a return with request code 27 can check the installed version
 * again.
 */
package com.zoho.invoice.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.android.volley.Request
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AsyncRunner
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.FileUtils
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.clientapi.settings.AppStoreResponseParser
import com.zoho.invoice.clientapi.settings.TaxAutomationEdition
import com.zoho.invoice.clientapi.settings.VersionDetails
import com.zoho.invoice.clientapi.settings.ReleaseNote
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.workmanager.NotificationWorker
import com.zoho.invoice.workmanager.SyncPrimaryEmailWorker
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R

import database.DatabaseAccessor

import java.text.MessageFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import modules.organization.ui.CreateOrgActivity

import org.json.JSONObject

import util.FeatureAccess

/**
 * Acts as its own ApiResponseListener for apiController, so replies to every request it sends
 * arrive in notifySuccessResponse and notifyErrorResponse; only request code 75 gets its own
 * handling there.
 */
class MainActivity : BaseActivity(), ApiResponseListener {

    /**
     * Created in onCreate with this activity as listener; until then every send goes through ?.
     * and is skipped.
     */
    var apiController: ZIApiController? = null
    /**
     * Last parsed version details from request 75, kept so onActivityResult can run
     * checkVersionUpdate again without a new request.
     */
    var versionDetailsList: ArrayList<VersionDetails>? = null
    /**
     * The ServicePrefs file opened in onCreate; while it is null the ?. comparisons below come out
     * false, so the branches they guard are not taken.
     */
    var prefs: SharedPreferences? = null
    val updateClickListener = MainActivityDialogClickListener(this)
    /**
     * Latest version code for the matching store (or product) from the last checkVersionUpdate
     * that reached the dialog step; onActivityResult compares the installed code with it, and it
     * stays 0 before that.
     */
    var savedVersionCode = 0

    companion object {
        /**
         * Used when neither the store nor the product gives a latest version code; with 0 the test
         * installed < latest is false for any real install, so no update prompt is shown.
         */
        private const val DEFAULT_VALUE = 0

        /**
         * Returns milliseconds from now until 8 AM, with the current minutes and seconds kept, a
         * given number of days ahead. Formatting to a seconds-precision pattern and parsing back
         * drops the milliseconds, and setting HOUR_OF_DAY last makes the hour 8 whatever AM_PM was
         * set to before it. Example: now 14:30:15.500 with days = 3 gives 08:30:15.000 three days
         * later, so 66 h minus 0.5 s, which is 237,599,500 ms.
         */
        fun getMillisUntilEightAmDaysFromNow(days: Int): Long {
            val calendar = Calendar.getInstance()

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.getDefault())

            val nowTimeStamp = simpleDateFormat.format(calendar.timeInMillis)
            val date1 = Date(calendar.timeInMillis)

            // If parsing fails, the calendar keeps the current time including its milliseconds, so
            // the result only shifts by that fraction of a second.
            try {
                simpleDateFormat.parse(nowTimeStamp).let {
                    calendar.time = it
                }
            } catch (e: ParseException) {
                e.localizedMessage
            }
            // Adding DATE before setting the hour lets month and year roll over, e.g. the 30th
            // plus 3 days lands in the next month.
            calendar.add(Calendar.DATE, days)
            calendar.set(Calendar.AM_PM, Calendar.AM)
            calendar.set(Calendar.HOUR_OF_DAY, 8)
            val date2 = Date(calendar.timeInMillis)
            val diff = date2.time - date1.time
            return diff
        }
    }

    /**
     * Tries the branches in order: unfinished org setup that may still be edited, then a pending
     * org switch, otherwise the normal start. This activity is finished in every branch once the
     * next screen is started.
     */
    private fun openNextScreen() {
        when {
            // Both flags default to true when absent, so this branch needs is_org_setup_completed
            // stored as false. The com.zoho.invoice build goes to MainNavigationActivity with
            // isNewOrgSignupFlow set, and other builds go to CreateOrgActivity.
            prefs?.getBoolean("is_org_setup_completed", true) == false && prefs?.getBoolean("can_update_org_profile", true) == true -> {
                val intent = if(BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
                    Intent(this, MainNavigationActivity::class.java).apply {
                        putExtra("isNewOrgSignupFlow", true)
                    }
                }
                else{
                    Intent(this, CreateOrgActivity::class.java).apply {
                        putExtra("isFromSignup",true)
                    }
                }
                startActivity(intent)
                finish()
            }
            ActivityPrefsUtil.isOrgSwitchPending(this) -> {
                // Passes the current org ID along with get_org_list set to true.
                val intent = Intent(this, GSFragmentActivity::class.java).apply {
                    putExtra("org_to_be_switched", CompanyUtil.getOrgId())
                    putExtra("get_org_list", true)
                }
                startActivity(intent)
                finish()
            }
            else -> {
                // Normal start: the startup requests go out through apiController before leaving.
                // Their replies come back to this activity's listener methods, where any error for
                // a code other than 75 goes to handleNetworkError.
                apiController?.sendRequest(51, additionalParams = "&detailedlist=true&formatneeded=true")
                apiController?.sendRequest(388, "",
                    if(BuildConfig.APPLICATION_ID == "com.zoho.commerce") "&formatneeded=true&can_use_new_permissions=true" else "&formatneeded=true")
                // Request 626 is sent only in the com.zoho.zsm build, and with low Volley
                // priority.
                if(BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                    apiController?.sendRequest(626, "", "&formatneeded=true", priority = Request.Priority.LOW)
                }
                // The keys come from the org edition. If appending them through CompanyUtil
                // throws, the exception is recorded only when diagnostics are permitted, and the
                // keys are appended as they are, so request 465 is still sent.
                val queryParams = APIUtil.getExtraFields(ActivityPrefsUtil.getOrgEdition(this))
                apiController?.sendRequest(465, additionalParams = try {
                    CompanyUtil.appendEncodedValue("&keys=", queryParams)
                } catch (e: Exception) {
                    if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) {
                        AppticsNonFatals.recordNonFatal(e, null)
                    }
                    "&keys=" + queryParams
                })
                apiController?.sendRequest(295)
                // Update the session counters used for onboarding and rating prompts
                AsyncRunner.launch {
                    try {
                        prefs?.let { prefs ->
                            if (ActivityPrefsUtil.shouldTrackSessionCount(prefs)) {
                                // Counters stop one step past the limit they test.
                                // new_user_session_count tops out at 5 (< 5), and
                                // getting_started_session_count tops out at 11 (<= 10), e.g. 10
                                // becomes 11 and then stays. Inventory counts new-user sessions
                                // only until that flow is done, then falls through to the
                                // getting-started counter like other builds.
                                if (BuildConfig.APPLICATION_ID == "com.zoho.inventory" && !ActivityPrefsUtil.hasCompletedNewUserFlow(prefs)) {
                                    val sessionCount = prefs.getInt("new_user_session_count", 0)
                                    if (sessionCount < 5) {
                                        SharedPreferencesUtil.putPreference(
                                            prefs,
                                            "new_user_session_count",
                                            sessionCount + 1
                                        )
                                    }
                                } else {
                                    val sessionCount = prefs.getInt("getting_started_session_count", 0)
                                    if (sessionCount <= 10) {
                                        SharedPreferencesUtil.putPreference(
                                            prefs,
                                            "getting_started_session_count",
                                            sessionCount + 1
                                        )
                                    }
                                }
                            }
                            // Sits outside the shouldTrackSessionCount check, so in the
                            // com.zoho.books build this counter advances on each normal start
                            // until the new-flow rating is done, capped at 5.
                            if (BuildConfig.APPLICATION_ID == "com.zoho.books" && !ActivityPrefsUtil.isNewFlowRatingDone(this)) {
                                val sessionCount = prefs.getInt("new_flow_rating_session_count", 0)
                                if (sessionCount < 5) {
                                    SharedPreferencesUtil.putPreference(
                                        prefs,
                                        "new_flow_rating_session_count",
                                        sessionCount + 1
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure in the counter update is swallowed here and recorded only
                        // when diagnostics are permitted.
                        if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) {
                            AppticsNonFatals.recordNonFatal(e, null)
                        }
                    }
                }
                // Inside apply, `intent` resolves to this activity's launch intent, so its action
                // extra is forwarded, while startActivity(this) starts the new Intent. CLEAR_TOP
                // brings an existing MainNavigationActivity in the task forward and removes the
                // activities above it.
                Intent(this, MainNavigationActivity::class.java).apply {
                    putExtra("is_app_launch", true)
                    putExtra("action", intent.getStringExtra("action"))
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(this)
                }
                finish()
            }
        }
    }

    /**
     * Looks up the version entry for this build's product and either shows an update prompt or
     * goes on to openNextScreen. An application ID not listed leaves productName null, which then
     * matches only an entry whose productName is null.
     */
    private fun checkVersionUpdate(list : ArrayList<VersionDetails>?){

        var productName : String? = null

        if(BuildConfig.APPLICATION_ID == "com.zoho.invoice"){
            productName = "zoho_invoice"
        }else if(BuildConfig.APPLICATION_ID == "com.zoho.books"){
            productName = "zoho_books"
        }else if(BuildConfig.APPLICATION_ID == "com.zoho.zsm"){
            productName = "zoho_billing"
        }else if(BuildConfig.APPLICATION_ID == "com.zoho.inventory"){
            productName = "zoho_inventory"
        }

        val versionDetails : VersionDetails? = list?.firstOrNull { it.productName == productName }

        when{
            versionDetails == null -> openNextScreen()
            // Prompting is considered only when the device API level is above
            // unSupportedAndroidAPILevel, e.g. level 30 against 25. The !! holds because the null
            // case is taken by the branch before.
            Build.VERSION.SDK_INT > versionDetails!!.unSupportedAndroidAPILevel ->{
                // If package info cannot be read, the installed code counts as 0, so any positive
                // latest code still leads to a prompt.
                val currentVersionCode = try {
                    packageManager.getPackageInfo(packageName, 0).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    0
                }

                // Each known installer package maps to a fixed index of appStores from 0 to 4,
                // with the last two packages sharing index 4. Any other installer, including none,
                // gives no store entry and falls back to the product-level values below.
                val appstore = when(packageManager.getInstallerPackageName(packageName)){
                    "com.android.vending" -> versionDetails?.appStores?.get(0)
                    "com.sec.android.app.samsungapps" -> versionDetails?.appStores?.get(1)
                    "com.sec.knox.containeragent" -> versionDetails?.appStores?.get(2)
                    "com.amazon.venezia" -> versionDetails?.appStores?.get(3)
                    "com.xiaomi.market","com.miui.miuilite" -> versionDetails?.appStores?.get(4)
                    else -> null
                }

                var list : ArrayList<ReleaseNote>? = appstore?.versionMessages

                var currentVersionCode1 : Int = appstore?.currentVersionCode ?: DEFAULT_VALUE
                var currentVersionName : String? = appstore?.currentVersionName

                // Fall back to the product level details when the installing store is not listed
                if(appstore == null){
                    list = versionDetails?.message
                    currentVersionCode1 = versionDetails?.currentVersionCode ?: DEFAULT_VALUE
                    currentVersionName = versionDetails?.currentVersionName
                }

                (if(prefs?.getString("org_lang", "en") == "ja"){
                    list?.get(1)
                }else{
                    list?.get(0)
                }).let {
                    val releaseNotes = it?.releaseNotes
                    val taxMessage = it?.taxMessage

                    // Stored before any dialog is shown, so onActivityResult can tell whether the
                    // installed code has since reached it.
                    savedVersionCode = currentVersionCode1

                    val isTaxAutomationEnabled = ActivityPrefsUtil.isTaxAutomationEnabled(this)

                    // Picks the tax-automation entry whose edition string equals the org edition's
                    // toString.
                    val taxAutomationEditions: TaxAutomationEdition? = versionDetails?.taxAutomationEditions?.firstOrNull { edition ->
                        edition.edition == ActivityPrefsUtil.getOrgEdition(this).toString()
                    }

                    val messageFormatter = MessageFormat(getString(R.string.zohoinvoice_android_common_update_title))

                    // General prompt, shown when the entry is flagged for everyone and installed <
                    // latest. For example, installed 120 and latest 125 show it, with the title
                    // formatted from the latest version name, and both the update and the
                    // remind-later buttons are offered.
                    if(versionDetails?.isShowUpdateForAll == true && currentVersionCode < currentVersionCode1){
                        val title = messageFormatter.format(arrayOf(currentVersionName))
                        DialogUtils.showAlertDialogWithResIds(this, title, releaseNotes.orEmpty(),
                                                    R.string.zohoinvoice_android_common_update,
                                                    R.string.zohoinvoice_android_common_remind_later,
                                                    updateClickListener,
                                                    MainActivityOptionClickListener(this), false)
                    }else if(taxAutomationEditions?.edition.isNullOrBlank().not() &&
                        taxAutomationEditions?.isTaxAutomationEnabled == isTaxAutomationEnabled
                        && currentVersionCode < currentVersionCode1 &&
                        taxMessage.isNullOrBlank().not()){
                        // Tax prompt, shown when: the edition matches; its automation flag equals
                        // the org's; installed < latest; taxMessage is not blank. It offers only
                        // the update button, and because taxMessage is not blank here, the ?:
                        // fallback to release notes is never used.
                        val title = messageFormatter.format(arrayOf(currentVersionName))
                        DialogUtils.showDialogWithPlaceholder(this, title, taxMessage ?: releaseNotes.orEmpty(),
                                               R.string.zohoinvoice_android_common_update, updateClickListener, false)
                    }else{
                        // With no prompt needed, the launch goes straight on.
                        openNextScreen()
                    }
                }
            }
        }
    }

    /**
     * A failed version check (code 75) does not stop the launch; it goes directly to
     * openNextScreen.
     */
    override fun notifyErrorResponse(requestCode: Int?, responseHolder: Any?, requestTag: String) {
        val responseHolder = responseHolder as ResponseHolder
        showAndCloseProgressDialogBox(false)
        when (requestCode) {
            75 -> {
                openNextScreen()
            }
            else -> {
                handleNetworkError(responseHolder.errorCode, responseHolder.message)
            }
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, responseHolder: Any?) {
        val responseHolder = (responseHolder) as ResponseHolder
        showAndCloseProgressDialogBox(false)
        when(requestCode){
            75 -> {
                // Parses the raw JSON reply into version details and keeps the list for a later
                // re-check in onActivityResult.
                versionDetailsList = AppStoreResponseParser().parse(JSONObject(responseHolder.jsonString)).versionDetails
                checkVersionUpdate(versionDetailsList)
            }
        }
    }

    /**
     * On a return with request code 27 the installed version is read again. If it is still below
     * savedVersionCode (e.g. 120 < 125), the prompt is shown again from the kept list; otherwise
     * the launch continues. If package info cannot be read, the launch also continues, after a
     * non-fatal report when diagnostics are permitted.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 27) {
            val versionCode = try {
                packageManager.getPackageInfo(packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) {
                    AppticsNonFatals.recordNonFatal(e, null)
                }
                openNextScreen()
                return
            }
            if(versionCode < savedVersionCode){
                checkVersionUpdate(versionDetailsList)
            }else{
                openNextScreen()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        apiController = ZIApiController(applicationContext, this)
        prefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val dbAccessor = DatabaseAccessor(applicationContext)
        dbAccessor.cleanDBCache()
        AsyncRunner.launch {
            // Schedule the reminder notifications for users who have not signed in yet
            try {
                // The first reminder's tag guards both requests, since they are always enqueued
                // together; get() waits for WorkManager's answer. The delays come from
                // getMillisUntilEightAmDaysFromNow, so the reminders fall near 8 AM three and
                // seven days ahead.
                if (!InvoiceUtil.isSignedIn() && WorkManager.getInstance(this).getWorkInfosByTag("first_notification_tag").get().isEmpty()) {

                    val firstNotificationWorkRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
                        .setInitialDelay(getMillisUntilEightAmDaysFromNow(3), TimeUnit.MILLISECONDS)
                        .addTag("first_notification_tag")
                        .build()

                    WorkManager.getInstance(this).enqueue(firstNotificationWorkRequest)

                    val secondNotificationWorkRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
                        .setInitialDelay(getMillisUntilEightAmDaysFromNow(7), TimeUnit.MILLISECONDS)
                        .addTag("second_notification_tag")
                        .build()

                    WorkManager.getInstance(this).enqueue(secondNotificationWorkRequest)
                }
                // A primary e-mail added in the app (PrimaryEmailTokenCallback sets the flag) is synced with the server.
                if (prefs?.getBoolean("should_sync_primary_email", false) == true) {
                    // KEEP leaves a queued or running sync with the same unique name in place and
                    // drops this request, so repeated launches do not stack syncs.
                    WorkManager.getInstance(this).enqueueUniqueWork("sync_primary_email_worker", ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<SyncPrimaryEmailWorker>().build())
                }
            } catch (e: Exception) {
                // Scheduling failures are ignored, and the folder cleanup below still runs.
                e.localizedMessage
            }

            // Maps folder keys to labels handed to FileUtils.cleanUpFolders; documents and
            // attachments share the Attachments label.
            val filesMap = HashMap<String, String>()
            filesMap["receipt"] = "Receipts"
            filesMap["logo"] = "Organization Logo"
            filesMap["profile_pic"] = "Profile Pictures"
            filesMap["temp"] = "Temporary Data"
            filesMap["pdf"] = "Old PDF Files"
            filesMap["documents"] = "Attachments"
            filesMap["attachments"] = "Attachments"

            FileUtils.cleanUpFolders(applicationContext, filesMap)
            // When inventory_counting is available, work tagged
            // count_storage_pagination_worker_tag is cancelled on each launch.
            if (FeatureAccess.hasFeature("inventory_counting")) {
                WorkManager.getInstance(this).cancelAllWorkByTag("count_storage_pagination_worker_tag")
            }
        }

        when {
            InvoiceUtil.isSignedIn() -> {
                when {
                    // An org ID in prefs means an org is already chosen, so the version is checked
                    // and its answer (or a failure) goes on to openNextScreen.
                    prefs?.contains("org_id") == true -> {
                        apiController?.sendRequest(75)
                    }
                    else -> {
                        var getOrgList: Boolean

                        val dbAccessor = DatabaseAccessor(applicationContext)
                        // get_org_list is true only when the org_list cursor has no rows, e.g. a
                        // count of 0 gives true; the cursor is closed after the next screen is
                        // started.
                        val cursor = dbAccessor.getCursor("org_list")
                        if (cursor != null) {
                            getOrgList = cursor.count == 0
                            Intent(this, GSFragmentActivity::class.java).apply {
                                putExtra("get_org_list", getOrgList)
                                startActivity(this)
                                finish()
                            }
                            cursor.close()
                        }
                    }
                }
            }
            else -> {
                // A signed-out launch opens GSFragmentActivity with is_login set. A launch from
                // the reminder notification also forwards its src marker and its int extra, which
                // defaults to 0.
                Intent(this, GSFragmentActivity::class.java).apply {
                    putExtra("is_login", true)
                    if(intent?.getStringExtra("src") == "from_reminder_notification"){
                        putExtra("src", "from_reminder_notification")
                        putExtra("from_reminder_notification", intent.getIntExtra("from_reminder_notification", 0))
                    }
                    startActivity(this)
                    finish()
                }
            }
        }
    }

    /**
     * "Remind later" on the update prompt: the start goes on to the next screen.
     */
    fun onDialogOptionSelected() {
        openNextScreen()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Hides the progress dialog as the activity is torn down, as both response callbacks also
        // do.
        showAndCloseProgressDialogBox(false)
    }
}
