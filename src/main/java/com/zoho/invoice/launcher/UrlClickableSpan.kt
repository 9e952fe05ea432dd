/*
 * Marks a clickable piece of text that, when tapped, logs a signup-link analytics event and opens
 * its url with an ACTION_VIEW intent started from the owning SignupBottomSheet.
 */
package com.zoho.invoice.launcher

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.finance.util.AnalyticsTracker

class UrlClickableSpan(val url: String, val owner: SignupBottomSheet) : ClickableSpan() {
    override fun onClick(view: View) {
        AnalyticsTracker.trackEvent("signup_link", "signup_bottomsheet")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        owner.startActivity(intent)
    }
}
