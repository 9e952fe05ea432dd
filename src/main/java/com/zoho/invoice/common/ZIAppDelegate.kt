/*
 * Application entry point that wires the app's global services together at process start. onCreate
 * forces light mode, publishes the instance, configures the IAM SDK's scopes and clears leftover
 * data from an earlier database and background job. It then builds the user agent, registers a
 * local broadcast receiver, connects API responses to the response dispatcher, and sets up
 * app-lock, rating, locale and config singletons. The companion's instance is set early in
 * onCreate, and every companion helper reads it, so none may run before then. resetAppState and
 * onOrganizationMetaUpdated only rebuild preferences through loadPreferences.
 */
package com.zoho.invoice.common

import adapters.CoreNetworkInterface
import adapters.HiltApplicationDelegate
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Environment
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStore
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkManager
import app.response.dispatch.ResponseDispatcher
import applock.AppLock
import applock.AppLockConfig
import applock.AppLockLifecycleObserver
import applock.crypto.AttachmentState
import applock.crypto.SecretStorage
import applock.crypto.ThemeConfig
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.util.AppConfig
import com.zoho.finance.core.util.LocaleConfig
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.handler.common.localDataStore.LocalDataStoreHelper
import com.zoho.invoice.modules.applock.AppLockForceLogoutActivity
import com.zoho.invoice.receiver.LocalBroadcastReceiver
import com.zoho.invoice.ui.MileageGPSActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ContextHelper
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.util.AccessTokenUtil
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import dagger.hilt.android.HiltAndroidApp
import database.DatabaseAccessor
import rating.RatingHelper
import javax.inject.Inject
import locales.SupportedLocales
import lockhelpers.LockPrefsHelper
import lockhelpers.OrientationType
import okhttp3.Headers
import settings.AppSettings

@HiltAndroidApp
open class ZIAppDelegate : HiltApplicationDelegate() {

    /**
     * Hilt injects these fields inside super.onCreate(), so they can only be read after that call
     * returns; onCreate later hands this one to AccessTokenUtil.
     */
    @Inject
    lateinit var coreNetworkInterface: CoreNetworkInterface

    @Inject
    lateinit var dataStore: DataStore<AppSettings>

    /**
     * Null until onCreate first creates and registers the receiver; the null check there keeps it
     * from being registered twice.
     */
    @JvmField
    var localBroadcastReceiver: LocalBroadcastReceiver? = null

    @JvmField
    var receiverRegistered = false


    final override fun buildHeaders(context: Context): Headers =
        APIUtil.getNetworkImageLoaderHeaders(context)

    final override fun getStartIntent(): Intent? = Intent(this, MileageGPSActivity::class.java)

    final override fun getDefaultIconResId(): Int {
        return R.drawable.ic_launcher_notification
    }

    final override fun getTemporaryFolderPath(): String {
        val applicationContext = applicationContext
        // Builds the path from string pieces, for example "<external storage>/Documents/<app
        // label>/Temporary Data", with the app's visible label as the folder name.
        return Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOCUMENTS + "/" + applicationContext.applicationInfo.loadLabel(applicationContext.packageManager)
            .toString() + "/" + "Temporary Data"
    }

    final override fun showDialog(
        context: Context,
        titleID: Int,
        message: String?,
        listener: DialogInterface.OnClickListener?,
    ) {
        // Every dialog shown through the delegate gets the common OK label and the caller's
        // listener; titleID and message are passed through unchanged.
        ErrorDialogHandler.showError(
            context, titleID, message, null, false,
            "", R.string.zohoinvoice_android_common_ok, listener,
            null
        )
    }

    final override fun loadPreferences() {
        // The parent's preferences load first, then the user-agent buffer is replaced rather than
        // appended to, so repeated calls do not pile up text.
        super.loadPreferences()
        buffer = StringBuilder(getString(R.string.user_agent_identifier) + "/")
        // No separators are added between parts: release 14, manufacturer "Acme" and model "X1"
        // give "<identifier>/2.3.0(Android14;AcmeX1)".
        buffer?.append("2.3.0")
        buffer?.append("(Android")
        buffer?.append(Build.VERSION.RELEASE)
        buffer?.append(";")
        buffer?.append(Build.MANUFACTURER)
        buffer?.append(Build.MODEL)
        buffer?.append(")")
    }

    fun setupIamSdk() {
        val applicationContext = applicationContext
        val chid = getString(R.string.app_name)
        val context = applicationContext
        var scopeName = ""
        // Signed-in users are judged by the stored domain, others by isChinaAccount; either way
        // only accounts on "zoho.com.cn" get the bare service scope, and all others get it plus
        // the two ZohoSign scopes.
        scopeName = if (InvoiceUtil.isSignedIn()) {
            val domain: String = CompanyUtil.getDomain()
            if (StringUtils.isNotEmpty(domain) && domain == "zoho.com.cn") {
                context.getString(R.string.service_scope)
            } else {
                context.getString(R.string.service_scope) + ",ZohoSign.account.READ,ZohoSign.documents.all"
            }
        } else {
            if (CompanyUtil.isChinaAccount(context)) {
                context.getString(R.string.service_scope)
            } else {
                context.getString(R.string.service_scope) + ",ZohoSign.account.READ,ZohoSign.documents.all"
            }
        }

        val singleton = IAMOAuth2SDK.getInstance(applicationContext)
        // The app name serves as the second init argument, and the scope string is fixed from this
        // point on.
        singleton.init(scopeName, chid)
    }

    override fun onCreate() {
        super.onCreate()
        // Night mode is forced off for the whole process before any activity is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // instance is set before any later step that may use it; reading it before onCreate
        // throws.
        instance = this
        // Runs after instance is set and after Hilt injection, since it reads sign-in and company
        // state.
        setupIamSdk()

        try {
            if ("com.zoho.zsm" == "com.zoho.inventory") {
                val preferences =
                    getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                val showPrivacyDialogKey =
                    "is_privacy_dialog_shown" + preferences.getString("zuid", "")
                if (preferences.contains(showPrivacyDialogKey)) {
                    val userPreferenceList =
                        getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    val flag: Boolean =
                        preferences.getBoolean(showPrivacyDialogKey, false)
                    userPreferenceList.edit().putBoolean(showPrivacyDialogKey, flag)
                        .apply()
                    preferences.edit().remove(showPrivacyDialogKey).apply()
                }

                if (getDatabasePath("ZOM.db").exists()) {
                    this.deleteDatabase("ZOM.db")
                }

                if (preferences.contains("purchase_onboarding_status") || preferences.contains(
                        "item_onboarding_status"
                    )
                ) {
                    val purchaseOnBoard: Boolean =
                        preferences.getString("purchase_onboarding_status", "") == "completed"
                    val itemOnBoard: Boolean =
                        preferences.getString("item_onboarding_status", "") == "completed"
                    preferences.edit().putBoolean(
                        "is_onboarding_purchase_order_created",
                        purchaseOnBoard
                    )
                        .remove("purchase_onboarding_status").putBoolean(
                            "is_onboarding_item_created", itemOnBoard
                        )
                        .remove("item_onboarding_status")
                        .remove("sales_onboarding_status")
                        .remove("tax_preference_onboarding_status")
                        .remove("org_profile_onboarding_status").apply()
                }
            } else if ("com.zoho.zsm" == "com.zoho.zsm") {
                // The ZSubscriptions.db database and the business-updates worker are removed on
                // each start if they still exist.
                if (getDatabasePath("ZSubscriptions.db").exists()) {
                    this.deleteDatabase("ZSubscriptions.db")
                }

                try {
                    WorkManager.getInstance(this)
                        .cancelUniqueWork("business_updates_notification_worker")
                } catch (e: Exception) {
                    // A failed cancel is reported only when diagnostics are permitted and does not
                    // stop the rest of the cleanup.
                    if (BaseAppDelegate.instance?.diagnosticsPermitted == true) {
                        AppticsNonFatals.a(e, null)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in the cleanup block is swallowed, so startup always continues to
            // loadPreferences.
            if (BaseAppDelegate.instance?.diagnosticsPermitted == true) {
                AppticsNonFatals.a(e, null)
            }
        }

        // Runs after the cleanup so the user agent and preferences are built from the settled
        // state.
        loadPreferences()

        if (localBroadcastReceiver == null) {
            localBroadcastReceiver = LocalBroadcastReceiver()
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver; it only
            // hears broadcasts with the app's own action string.
            registerReceiver(
                localBroadcastReceiver,
                IntentFilter("com.zoho.zsm"), Context.RECEIVER_NOT_EXPORTED
            )
        }

        // The response handler must be in place before any API call can complete.
        initializeComponents()

        // Reset demo mode preference
        getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("is_demo_mode", false).apply()
        // The in-memory cache is cleared too, so it matches the preference written just above.
        DemoDataUtil.demoModeCache = false

        val prefsHelper = LockPrefsHelper(this)
        val orientationType = OrientationType(this)

        // Track activity lifecycle, closing on system dialog dismissals
        val attachmentState = AttachmentState()
        // The filter is set before the callbacks are registered, so it is already present when the
        // first activity event arrives.
        attachmentState.closeSystemDialogsFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        registerActivityLifecycleCallbacks(attachmentState)

        // SecretStorage gets its context and AppLockConfig gets its prefs and icon before
        // SecretStorage is enabled and AppLock.instance is read.
        SecretStorage.appContext = this
        AppLockConfig.apply {
            lockPrefs = prefsHelper
            launcherIcon = R.mipmap.ic_launcher
        }
        SecretStorage.isEnabled = true
        ThemeConfig.bottomSheets.orientationType = orientationType

        // Register app lifecycle observer
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppLockLifecycleObserver()
        )

        appLock = AppLock.instance
        // SecretStorage is enabled only while AppLock.instance is obtained and stored in appLock,
        // then turned off again.
        SecretStorage.isEnabled = false

        val activitiesToAlwaysAllow = listOf<Class<out Activity>>(
            AppLockForceLogoutActivity::class.java,
        )
        AppLockConfig.apply {
            // The force-logout screen is placed in allowedActivities.
            allowedActivities = activitiesToAlwaysAllow
        }

        // The two literals differ, so the threshold here is 50.
        RatingHelper.scoreThreshold = if ("com.zoho.zsm" == "com.zoho.inventory") 35 else 50
        // After a good rating outcome the next interval is 7 days; bad and okay outcomes both wait
        // 20 days.
        RatingHelper.goodIntervalDays = 7
        RatingHelper.badIntervalDays = 20
        RatingHelper.okayIntervalDays = 20



        ContextHelper.initialize(this)
        // The image cache and the local data store are cleared on every process start.
        CoilUtil.clearImagesFromCache(this, null)

        LocalDataStoreHelper.clearLocalDataStore(this)
        try {
            InvoiceUtil.setApplicationLocale(this)
        } catch (e: Exception) {
            // A locale failure is not rethrown; requireInstance is called and startup continues.
            BaseAppDelegate.requireInstance()
        }

        AccessTokenUtil.coreNetworkInterface = coreNetworkInterface

        val MAIL_ID_ARRAY = InvoiceUtil.getSupportEmail(this)

        AppConfig.apply {
            customSupportEmail = MAIL_ID_ARRAY
            packageName = "com.zoho.zsm"
            apiPath = "api/v3/"
        }

        // A new ArrayList copies the supported locales, so LocaleConfig holds its own list instead
        // of the source.
        LocaleConfig.supportedLocales = ArrayList<String>().apply {
                addAll(SupportedLocales.locales)
        }
    }

    /**
     * Joins the parts the app's requests go through: each answer is stored by the response dispatcher, for the
     * organization in use, before the screen that asked hears of it.
     */
    private fun initializeComponents() {
        // Each response is passed on with the company ID read at the moment it arrives, and with a
        // fresh DatabaseAccessor built from the response's context.
        ZIApiController.responseHandler = { context, requestId, json, dataHash, requestCode ->
            ResponseDispatcher.handleResponse(
                context, requestId, json, dataHash, requestCode, CompanyUtil.getCurrentCompanyID(), DatabaseAccessor(context)
            )
        }
    }

    companion object {

        /**
         * Renaming the getter to instanceValue keeps it from clashing with the explicit static
         * getInstance() on the JVM.
         */
        @get:JvmName("instanceValue")
        lateinit var instance: ZIAppDelegate

        @JvmStatic
        fun getInstance(): ZIAppDelegate = instance

        /**
         * Reloads what the application keeps of the signed-in user and organization (data-centre domain,
         * organization, service URL, user agent) after sign-in has stored new ones.
         */
        fun resetAppState() {
            instance.loadPreferences()
        }

        /** The organization's metadata was stored again: what the application keeps of it is read anew. */
        fun onOrganizationMetaUpdated() {
            // Same effect as resetAppState; both rely on onCreate having set instance.
            instance.loadPreferences()
        }
    }
}
