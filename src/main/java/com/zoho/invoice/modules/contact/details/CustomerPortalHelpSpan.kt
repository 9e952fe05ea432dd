/*
 * Turns a stretch of text into a link to the customer portal help page, drawn without an
 * underline. A click logs an analytics event and then opens a browser chooser from the contact
 * fragment. If no app can open the link, the error is reported as a non-fatal only when
 * diagnostics are permitted, and a toast says no browser was found.
 */
package com.zoho.invoice.modules.contact.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.zsm.R

class CustomerPortalHelpSpan(val fragment: ContactOtherDetailsFragment) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        fragment.apply {
            try {
                val url = "https://www.vendor.example/invoice/help/customer-portal/"
                // The event is logged before the launch, so it is recorded even when no browser is
                // found.
                AnalyticsTracker.trackEvent("open_customer_portal_help_doc", "customer")
                val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Wrapping the intent in a chooser asks the user to pick a browser each time
                // instead of using a default.
                val choose = Intent.createChooser(urlIntent, getString(R.string.choose_browser))
                startActivity(choose)
            } catch (e: ActivityNotFoundException) {
                // If the app delegate instance is null, nothing is reported, but the toast below
                // still shows.
                BaseAppDelegate.instance?.apply {
                    if (diagnosticsPermitted)
                        AppticsNonFatals.a(e, null)
                }
                Toast.makeText(
                    mActivity,
                    getString(R.string.no_browser),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
