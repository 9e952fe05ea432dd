package app.reports.webview

import modules.reports.ReportsActivity

/** Reuses the report the reports screen's web view still holds. */
object ReportCacheChecker {
    /**
     * When the host is the reports screen and its web view has this report loaded already, the report is shown
     * there again (no new load) and true is returned; otherwise false, and the caller opens the report itself.
     */
    fun interceptOpen(activity: Any?, moduleName: String): Boolean {
        val controller = (activity as? ReportsActivity)?.webViewController ?: return false
        if (!controller.webViewLoaded || controller.reportName != moduleName) return false
        controller.openReport(moduleName)
        return true
    }
}
