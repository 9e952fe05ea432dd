/*
 * Packs a value, a function, a flags integer and a type code into a two-argument function whose
 * invoke calls one of three composables picked by the code. Each branch casts the first argument
 * to Composer; only type 0 reads the second, as an Int.
 */
package androidx.compose.runtime.retain

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyFormatSelectedListener
import com.zoho.invoice.modules.currency.kotlin.ui.DecimalPlacesOptions
import filter.ui.FilterComposables
import app.sort.SortConfig

class a_2(value: Any?, function: Function<*>, flags: Int, type: Int) : Function2<Any?, Any?, Any?> {
    // Selects which lambda body runs.
    @JvmField
    val a: Int = type

    @JvmField
    val c: Any? = value

    @JvmField
    val d: Function<*> = function

    @JvmField
    val b: Int = flags

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> return LocalRetainedValuesStoreKt.a(c as RetainedValuesStore, d as Function2<Composer, Int, Unit>, b, p1 as Composer, p2 as Int)
            1 -> {
                // Bit 0 is set before updateChangedFlags, so flags 6 become 7; the default branch
                // does the same, while type 0 passes flags unchanged.
                DecimalPlacesOptions(c as Int?, d as CurrencyFormatSelectedListener, p1 as Composer, updateChangedFlags(b or 1))
                return Unit
            }
            else -> {
                FilterComposables.SortButton(c as SortConfig, d as Function0<Unit>, p1 as Composer, updateChangedFlags(b or 1))
                return Unit
            }
        }
    }
}
