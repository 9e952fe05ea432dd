/*
 * Zero-argument callback whose a selects what it returns from b: one of two helper results, a
 * list-scroll flag, or a summary text view.
 */
package androidx.compose.foundation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import payment.CreatePaymentFragment

public class g2_2(
    @JvmField public val b: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField public val a: Int,
) : Function0<Any?> {
    public override fun invoke(): Any? = when (a) {
        0 -> ScrollState.a(b as ScrollState)
        1 -> TextFieldSelectionManager_androidKt.e(b as TextFieldSelectionManager)
        // True only when the first visible item has an index above 0, so a list scrolled partway
        // through item 0 still gives false.
        2 -> b.let { (it as LazyListState).firstVisibleItemIndex > 0 }
        else -> b.let { (it as CreatePaymentFragment).binding?.summaryText }
    }
}
