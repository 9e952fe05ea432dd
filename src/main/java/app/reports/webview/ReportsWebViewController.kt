/*
 * Hosts report pages in one WebView held in the companion object, so it outlives any single
 * controller and is only re-parented into each new webViewContainer. initWebView builds or
 * reattaches that WebView and must run before openReport. openReport swaps the list for the report
 * screen, then either loads the report URL directly once webViewLoaded is set, or starts a
 * web-session login through loadReportUrl. Pages post JSON to JavascriptBridge, which passes it to
 * RedirectRunnable on the UI thread through the static instance. Failures go to showErrorDialog,
 * whose three listeners share a Ref.BooleanRef and reset or rebuild the state kept here.
 */
package app.reports.webview

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import attachments2.AttachmentHelper
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.accounts.zohoaccounts.WebSessionHandler
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import kotlin.jvm.internal.Ref
import modules.reports.ReportsActivity
import modules.reports.webview.ReportsWebViewClient
import redirection.RedirectData

class ReportsWebViewController(
    val activity: ReportsActivity,
    val webViewScreen: View,
    val webViewContainer: FrameLayout,
    val loadingView: View,
    val listContainer: LinearLayout
) : ApiResponseListener, AttachmentHelper.AttachmentCallback {

    /**
     * Name of the last report opened; handleBackPress rebuilds that report's URL from it to decide
     * whether back leaves the report.
     */
    var reportName: String = ""
    /**
     * True while the report screen rather than the list is showing; showErrorDialog does nothing
     * unless it is set.
     */
    var reportOpen = false
    var fileHandler: AttachmentHelper? = null
    /**
     * When true, openReport loads the report URL directly and skips the login step.
     */
    var webViewLoaded = false
    /**
     * Set by the retry listener to the report to reopen once the WebView is rebuilt; every other
     * reset path clears it.
     */
    var pendingReportName: String? = null
    /**
     * Keeps a second error dialog from stacking on the first; each dialog listener clears it, and
     * so does a failure to show the dialog.
     */
    var errorShowing = false
    /* first WebView authLogin in flight */
    var authInProgress = false
    /* report name for in-flight auth */
    var currentReportName: String? = null
    var loginPending = false
    /**
     * Set when login fails for any reason other than user cancellation; openReport then goes
     * straight to the error dialog until a retry clears it.
     */
    var authFailed = false

    /**
     * Time in milliseconds of the last accepted redirection, read and written by RedirectRunnable.
     */
    var lastRedirectTime = 0L

    fun onEntityChanged(entity: String) {
    }

    /**
     * Returns false only when no report is open, so the caller can handle back itself; otherwise
     * back is always consumed. On the report's own page back leaves to the list, deeper pages step
     * back through history, and a missing WebView or an empty history also leaves to the list.
     */
    fun handleBackPress(): Boolean {

        if (!reportOpen) return false

        var reportUrl = APIUtil.getReportUrl(
            PreferenceUtil.getOrgId(activity),
            reportName
        )

        val wv = webView
        if (wv == null) {
            showListView()
            return true
        }

        val current = wv.url

        // The "?" match lets the report page with a query string count as the top. For a report
        // URL R, both R and "R?x=1" exit to the list, while "R/x" goes back through history.
        if (current != null &&
            (current == reportUrl || current.startsWith("$reportUrl?"))
        ) {
            /* real exit from report */
            wv.clearHistory()
            showListView()
            return true
        }

        if (wv.canGoBack()) {
            wv.goBack()
            return true
        }

        wv.clearHistory()
        showListView()
        return true
    }

    /**
     * Also unlocks the drawer that openReport locked; if the activity has no drawer_layout, only
     * the visibility swap happens.
     */
    fun showListView() {
        reportOpen = false

        webViewScreen.visibility = View.GONE
        listContainer.visibility = View.VISIBLE

        val drawerLayout =
            activity.findViewById<DrawerLayout>(R.id.drawer_layout)
                ?: return
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {

        // Because webView is static, an existing one means the controller was recreated, so state
        // comes from the companion's saved fields instead of a new build.
        val isExisting = webView != null
        // Set first so JavascriptBridge, which holds no reference of its own, routes page messages
        // to this controller.
        instance = this

        if (isExisting) {
            // Restore state variable
            webViewLoaded = savedFlag
            reportName = savedReportName
            reportOpen = savedVisible
        } else {
            val wv = WebView(activity)
            wv.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webView = wv

            val settings = wv.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false

            wv.webChromeClient = DetailsView2()
            // The same bridge is exposed under two script names, so page code can call postMessage
            // on either.
            wv.addJavascriptInterface(JavascriptBridge(), "Android")
            wv.addJavascriptInterface(JavascriptBridge(), "AndroidInterface")
            webView?.webViewClient = ReportsWebViewClient(this)
        }

        val wv = webView
        if (wv == null) {
            AnalyticsTracker.trackEvent(
                "session_failed",
                "reports_webview",
                hashMapOf("error_code" to "webview_null")
            )
            showErrorDialog()
            return
        }

        (wv.parent as? ViewGroup)?.removeView(wv)
        // The removeView just above is needed because a View can have only one parent, and the
        // static WebView may still sit in an earlier container.
        webViewContainer.addView(wv)
        // Refresh client
        webView?.webViewClient = ReportsWebViewClient(this)

        // Show report screen and hide loading view
        if (reportOpen) {
            // Only a restored open report is shown again; on a fresh build the list stays visible.
            listContainer.visibility = View.GONE
            webViewScreen.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
        }
    }

    /**
     * Takes one of three load paths. If the page has loaded before, it loads the URL directly. If
     * no login is in flight, it starts one. If a login is in flight, it restarts only when a
     * different report is asked for.
     */
    fun openReport(name: String) {
        reportName = name
        reportOpen = true

        listContainer.visibility = View.GONE
        webViewScreen.visibility = View.VISIBLE
        val drawerLayout =
            activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // The drawer stays locked closed while a report shows; showListView unlocks it.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The error dialog can appear here only because reportOpen was set above.
        if (webView == null || authFailed) {
            showErrorDialog()
            return
        }

        AnalyticsTracker.trackEvent(
            "report_opened",
            "reports_webview",
            hashMapOf("report" to name)
        )

        val reportUrl = APIUtil.getReportUrl(
            PreferenceUtil.getOrgId(activity),
            name
        )

        // Clearing history before the new load keeps back from this report out of the previous
        // one.
        if (webViewLoaded) {
            loadingView.visibility = View.GONE
            webView?.run {
                stopLoading()
                clearHistory()
                loadUrl(reportUrl)
            }
            return
        }

        if (!authInProgress) {
            loadingView.visibility = View.VISIBLE
            authInProgress = true
            currentReportName = name
            loadReportUrl(reportUrl)
            return
        }

        loadingView.visibility = View.VISIBLE
        // For example, while report A's login is in flight, tapping A again reloads nothing, but
        // tapping B stops the current load and starts login with B's URL.
        if (name != currentReportName) {
            currentReportName = name
            webView?.stopLoading()
            loadReportUrl(reportUrl)
        }
    }

    /**
     * Retry rebuilds the WebView, while OK and a plain dismissal return to the list. The shared
     * BooleanRef lets the dismiss listener skip its reset when a button has already done it. If
     * the dialog cannot be shown, the same reset as OK runs in the catch block.
     */
    fun showErrorDialog() {
        if (!reportOpen || errorShowing) return
        errorShowing = true
        val buttonHandled = Ref.BooleanRef()
        try {
            DialogUtils.showAlertDialogWithResIds(
                activity,
                "",
                activity.getString(R.string.zf_common_error_try_again_message),
                R.string.zohoinvoice_android_common_retry,
                R.string.zohoinvoice_android_common_ok,
                WebViewCleanupClickListener(buttonHandled, this@ReportsWebViewController),
                ResetOnClickListener(buttonHandled, this@ReportsWebViewController),
                true,
                ResetOnDismissListener(buttonHandled, this@ReportsWebViewController)
            )
        } catch (e: Exception) {
            val app = BaseAppDelegate.instance
            if (app != null && app.isDiagnosticsPermitted) {
                // The exception is logged as a non-fatal only when the app permits diagnostics.
                SubmissionResultConsumer.logNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
            errorShowing = false
            pendingReportName = null
            showListView()
        }
    }

    /**
     * Passes the URL, the user value, the callback and the WebView to WebSessionHandler. Of the
     * callback, only the error path has code here.
     */
    fun loadReportUrl(url: String) {
        val wv = webView ?: run {
            AnalyticsTracker.trackEvent(
                "session_failed",
                "reports_webview",
                hashMapOf("error_code" to "webview_null")
            )
            showErrorDialog()
            return
        }
        loginPending = false
        try {
            val sdk = IAMOAuth2SDK.getInstance(activity) as IAMOAuth2SDKImpl
            val user = IAMOAuth2SDKImpl.m
            // With no user value, the method returns without loading and without touching the
            // loading view or authInProgress.
            if (user == null) {
                return
            }
            val callback = object : IAMTokenCallback {
                override fun b(token: IAMToken?) {

                }
                // Ends the auth attempt. User cancellation is only tracked, while any other code
                // sets authFailed. Codes are compared as strings, so a null code becomes "null"
                // and counts as a failure.
                override fun c(errorCode: IAMErrorCodes?) {
                    authInProgress = false
                    AnalyticsTracker.trackEvent(
                        "session_failed",
                        "reports_webview",
                        hashMapOf("error_code" to errorCode.toString())
                    )
                    if (errorCode?.toString() != IAMErrorCodes.user_cancelled.toString()) {
                        authFailed = true
                        showErrorDialog()
                    }
                }
                override fun d() {
                }
            }
            IAMOAuth2SDKImpl.n = callback
            WebSessionHandler.a().d(sdk.d, user, url, callback, wv)
        } catch (e: Exception) {
            // On any exception the loading view is hidden and the error dialog shown, after
            // authInProgress is cleared so a later openReport starts a new login.
            authInProgress = false
            val app = BaseAppDelegate.instance
            if (app != null && app.isDiagnosticsPermitted) {
                SubmissionResultConsumer.logNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
            loadingView.visibility = View.GONE
            showErrorDialog()
        }
    }

    /**
     * WebView calls JavascriptInterface methods off the UI thread, so postMessage only parses the
     * JSON into RedirectData with Gson and posts the work to the activity. Messages that arrive
     * before any controller has set instance are dropped.
     */
    class JavascriptBridge {
        @JavascriptInterface
        fun postMessage(message: String) {

            val controller = instance ?: return

            val postData = BaseAppDelegate.gson
                .fromJson(message, RedirectData::class.java)

            controller.activity.runOnUiThread(
                RedirectRunnable(controller, postData)
            )
        }
    }

    // Attachment callbacks
    override fun notifySuccessResponse(filterId: Int?, data: Any?) {
        // Only filter id 323 is handled. The file path and URI from the response's data hash go to
        // an AttachmentHelper, created on first use, that reports back to this controller.
        val response = data as ResponseHolder
        if (filterId == 323) {
            val morehash = response.getDataHash()
            val filePath = morehash?.get("filePath") as String
            val fileUri = response.getDataHash()?.get("fileUri") as String
            if (fileHandler == null) {
                fileHandler = AttachmentHelper(activity)
                fileHandler?.setCallback(this)
            }
            fileHandler?.addFile(filePath, fileUri, false)
        }
    }

    override fun notifyErrorResponse(filterId: Int?, data: Any?, requestTag: String) {
        // For any filter, the response message is shown as a long toast.
        val response = data as ResponseHolder
        val errorMessage = response.message
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
    }

    companion object {
        var webView: WebView? = null
        var savedFlag = false
        var savedReportName: String = ""
        var savedVisible: Boolean = false
        @Volatile
        var instance: ReportsWebViewController? = null
    }

}
