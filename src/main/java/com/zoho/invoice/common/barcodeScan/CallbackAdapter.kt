/*
 * Adapts one target object to two callback interfaces. As a toolbar menu listener it treats the
 * target as a SettingsFragment. As a task success listener it treats the target as a one-argument
 * function and passes the result straight to it. The menu path acts only on item id 0. It reads
 * the demo-mode flag from DemoDataUtil's cache, or from preferences on a cache miss. In demo mode
 * it calls InvoiceUtil.updateFcmRegistration; otherwise it shows a logout confirmation whose text
 * depends on app-lock state.
 */
package com.zoho.invoice.common.barcodeScan

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.tasks.OnSuccessListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.showLogoutConfirmation
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import prefs.EncryptedPrefs

class CallbackAdapter(private val target: Any) : Toolbar.OnMenuItemClickListener, OnSuccessListener<Any?> {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // The cast runs before the id is checked, so a target that is not a SettingsFragment
        // throws ClassCastException for any menu item.
        val settingsFragment = target as SettingsFragment
        var payload = false
        when (menuItem.itemId) {
            0 -> {
                val activity = settingsFragment.requireActivity()
                // The flag is read from DemoPrefs only while the cache is null, then stored in the
                // cache, so later taps skip the preference read.
                val isDemo = if (DemoDataUtil.demoModeCache != null) {
                    val cachedDemoMode = DemoDataUtil.demoModeCache
                    checkNotNull(cachedDemoMode)
                    cachedDemoMode
                } else {
                    val demoPrefs = activity.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                    val demoMode = demoPrefs.getBoolean("is_demo_mode", false)
                    DemoDataUtil.demoModeCache = demoMode
                    demoMode
                }

                if (isDemo) {
                    InvoiceUtil.updateFcmRegistration(activity, true)
                } else {
                    var string = activity.getString(R.string.zohoinvoice_android_logout_desc)
                    // When no app lock exists or the passcode status is not 1, the prompt without
                    // app-lock wording is shown and true is passed. Otherwise the default text is
                    // shown and false is passed.
                    if (BaseAppDelegate.getInstance()?.getAppLock() == null ||
                        EncryptedPrefs.getInt("PASSCODE_STATUS", -1) != 1) {
                        string = activity.getString(R.string.zohoinvoice_android_logout_without_applock_prompt)
                        payload = true
                    }
                    showLogoutConfirmation(activity, string , payload)
                }
                // Item 0 is reported as handled whichever branch ran; every other id returns
                // false.
                payload = true
            }
        }
        return payload
    }

    /**
     * The unchecked cast throws if the target is not a function; the result is passed on
     * unchanged, null included.
     */
    override fun onSuccess(result: Any?) {
        (target as Function1<Any?, Unit>).invoke(result)
    }
}
