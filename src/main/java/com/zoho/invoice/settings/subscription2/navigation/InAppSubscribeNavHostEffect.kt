package com.zoho.invoice.settings.subscription2.navigation

import android.app.Activity
import android.content.Intent
import com.finance.attachments.ui.NavigationActionLambda
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.ui.InfoActivity
import com.zoho.invoice.util.InvoiceUtil
import subscription.ui.InAppSubscribeUiState

/**
 * Carries out the in-app subscription screen's navigation events for as long as the screen
 * collects them: "contact_support" opens the support mail with the event's message,
 * "web_app_purchase_info_request" opens the upgrade FAQ and, for the sources that rule out an
 * in-app purchase, closes the screen behind it (as the older subscription screen does).
 * [backAction] and [navigationState] are the host's back action setter and the state when the
 * effect started; no event changes them.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun InAppSubscribeNavHostEffect(
    model: InAppSubscribeViewModel,
    activity: Activity,
    backAction: (NavigationActionLambda) -> Unit,
    navigationState: InAppSubscribeUiState,
) {
    model.navigationEventFlow.collect { event ->
        when (event.event) {
            "contact_support" -> {
                AnalyticsTracker.trackEvent("contact_support", "in_app_purchase", hashMapOf("source" to "purchase_screen"))
                InvoiceUtil.sendFeedbackEmail(activity, event.message ?: "", true)
            }
            "web_app_purchase_info_request" -> {
                val source = event.source ?: ""
                val additionalData = hashMapOf("source" to source)
                if (source == "restricted_domain") {
                    val domain = CompanyUtil.getDomain()
                    if (domain.isNotEmpty()) additionalData["domain"] = domain
                }
                AnalyticsTracker.trackEvent("web_app_purchase_info_request", "in_app_purchase", additionalData)
                val intent = Intent(activity, InfoActivity::class.java)
                intent.putExtra("is_upgrade_faq", true)
                AnalyticsTracker.trackEvent("upgrade_info", "settings", hashMapOf("source" to source))
                activity.startActivity(intent)
                if (source == "restricted_domain" || source == "in_app_purchase_restricted" || source == "invalid_scope") {
                    activity.finish()
                }
            }
        }
    }
}
