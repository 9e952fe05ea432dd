/*
 * Sends a composable call that takes a Composer and an Int to one of three bodies chosen by a,
 * using the captured c and d and the changed flags b; every cast is unchecked.
 */
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.stripe.android.paymentsheet.addresselement.CallUsDialogAction
import com.zoho.modules.invoice.BulkUpdateErrorScreen
import modules.dashboard.presentation.bottomsheet.QuickCreateCustomizationFragment

// Shared composable lambda over two captured values; [a] selects the body, [b] holds the changed flags.
class r(
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val b: Int,
    @JvmField val a: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?): Any? =
        when (a) {
            // Only this branch reads arg2, and it passes b on as it is.
            0 -> ComposableLambdaImpl.o(
                c as ComposableLambdaImpl,
                d,
                b,
                arg1 as Composer,
                arg2 as Int,
            )
            // This branch and the last one ignore arg2 and set bit 0 of b before
            // updateChangedFlags, so b = 2 becomes 3.
            1 -> BulkUpdateErrorScreen(
                c as List<Nothing>,
                d as () -> Unit,
                arg1 as Composer,
                updateChangedFlags(b or 1),
            )
            else -> (c as QuickCreateCustomizationFragment).Header(
                d as CallUsDialogAction,
                arg1 as Composer?,
                updateChangedFlags(b or 1),
            )
        }

}
