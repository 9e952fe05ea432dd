/*
 * Wraps one value and a type code as a no-argument function: code 0 forwards the value as a
 * one-argument function to RetainedEffectKt.a, code 1 reads a nullable binding field, and any
 * other code sets a Boolean state to false.
 */
package androidx.compose.runtime.retain

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

class f_2(value: Any?, type: Int) : Function0<Any?> {
    // Selects which lambda body runs.
    @JvmField
    val a: Int = type

    @JvmField
    val b: Any? = value

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (a) {
            0 -> return RetainedEffectKt.a(b as Function1<Any?, Any?>)
            1 -> return (b as BaseTransactionsFragment).viewBinding?.enterTransition
            else -> {
                val mutableState = b as MutableState<Boolean>
                mutableState.value = false
                return Unit
            }
        }
    }
}
