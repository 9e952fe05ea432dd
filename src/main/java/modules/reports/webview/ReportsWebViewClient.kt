/*
 * Steers the reports web view held by ReportsWebViewController and intercepts PDF downloads. When
 * a page finishes on a reports, sign-in or sign-up URL, it hides the loading view. On the first
 * such page only, it marks the web view loaded and opens any report queued in pendingReportName.
 * Any other URL triggers a single load of the report URL built from the saved value. Navigation to
 * URLs containing accept=pdf is cancelled and replaced by a file download whose callback goes to
 * the controller.
 */
package modules.reports.webview

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ActivityPrefsUtil
import java.util.HashMap
import app.reports.webview.ReportsWebViewController

class ReportsWebViewClient(private val activity: ReportsWebViewController) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        if (!url.isNullOrBlank() && (url.contains("#/reports/") || url.contains("/signin") || url.contains("/signup"))) {
            activity.loadingView.visibility = View.GONE

            // Runs once per controller, because webViewLoaded is never reset here.
            if (!activity.webViewLoaded) {
                activity.webViewLoaded = true
                activity.authInProgress = false
                activity.currentReportName = null

                activity.pendingReportName?.let { pending ->
                    activity.pendingReportName = null
                    activity.openReport(pending)
                }
            }
        } else if (!activity.loginPending) {
            activity.loginPending = true
            view?.loadUrl(ActivityPrefsUtil.getSavedValue(activity.activity).let { token ->
                APIUtil.getReportUrl(token, activity.reportName)
            })
        }

    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()

        if (url.contains("accept=pdf")) {

            // For ".../api/v3/reports/x?organization_id=1&a=b&accept=pdf", the endpoint becomes
            // "reports/x" and params becomes "&a=b&accept=pdf".
            val regex = Regex("^(.*?/api/v3)(/[^?]+)\\?(.*)$")
            val match = regex.find(url)

            if (match != null) {
                val endPoint = match.groupValues[2].removePrefix("/")

                val query = match.groupValues[3]
                    .split("&")
                    .filterNot { it.startsWith("organization_id=") }
                    .joinToString("&")
                val params = "&$query"

                val dataMap = HashMap<String, String?>().apply {
                    put("report", activity.reportName)
                }

                AnalyticsTracker.trackEvent("report_downloaded", "reports_webview", dataMap)

                val headersMap = HashMap<String, String?>().apply {
                    put("folderName", "Reports")
                }

                // A new controller is created for each download, and it reports back to the
                // activity.
                val zICntrl = ZIApiController(activity.activity.applicationContext).apply {
                    setNetworkCallback(activity)
                }
                ApiRequestHelper.downloadFile(
                    controller = zICntrl,
                    requestId = 323,
                    entityId = "",
                    fileType = ".pdf",
                    fileName = "",
                    dataHash = headersMap,
                    module = endPoint,
                    additionalParams = params
                )
            }
            // True is returned for every accept=pdf URL, even when the regex does not match, so
            // the web view never navigates to it.
            return true
        }

        return false
    }
}
