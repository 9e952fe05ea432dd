/*
 * Calls one of two functions with the three captured values, chosen by a: 0 goes to
 * AwaiterQueue.a, and any other value opens the address bottom sheet.
 */
package androidx.compose.runtime.internal

import android.content.Context
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.showAddressBottomSheet
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Shared no-argument lambda over three captured values; [a] selects the body.
class a_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Serializable?,
    @JvmField val a: Int,
) : () -> Any? {
    /**
     * Every cast is unchecked, so values that don't match the chosen branch fail with
     * ClassCastException.
     */
    override fun invoke(): Any? =
        when (a) {
            0 -> AwaiterQueue.a(b as AwaiterQueue.Awaiter, c as AwaiterQueue, d as Ref.IntRef)
            else -> showAddressBottomSheet(b as Context, c as AddressCache?, d as String?)
        }
}
