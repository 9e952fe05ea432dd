/*
 * Holds one value and a type code as a no-argument function with five branches: two forward the
 * value to helper calls, one runs a back-press handler, one reads a nullable binding, and the
 * default passes a details fragment to runWithFragment. A code that doesn't match the value's type
 * throws ClassCastException.
 */
package androidx.compose.runtime.saveable

import com.stripe.android.link.ui.inline.h
import com.zoho.finance.module.custommodule.navigation.BackPressHandler
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

class o(value: Any?, type: Int) : Function0<Any?> {
    // Selects which lambda body runs.
    @JvmField
    val a: Int = type

    @JvmField
    val b: Any? = value

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (a) {
            0 -> return SaveableStateRegistryWrapper.a(b as SaveableStateRegistryWrapper)
            1 -> return h(b as Function0<Any?>)
            2 -> {
                (b as BackPressHandler).invoke()
                return Unit
            }
            3 -> return (b as BaseTransactionsFragment).viewBinding?.binding
            else -> {
                val detailsFragment = b as DetailsFragment
                // The fragment is wrapped with code 2 before being handed over.
                BaseFragment.runWithFragment(detailsFragment, com.stripe.android.uicore.utils.a_2(detailsFragment, 2))
                return Unit
            }
        }
    }
}
