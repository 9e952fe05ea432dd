/*
 * Opens the phone dialer with the toll number from string resources when a dialog button is
 * pressed, whichever button index arrives.
 */
package com.zoho.invoice.modules.settings.common

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.zsm.R

class DialTollNumberListener(val fragment: SettingsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val myCallIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${(fragment.getString(R.string.zf_us_edition_toll_number))}"))
        try {
            fragment.startActivity(myCallIntent)
        } catch (exception: ActivityNotFoundException) {
            // When no app can handle the dial intent, the exception goes to AppticsNonFatals only
            // if the delegate exists and diagnostics are permitted, and then a toast is shown.
            BaseAppDelegate.instance?.apply {
                if (diagnosticsPermitted) {
                    AppticsNonFatals.a(exception, null) }}
            Toast.makeText(fragment.mActivity, "Unable to call", Toast.LENGTH_SHORT).show()
        }
    }
}
