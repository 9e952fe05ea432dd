/*
 * Turns a stored target and an id into a one-argument function. Each call casts the target and the
 * argument to the types one of three callbacks expects and forwards to it, so an id paired with
 * the wrong target fails with a ClassCastException.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.layout.Placeable
import com.stripe.android.financialconnections.model.FinancialConnectionsSession
import com.stripe.android.model.StripeIntent
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel
import com.stripe.android.uicore.elements.DropdownFieldController
import kotlin.jvm.internal.Ref

// The id selects which wrapped callback runs.
class DispatchFunction1(val target: Any, val id: Int) : (Any?) -> Any? {
    /**
     * Ids other than 0 and 1, negative ones included, all reach the last branch, whose argument
     * may be null.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> f(target as Ref.ObjectRef<*>, p1 as Placeable);
        1 -> CollectBankAccountViewModel.b(target as FinancialConnectionsSession, p1 as StripeIntent);
        else -> DropdownFieldController.c(target as DropdownFieldController, (p1 as Int?));
    }
}
