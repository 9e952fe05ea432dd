package androidx.window.embedding

import com.zoho.invoice.modules.transactions.common.create.handlers.TaxExemptionHandler
import com.zoho.invoice.modules.transactions.common.details.TaxSummaryBottomSheetFragment

// Runs the action chosen by [selector] on the captured value.
public class TransactionActionsFunction0(public val captured: Any?, public val selector: Int) :
    Function0<Any?> {
    /**
     * Values outside 0 to 2 all dismiss the tax summary sheet, so the selector must match the
     * captured type. (Selectors 0 and 1, window-embedding and Stripe card-widget lambdas internal
     * to those libraries, are never built by the app and are left out.)
     */
    public override fun invoke(): Any? =
        when (selector) {
            2 -> {
                (captured as TaxExemptionHandler).taxExemptionBinding?.itemSelector
            }
            else -> {
                with(captured as TaxSummaryBottomSheetFragment) {
                    dismiss()
                    return@with Unit
                }
            }
        }
}
