/*
 * Bundles a receiver with an id as a no-argument function whose invoke casts the receiver to the
 * type the id selects. Ids 0, 1 and 5 return a value. Ids 2, 3, 4 and any unmatched id each
 * trigger a call on the receiver and return Unit.
 */
package androidx.compose.foundation

import androidx.compose.material3.NewTaskAction
import com.stripe.android.uicore.image.DrawablePainter
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.ui.BaseListActivity
import event.CurrencyCreationEvent

/** Runs one of several no-argument lambda bodies, chosen by [id]. */
public class l1_2(
    @JvmField public val receiver: Any?,
    @JvmField public val id: Int,
) : Function0<Any?> {
    public override fun invoke(): Any? {
        when (id) {
            0 -> return MagnifierNode.c(receiver as MagnifierNode)
            1 -> return DrawablePainter.a(receiver as DrawablePainter)
            2 -> {
                val `it`: CustomModuleDetailViewModel = receiver as CustomModuleDetailViewModel
                `it`.loadDetails()
                return Unit
            }
            3 -> {
                val `it`: NewTaskAction = receiver as NewTaskAction
                `it`.invoke()
                return Unit
            }
            4 -> {
                val `it`: CurrencyCreationViewModel = receiver as CurrencyCreationViewModel
                `it`.onEvent(CurrencyCreationEvent.PostCreationEvent)
                return Unit
            }
            5 -> {
                val `it`: BaseTransactionsFragment = receiver as BaseTransactionsFragment
                // A null binding yields null here, so callers must accept a missing footer layout.
                return `it`.binding?.footerLayout
            }
        }
        // This is the fallback for every id not matched above, including negatives and ids over 5.
        // It needs a BaseListActivity receiver, or the cast throws.
        val `it`: BaseListActivity = receiver as BaseListActivity
        BaseListActivity.NO_REQUEST
        `it`.showTasksMenuItem()
        return Unit
    }
}
