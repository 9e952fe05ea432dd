package androidx.compose.foundation.layout

import android.view.View
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import app.databinding.AddLineItemLayoutBinding

/**
 * Two-argument dispatch; caseIndex selects how target and argument are cast (the line item row
 * opens its line item).
 */
class OpenLineItemAction(
    val caseIndex: Int,
    val target: Any,
    val argument: Any,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            else -> {
                (target as BaseTransactionsFragment).openLineItem((argument as AddLineItemLayoutBinding).root)
                return Unit
            }
        }
    }
}
