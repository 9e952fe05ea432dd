/*
 * Draws one of two result screens chosen by resultKind, reusing three untyped argument slots whose
 * types depend on that kind. Kind 0 calls StatusOrResult with firstArg as a nullable String. Any
 * other kind calls StripeTransactionPaymentResultScreen on firstArg as a BoxScope, with secondArg
 * as StripeTapToPayResultData.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.stripe.android.core.networking.h
import com.stripe.android.core.networking.i_2
import com.stripe.android.view.b1_2
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.StripeTapToPayResultData
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.StripeTransactionPaymentResultScreen

class StatusOrResultContent(
    private val firstArg: Any?,
    private val secondArg: Any,
    private val closeAction: () -> Unit,
    private val changedFlags: Int,
    private val resultKind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Both branches forward changedFlags with the lowest bit set. Arguments whose types do not
        // match the chosen kind throw ClassCastException.
        when (resultKind) {
            0 -> StatusOrResult(
                firstArg as String?, secondArg as h, closeAction as i_2,
                composer, updateChangedFlags(changedFlags or 1)
            )
            else -> (firstArg as BoxScope).StripeTransactionPaymentResultScreen(
                secondArg as StripeTapToPayResultData, closeAction as b1_2,
                composer, updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
