package androidx.compose.animation.core

import app.subscription.FinishClickListener
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.modifiers.SelectionController
import androidx.compose.ui.unit.dp
import com.stripe.android.financialconnections.FinancialConnectionsSheetConfiguration
import com.stripe.android.financialconnections.lite.repository.FinancialConnectionsLiteRepositoryImpl
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import modules.subscription.actions.addcharge.AddChargeActivity

// Several callbacks in one class: [a] picks the branch, [b] holds the captured value.
class s(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function0<Any?> {
    /**
     * Branches 0 to 3 forward the captured value to library helpers.
     */
    override fun invoke(): Any? =
        when (a) {
            0 -> SeekableTransitionState.a(b as SeekableTransitionState<*>?)
            1 -> SelectionController.a(b as SelectionController?)
            2 -> FinancialConnectionsLiteRepositoryImpl.a(b as FinancialConnectionsSheetConfiguration?)
            3 -> Stripe3ds2TransactionActivity.f0(b as Stripe3ds2TransactionActivity?)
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
