/*
 * Handles the error dialog's retry button. It destroys the shared WebView, clears every load and
 * auth flag on the controller and builds a fresh WebView through initWebView. If a report was
 * open, its name is kept in pendingReportName and reopened once the new WebView exists, which
 * either loads it or shows the error dialog again.
 */
package app.reports.webview

import android.content.DialogInterface
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/** Retry + stale cleanup. */
class WebViewCleanupClickListener(
    val buttonHandled: Ref.BooleanRef,
    val owner: ReportsWebViewController
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        buttonHandled.element = true
        dialog?.dismiss()

        owner.errorShowing = false

        /* retry: tear down the WebView */
        val wv = ReportsWebViewController.webView
        if (wv != null) {
            wv.stopLoading()
            // The script interfaces are removed and the view detached before destroy, so the
            // destroyed view is left in no container.
            wv.removeJavascriptInterface("Android")
            wv.removeJavascriptInterface("AndroidInterface")
            (wv.parent as? ViewGroup)?.removeView(wv)
            wv.destroy()
        }
        // Nulling the static field makes initWebView take its build branch instead of restoring.
        ReportsWebViewController.webView = null
        ReportsWebViewController.savedFlag = false
        owner.webViewLoaded = false
        owner.authInProgress = false
        owner.currentReportName = null
        owner.loginPending = false
        owner.authFailed = false

        /* keep report name so we reopen into error dialog (or load) again */
        if (owner.reportOpen && owner.reportName.isNotEmpty()) {
            // A name already pending is kept rather than overwritten.
            if (owner.pendingReportName == null) {
                owner.pendingReportName = owner.reportName
            }
        }

        /* rebuild WebView, then open pending report */
        owner.initWebView()
        // The name is cleared before openReport, which may reach the error dialog again and set it
        // anew.
        owner.pendingReportName?.let {
            owner.pendingReportName = null
            owner.openReport(it)
        }
    }
}
