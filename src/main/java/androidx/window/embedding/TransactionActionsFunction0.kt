package androidx.window.embedding

import com.stripe.android.view.CardWidgetViewModel
import com.zoho.invoice.modules.transactions.common.create.handlers.TransactionCreateHandler2
import com.zoho.invoice.modules.transactions.common.details.TaxSummaryBottomSheetFragment

// Runs the action chosen by [selector] on the captured value.
public class TransactionActionsFunction0(public val captured: Any?, public val selector: Int) :
    Function0<Any?> {
    /**
     * Values outside 0 to 2 all dismiss the tax summary sheet, so the selector must match the
     * captured type.
     */
    public override fun invoke(): Any? =
        when (selector) {
            0 -> {
                SafeActivityEmbeddingComponentProvider.n(
                    captured as SafeActivityEmbeddingComponentProvider
                )
            }
            1 -> {
                CardWidgetViewModel.Factory.b(captured as CardWidgetViewModel.Factory)
            }
            2 -> {
                (captured as TransactionCreateHandler2).binding?.itemSelector
            }
            else -> {
                with(captured as TaxSummaryBottomSheetFragment) {
                    dismiss()
                    return@with Unit
                }
            }
        }
}
