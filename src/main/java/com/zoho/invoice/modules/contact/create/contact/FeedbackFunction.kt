/*
 * Acts as a shared function object in which kind selects the host. Kind 0 returns a label for the
 * presenter's entity: "vendor" for "vendors" and "contact" for anything else. Other kinds send a
 * support email from the main navigation screen and return Unit.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.content.Context
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

// One function shared by several hosts; kind selects the host and the action.
class FeedbackFunction(val target: Any, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val t = target as ContactPresenter
                if (t.entity == "vendors") {
                    return "vendor"
                }
                return "contact"
            }
            else -> {
                val t = target as MainNavigationActivity
                val string = t.getString(R.string.zb_rooted_device)
                // The subject is built from the app name and the stored login id, using an empty
                // string when none is saved, then the rooted-device text in parentheses.
                InvoiceUtil.sendSupportEmail(t, string, t.getString(R.string.zohofinance_feedback_subject, t.getString(R.string.app_name), t.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("login_id", "")) + " (" + string + ")")
                return Unit
            }
        }
    }

}
