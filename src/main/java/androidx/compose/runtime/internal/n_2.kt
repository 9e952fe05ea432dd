/*
 * Turns a composable call that takes a Composer and an Int into one of two bodies, chosen by a,
 * using the captured c, d and e, with b holding the changed flags.
 */
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.finance.module.custommodule.details.ui.DetailPairsSection

// Shared composable lambda over three captured values; [a] selects the body, [b] holds the changed flags.
class n_2(
    @JvmField val b: Int,
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?): Any? =
        when (a) {
            // Only selector 0 uses arg2 and passes b unchanged; the other branch ignores arg2 and
            // gives updateChangedFlags b with bit 0 set, so b = 4 becomes 5.
            0 -> ComposableLambdaImpl.l(
                c as ComposableLambdaImpl,
                d,
                e,
                b,
                arg1 as Composer,
                arg2 as Int,
            )
            else -> DetailPairsSection(
                c as List<Nothing>,
                d as String,
                e as String,
                arg1 as Composer,
                updateChangedFlags(b or 1),
            )
        }

}
