/*
 * Makes a span of text clickable so that a tap logs load_web_app_url_in_browser with the given
 * source and opens url through InvoiceUtil.
 */
package com.zoho.invoice.util

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.finance.util.AnalyticsTracker

class WebAppUrlSpan(private val context: Context,
                    private val source: String,
                    private val url: String): ClickableSpan() {

    override fun onClick(widget: View) {
        AnalyticsTracker.trackEvent("load_web_app_url_in_browser", source)
        InvoiceUtil.openUrlInBrowser(context, url)
    }

}
