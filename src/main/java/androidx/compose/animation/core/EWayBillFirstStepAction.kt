package androidx.compose.animation.core

import app.subscription.FinishClickListener
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.dp
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import modules.subscription.actions.addcharge.AddChargeActivity

// Several callbacks in one class: [a] picks the branch, [b] holds the captured value.
class EWayBillFirstStepAction(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (a) {
            // (Branches 0-3, lambdas internal to Compose's transition and text selection and to Stripe's
            // financial-connections and 3DS2 screens, are never built by the app and are left out.)
            4 -> {
                (b as CreateEWayBillActivity).viewModel.setCurrentStep(1)
                Unit
            }
            // The scroll position is compared as dp, so the result is true while it is under 200.
            5 -> (b as ScrollState).value.dp < 200.dp
            6 -> {
                (b as Function0<*>).invoke()
                Unit
            }
            else -> {
                // Any index above 6 asks for confirmation instead of finishing right away.
                val activity = b as AddChargeActivity
                // The finish listener holds this activity, so confirming acts on the same screen.
                activity.showExitConfirmationDialog(FinishClickListener(activity))
                Unit
            }
        }
}
