/*
 * Zero-argument callback with six branches chosen by a, each casting b to its own type; results
 * range from helper values and nullable views to a list and Unit.
 */
package androidx.compose.foundation

import app.address3.AddressFragment
import androidx.compose.runtime.MutableState
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

public class j1_2(
    @JvmField public val b: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField public val a: Int,
) : Function0<Any?> {
    public override fun invoke(): Any? = when (a) {
        0 -> MagnifierNode.a(b as MagnifierNode)
        1 -> InputAddressScreenKt.a(b as InputAddressViewModel)
        2 -> b.let { it as MutableState<Boolean> }.run {
            value = false
            Unit
        }
        3 -> b.let { (it as BaseTransactionsFragment).run {
            adjustmentLayout?.vatBasis
        } }
        // Returns the presenter's list, or an empty list when it is null, so this branch never
        // yields null.
        4 -> b.let { it as AddressFragment }.run {
            mPresenter.run {
                list ?: emptyList()
            }
        }
        else -> {
            // Passes fixed arguments, starting with serial_numbers, and returns Unit.
            b.let { it as Function3<String, Boolean, String, *> }.invoke("serial_numbers", false, "")
            Unit
        }
    }
}
