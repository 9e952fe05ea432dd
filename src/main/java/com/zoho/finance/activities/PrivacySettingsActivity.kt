/*
 * Builds the privacy screen from the stored per-user choices, and keeps its switches in step with
 * the system notification setting, the analytics tracking state and the close-account progress.
 * onCreate must run first. It sets mPrefs and mZUID, which the preference keys rely on, and it
 * creates the binding. Later calls reach the binding through null-safe access once onDestroy
 * clears it. Clicks go to listener objects built with this activity and an action number.
 * Close-account results go out through CloseAccountListener.PrivacySettingsNavigator to
 * closeAccountListener.
 */
package com.zoho.finance.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import app.privacy.CrashPermissionClickListener
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.launcher.CloseAccountAndSplitPaymentClickListener
import com.zoho.invoice.launcher.JoinOrganizationAndDiagnosticsClickListener
import com.zoho.invoice.launcher.CloseAccountProceedListener
import com.zoho.invoice.launcher.MultiActionClickListener
import com.zoho.invoice.modules.contact.details.ContactActionClickListener
import com.zoho.invoice.modules.contact.details.ContactDetailsClickRouter
import com.zoho.invoice.modules.contact.details.ContactOptionsClickListener
import com.zoho.invoice.modules.transactions.common.create.ToggleCheckListener

/**
 * The privacy and security screen: diagnostics, crash reports and notification switches, the
 * passcode, privacy policy, terms and licences rows, and closing the account. Each choice is kept
 * per user (keys end with the user's zuid) in the "UserPrefs" preferences.
 */
open class PrivacySettingsActivity : AppCompatActivity() {

    /** Told about each step of closing the account (action types 1 to 4, see [CloseAccountListener]). */
    interface CloseAccountListener {
        /**
         * FinanceActivityCallback sends 1 on success with an empty message, and 2 on failure with
         * the error code's name.
         */
        fun onCloseAccountResult(actionType: Int, message: String)

        object PrivacySettingsNavigator {
            // A null listener drops the result, so steps are reported only once
            // closeAccountListener has been set; the message defaults to empty.
            fun navigate(listener: CloseAccountListener?, actionType: Int, message: String = "") {
                listener?.onCloseAccountResult(actionType, message)
            }
        }
    }

    /**
     * Null before onCreate and after onDestroy; the methods below use safe calls, so a late result
     * touches no views then.
     */
    var binding: PrivacySettingsBinding? = null
    var closeAccountListener: CloseAccountListener? = null
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mPrefs: SharedPreferences
    /**
     * Suffix of each preference key, so two users on one device keep separate choices; it stays
     * empty until onCreate runs.
     */
    var mZUID: String = ""

    /** Runs the close-account flow once the user confirms the dialog. */
    val proceedListener: DialogInterface.OnClickListener = CloseAccountProceedListener(this, 2)

    /** Coming back from the system's notification settings, the switch shows what was chosen there. */
    val notificationSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The system setting wins over the stored value: it is written to the preferences and
            // shown on the switch.
            applyNotificationPreference(NotificationManagerCompat.from(this).areNotificationsEnabled())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPrefs = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        mZUID = AnalyticsTracker.getZuid(this)
        val binding = PrivacySettingsBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // A missing key reads as true, so a user who has never chosen sees these switches on.
        binding.diagnosticSwitch.isChecked = mPrefs.getBoolean("user_diagnostic_details_permission$mZUID", true)
        binding.anonymousUsageSwitch.isChecked = mPrefs.getBoolean("user_send_anonymous_permission$mZUID", true)
        // The anonymous choice is made in the dialog the diagnostics switch opens.
        binding.anonymousUsageSwitch.isEnabled = false
        binding.crashReportSwitch.isChecked = mPrefs.getBoolean("user_crash_report_permission$mZUID", true)
        binding.crashDetailsSwitch.isChecked = mPrefs.getBoolean("user_crash_details_permission$mZUID", true)
        // Checked only when the user allowed notifications here and the system allows them too; if
        // either is off, the switch shows off.
        binding.notificationSwitch.isChecked = mPrefs.getBoolean("user_notification_permission$mZUID", true) &&
            NotificationManagerCompat.from(this).areNotificationsEnabled()

        binding.diagnosticSwitch.setOnClickListener(JoinOrganizationAndDiagnosticsClickListener(this, 4))
        binding.crashReportSwitch.setOnClickListener {
            SharedPreferencesUtil.putPreference(mPrefs, "user_crash_report_permission$mZUID", binding.crashReportSwitch.isChecked)
            // Crash tracking stays on while either crash switch is on: turning report off while
            // details is still on still enables it.
            if (binding.crashReportSwitch.isChecked || binding.crashDetailsSwitch.isChecked) {
                enableCrashesAnalyticsTracking()
            } else {
                disableCrashesAnalyticsTracking()
            }
        }
        binding.crashDetailsSwitch.setOnClickListener(CrashPermissionClickListener(this))
        binding.notificationSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 1))
        binding.passcodeSettings.setOnClickListener(ContactDetailsClickRouter(this, 3))
        binding.privacyPolicy.setOnClickListener(ContactActionClickListener(this, 1))
        binding.termsOfUse.setOnClickListener(ContactOptionsClickListener(this, 1))
        binding.licenses.setOnClickListener(MultiActionClickListener(this, MultiActionClickListener.VIEW_FOSS_OSS_LICENCE))
        binding.closeAccount.setOnClickListener(CloseAccountAndSplitPaymentClickListener(this, CloseAccountAndSplitPaymentClickListener.ACTION_CLOSE_ACCOUNT))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the views here makes later callbacks through binding?. do nothing instead of
        // touching a destroyed layout.
        binding = null
    }

    /** The screen that handles privacy actions: this one, as the app's subclass. */
    fun getPrivacyHandler(): PrivacySettingsActivity = this

    /**
     * Returns this activity, like getPrivacyHandler.
     */
    fun getPrivacySettingsHandler(): PrivacySettingsActivity = this

    /** Whoever is told about the close-account steps. */
    fun getPrivacySecurityActivity(): CloseAccountListener? = closeAccountListener

    fun applyNotificationPreference(isEnabled: Boolean) {
        SharedPreferencesUtil.putPreference(mPrefs, "user_notification_permission$mZUID", isEnabled)
        // The switch is set only when it differs, since setting a new value fires the
        // ToggleCheckListener registered in onCreate.
        if (binding?.notificationSwitch?.isChecked != isEnabled) {
            binding?.notificationSwitch?.isChecked = isEnabled
        }
    }

    fun enableCrashesAnalyticsTracking() {
        AppticsSettings.a(AnalyticsTracker.getTrackingState(this))
    }

    fun disableCrashesAnalyticsTracking() {
        val state = AnalyticsTracker.getTrackingState(this)
        // The value depends only on state.usage and state.withPii. Usage off gives NO_TRACKING
        // whatever withPii is; usage on gives the WITH_PII or the WITHOUT_PII usage state.
        AppticsSettings.a(
            when {
                !state.usage -> AppticsTrackingState.NO_TRACKING
                state.withPii -> AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
                else -> AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
            }
        )
    }

    /** Drops the web session's cookies, so closing the account signs in afresh. */
    fun clearSession(removeCookies: Boolean) {
        if (removeCookies) {
            // removeAllCookies runs with no callback; flush writes the cookie store's current
            // state to persistent storage.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }
    }

    fun setLoading(loading: Boolean) {
        // The close-account row is disabled while loading, so it takes no clicks until
        // FinanceActivityCallback calls setLoading(false).
        binding?.loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
        binding?.closeAccount?.isEnabled = !loading
    }
}
