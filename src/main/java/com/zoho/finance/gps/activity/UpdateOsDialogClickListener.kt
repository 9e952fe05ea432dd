/*
 * Dialog handler that, whichever button is pressed, stores false under the
 * can_show_update_os_dialog key of the UserPrefs preferences.
 */
package com.zoho.finance.gps.activity

import android.content.DialogInterface
import com.zoho.finance.util.SharedPreferencesUtil

class UpdateOsDialogClickListener(private val gps: ZFMileageGPS) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val pref = SharedPreferencesUtil.getPreferences(gps, "UserPrefs")
        SharedPreferencesUtil.putPreference(pref, "can_show_update_os_dialog", false)
    }
}
