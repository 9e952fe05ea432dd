/*
 * Handles a fragment result for EmailContactChooseActivity. When the result sets isUpdated, it
 * reloads the contact list and, if an email came back, first shows a toast naming it. Otherwise it
 * finishes the activity.
 */
package com.zoho.invoice.modules.common.details.email

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentResultListener
import com.zoho.zsm.R

class EmailContactResultListener(val activity: EmailContactChooseActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("isUpdated", false)) {
            val email = result.getString("email", "")
            if (!email.isNullOrBlank()) {
                Toast.makeText(activity, activity.getString(R.string.zb_android_primary_email_address_added, email, activity.getString(R.string.app_name)), Toast.LENGTH_SHORT).show()
            }
            activity.initContactList()
        } else {
            activity.finish()
        }
    }
}
