/*
 * Makes the sign-up view visible only on a device that CompanyUtil.isHuaweiDevice accepts, when
 * the installer package equals the expected store package, and when the callback given to
 * AppticsRemoteConfig.d for "can_show_signup_for_huawei_store" receives "true". Any exception in
 * the checks is recorded as a non-fatal, but only when an app delegate exists and permits
 * diagnostics.
 */
package com.zoho.invoice.launcher

import android.view.View
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.apptics.remoteconfig.AppticsRemoteConfig
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.zsm.R

internal fun GSFragmentActivity.checkHuaweiSignup() {
    try {
        val installerPackageName = packageManager.getInstallerPackageName("com.zoho.zsm")
        if (CompanyUtil.isHuaweiDevice(this) && installerPackageName == "com.huawei.appmarket") {
            AppticsRemoteConfig.d("can_show_signup_for_huawei_store") { value ->
                value?.let {
                    // A null value or anything other than "true" leaves the view's visibility
                    // unchanged.
                    if (it == "true") findViewById<View>(R.id.sign_up).visibility =
                        View.VISIBLE
                }
            }
        }
    } catch (exception: Exception) {
        // Report to Apptics
        BaseAppDelegate.getInstance()?.let { appDelegate ->
            if (appDelegate.isDiagnosticsPermitted) {
                AppticsNonFatals.record(exception, null)
            }
        }
    }
}
