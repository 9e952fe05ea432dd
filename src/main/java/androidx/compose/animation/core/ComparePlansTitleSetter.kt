package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

public class ComparePlansTitleSetter(
    @JvmField public val target: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField public val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The cast on target and p1 must match the type expected by the branch that kind selects, or invoke
     * throws ClassCastException.
     */
    public override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> target.let {
            (it as BaseTransactionsFragment).run {
                (p1 as Tax).tax_id == presenter.details?.tcs_tax_id
            }
        }
        3 -> {
            (target as MutableState<String>).value = p1 as String
            Unit
        }
        else -> (target as BatchPaymentDetail?).let { detail ->
            (p1 as Account).account_id == detail?.accountId
        }
    }
}
