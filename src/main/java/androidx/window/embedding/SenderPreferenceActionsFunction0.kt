/*
 * Bundles settings and contact-screen actions into one Function0 selected at construction.
 * Branches either return a nullable nested view, toggle a view model flag or open an external
 * page. Each branch casts captured differently, so a mismatched selector throws ClassCastException
 * on invoke.
 */
package androidx.window.embedding

import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceScreen
import com.zoho.modules.settings.senderEmailPreference.ui.ActionLambda

// Runs the action chosen by [selector] on the captured value.
public class SenderPreferenceActionsFunction0(
  public val captured: Any?,
  public val selector: Int,
) : Function0<Any?> {
    public override fun invoke(): Any? =
        when (selector) {
            0 -> {
                SafeActivityEmbeddingComponentProvider.U(
                    captured as SafeActivityEmbeddingComponentProvider
                )
            }
            1 -> {
                with(captured as ActionLambda) {
                    invoke()
                    return@with Unit
                }
            }
            // Returns null if binding or addressSection is null, so callers must handle a missing
            // view.
            2 -> {
                (captured as ContactCreateFragment).binding?.addressSection?.addressField
            }
            3 -> {
                with(captured as GeneralPreferenceScreen) {
                    // Shows the picker by setting the view model flag to true.
                    viewModel.isPickerVisible.setValue(true)
                    return@with Unit
                }
            }
            else -> {
                // Default for any selector above 3: opens the fixed guide page in a browser, then
                // logs a help-and-support analytics event once the open call returns.
                with(captured as BaseActivity) {
                    InvoiceUtil.openUrlInBrowser(
                        this,
                        "https://www.business.example/finance/essential-business-guides/",
                    )
                    AnalyticsTracker.trackEvent("business_guide", "help_and_support")
                    return@with Unit
                }
            }
        }
}
