/*
 * Handles a tap on an onboarding task by opening the screen for that task's key and recording
 * analytics. A launcher is chosen first from the fragment's result launchers by key, so the
 * fragment can react when the opened screen returns. A shared bundle carries source and sub_source
 * to the destinations that take arguments. Keys outside the five handled ones produce no
 * navigation or analytics.
 */
package modules.gettingstarted

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.zoho.finance.util.AnalyticsUtil
import com.zoho.invoice.util.AnalyticsTracker
import com.zoho.invoice.util.InvoiceUtil
import app.navigation.ModuleNavigator
import onboarding.OnboardingItem

class OnboardingTaskClickListener(
    private val fragment: GettingStartedFragment,
    private val task: OnboardingItem
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The key-to-launcher pairing must match the branches below that launch through it, for
        // example item_onboarding picks resultLauncherD and hands it to ModuleNavigator.
        val launcher = when (task.key) {
            "tax_preference_onboarding" -> fragment.resultLauncherC
            "org_profile_onboarding" -> fragment.resultLauncherB
            "pgOnboarding" -> fragment.resultLauncherF
            "item_onboarding" -> fragment.resultLauncherD
            "product_onboarding" -> fragment.resultLauncherE
            else -> fragment.resultLauncherA
        }

        // Without a context the click is dropped before any analytics or navigation happens.
        val context = InvoiceUtil.toContext(fragment) ?: return
        val bundle = bundleOf(
            "source" to "user_onboarding",
            "sub_source" to "onboarding_screen"
        )
        // Kept apart from the bundle, this map holds only the source sent with each trackEvent
        // call.
        val analyticsMap = hashMapOf("source" to "onboarding_screen")

        when (task.key) {
            "tax_preference_onboarding" -> {
                // Settings and payment-gateway tasks log trackOnboardingTask before opening, while
                // item and product tasks only send trackEvent afterwards.
                AnalyticsTracker.trackOnboardingTask(
                    context,
                    task.key,
                    "user_onboarding",
                    "onboarding_screen"
                )
                // Both settings tasks open the same activity, and this entity extra is what
                // distinguishes the two launches.
                bundle.putString("entity", "tax_settings")
                val intent = Intent(context, ZSMSettingsActivity::class.java)
                intent.putExtras(bundle)
                launcher.launch(intent)
                AnalyticsUtil.trackEvent(
                    "click_tax_preference",
                    "user_onboarding",
                    analyticsMap
                )
                return
            }

            "org_profile_onboarding" -> {
                AnalyticsTracker.trackOnboardingTask(
                    context,
                    task.key,
                    "user_onboarding",
                    "onboarding_screen"
                )
                bundle.putString("entity", "organization_profile")
                val intent = Intent(context, ZSMSettingsActivity::class.java)
                intent.putExtras(bundle)
                launcher.launch(intent)
                AnalyticsUtil.trackEvent(
                    "click_organization_profile",
                    "user_onboarding",
                    analyticsMap
                )
                return
            }

            "item_onboarding" -> {
                // The shared bundle goes along as args here, unlike the payment-gateway branch,
                // which passes no args.
                ModuleNavigator.openModuleWithDefaults(
                    module = "items",
                    fragment = fragment,
                    args = bundle,
                    launcher = launcher
                )
                AnalyticsUtil.trackEvent(
                    "click_item_creation",
                    "user_onboarding",
                    analyticsMap
                )
                return
            }

            "pgOnboarding" -> {
                AnalyticsTracker.trackOnboardingTask(
                    context,
                    task.key,
                    "user_onboarding",
                    "onboarding_screen"
                )
                ModuleNavigator.openModuleWithDefaults(
                    module = "online_payment_gateway_list",
                    fragment = fragment,
                    launcher = launcher
                )
                AnalyticsUtil.trackEvent(
                    "click_pg_setup",
                    "user_onboarding",
                    analyticsMap
                )
                return
            }

            "product_onboarding" -> {
                // Opened in a pane with a null bundle and no launcher, so no source extras travel
                // with it.
                ModuleNavigator.openModuleInPane(
                    bundle = null,
                    module = "product",
                    instance = fragment
                )
                AnalyticsUtil.trackEvent(
                    "click_product_creation",
                    "user_onboarding",
                    analyticsMap
                )
                return
            }

            else -> {}
        }
    }
}
