/*
 * Handles one message that a report page posted through the JavaScript bridge, run on the UI
 * thread against the shared controller. A "redirection" action whose route contains "list.details"
 * opens the details screen for the entity named at the end of the route. "go_back" steps back
 * through the WebView history or returns to the report list. Any other action is only recorded as
 * an analytics event. Redirections share the controller's lastRedirectTime, so repeats that arrive
 * close together are dropped.
 */
package app.reports.webview

import app.navigation.ModuleNavigator
import androidx.core.os.bundleOf
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import redirection.RedirectData

class RedirectRunnable(
    val controller: ReportsWebViewController,
    val postData: RedirectData
) : Runnable {

    override fun run() {

        when (postData.action) {

            "redirection" -> {

                /* duplicate detection */
                val now = System.currentTimeMillis()
                // A redirect within 100 ms of the last accepted one counts as a duplicate. For
                // example, with the last at 5000 and now at 5080 the gap is 80, so it is skipped
                // and lastRedirectTime stays 5000.
                if (now - controller.lastRedirectTime < 100) {
                    val logMessage = "Duplicate redirection skipped for route: ${postData.route}"
                    BaseAppDelegate.logDebug("RedirectRunnable", logMessage)
                    return
                }
                // The time is stamped before the route check, so even a redirection that opens
                // nothing starts a new 100 ms window.
                controller.lastRedirectTime = now

                if (postData.route.contains("list.details")) {

                    val logMessage = "Redirection request received for route: ${postData.route}"
                    BaseAppDelegate.logDebug("RedirectRunnable", logMessage)

                    // The entity is the route's last dot-separated segment, renamed to the details
                    // module's key where the two differ. A route ending ".contacts" gives
                    // "customers", while an unlisted segment such as "invoices" passes through
                    // unchanged.
                    val entity =
                        postData.route.substringAfterLast(".").let {
                            when (it) {
                                "vendors" -> "vendors"
                                "contacts" -> "customers"
                                "vendorcredits" -> "vendor_credits"
                                "creditnotes" -> "credit_notes"
                                "paymentsmade" -> "payments_made"
                                "paymentsreceived" -> "payments_received"
                                else -> it
                            }
                        }

                    val data = bundleOf("entity" to entity)
                    data.putString("entity_id", postData.entityId)

                    ModuleNavigator.openDetailsModuleWithDefaults(
                        controller.activity,
                        entity,
                        data,
                        47,
                        null,
                        36
                    )
                }
            }

            "go_back" -> {
                // handleBackPress returns false only when no report is open; in that case the list
                // view is shown here.
                if (!controller.handleBackPress()) {
                    controller.showListView()
                }
            }

            else -> {
                AnalyticsTracker.trackEvent(
                    "unsupported_redirection",
                    "reports_webview",
                    hashMapOf(
                        "action" to postData.action,
                        "route" to postData.route
                    )
                )
            }
        }
    }
}
