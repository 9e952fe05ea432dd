package androidx.compose.animation.core

import app.subscription.FinishClickListener
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.dp
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import modules.subscription.actions.addcharge.AddChargeActivity

// Several callbacks in one class: [kind] picks the branch, [target] holds the captured value.
class EWayBillFirstStepAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            // (Branches 0-3, lambdas internal to Compose's transition and text selection and to Stripe's
            // financial-connections and 3DS2 screens, are never built by the app and are left out.)
            4 -> {
                (target as CreateEWayBillActivity).viewModel.setCurrentStep(1)
                Unit
            }
            // The scroll position is compared as dp, so the result is true while it is under 200.
            5 -> (target as ScrollState).value.dp < 200.dp
            6 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            else -> {
                // Any index above 6 asks for confirmation instead of finishing right away.
                val activity = target as AddChargeActivity
                // The finish listener holds this activity, so confirming acts on the same screen.
                activity.showExitConfirmationDialog(FinishClickListener(activity))
                Unit
            }
        }
}
