/*
 * Groups dialog and screen actions behind one Function0 whose constructor selector chooses the
 * branch. Each branch casts captured to the type it expects, so the selector and captured must be
 * built as a matching pair. Branches that only perform side effects yield Unit.
 */
package androidx.window.embedding

import com.stripe.android.view.PaymentAuthWebViewActivity
import com.zoho.invoice.modules.home.presentation.HomeFragment
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.StripeTapToPayActivity
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceScreen

// Runs the action chosen by [selector] on the captured value.
public class DialogActionsFunction0(public val captured: Any?, public val selector: Int) :
    Function0<Any?> {
    public override fun invoke(): Any? =
        when (selector) {
            0 -> {
                SafeActivityEmbeddingComponentProvider.k0(
                    captured as SafeActivityEmbeddingComponentProvider
                )
            }
            1 -> {
                PaymentAuthWebViewActivity.a0(captured as PaymentAuthWebViewActivity)
            }
            2 -> {
                with(captured as () -> Unit) {
                    invoke()
                    return@with Unit
                }
            }
            // Returns the host activity; requireActivity throws IllegalStateException if the
            // fragment is not attached when this runs.
            3 -> {
                (captured as HomeFragment).requireActivity()
            }
            4 -> {
                with(captured as StripeTapToPayActivity) {
                    finish()
                    return@with Unit
                }
            }
            else -> {
                // Any selector outside 0 to 4 lands here and hides the alert by setting the view
                // model flag to false.
                with(captured as GeneralPreferenceScreen) {
                    viewModel.isAlertVisible.setValue(false)
                    return@with Unit
                }
            }
        }
}
