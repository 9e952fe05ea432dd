/*
 * Turns a span of text into a contact-support link. A tap builds a subject from the app name,
 * version, account-verification label, the given email and the SDK level. It then hands that
 * subject and a title to IntentUtil.sendFeedbackEmail.
 */
package com.zoho.invoice.ui

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.invoice.util.IntentUtil
import com.zoho.zsm.R

class ContactSupportSpan(private val activity: VerifyEmailAddressStepsActivity, private val email: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        val host = activity
        // If the package lookup throws NameNotFoundException, the literal placeholder is used
        // instead, so the subject string still formats.
        val versionName = try {
            host.packageManager.getPackageInfo(host.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "Version Name"
        }
        val subject = host.getString(R.string.zohofinance_android_contact_subject,
            "Sample Finance App",
            versionName,
            host.getString(R.string.zohofinance_android_contact_account_verification),
            email,
            Build.VERSION.SDK_INT.toString() + "")
        val title = host.getString(R.string.zohofinance_account_verification)
        IntentUtil.sendFeedbackEmail(host, subject, title)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Leaves the link text without the underline that ClickableSpan draws by default.
        ds.isUnderlineText = false
    }
}
