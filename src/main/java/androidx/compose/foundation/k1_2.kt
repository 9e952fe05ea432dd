/*
 * Wraps a receiver and an id as a no-argument function whose invoke casts the receiver to the type
 * that id expects and runs the matching body. Ids 0, 1 and 2 have their own cases, and every other
 * id falls through to the fragment case at the end.
 */
package androidx.compose.foundation

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.ui.unit.IntRect
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

/** Runs one of several no-argument lambda bodies, chosen by [id]. */
public class k1_2(
    @JvmField public val receiver: Any?,
    @JvmField public val id: Int,
) : Function0<Any?> {
    public override fun invoke(): Any? {
        when (id) {
            0 -> return MagnifierNode.b(receiver as MagnifierNode)
            1 -> return TextLinkScope.j(receiver as IntRect)
            2 -> {
                val `it`: Function0<Unit> = receiver as Function0<Unit>
                `it`.invoke()
                return Unit
            }
        }
        // Every id outside 0–2, including negative ids, ends here. A receiver of any other type
        // makes the cast throw, and a null binding makes the call return null instead of a layout.
        val `it`: BaseTransactionsFragment = receiver as BaseTransactionsFragment
        return `it`.binding?.contentLayout
    }
}
