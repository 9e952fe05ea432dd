/*
 * Zero-argument callback that, chosen by a, hands b to a scroll-node helper or a text-field
 * selection helper, or sets a Boolean state to false.
 */
package androidx.compose.foundation

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.runtime.MutableState

public class d2_2(
    @JvmField public val b: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField public val a: Int,
) : Function0<Any?> {
    /**
     * Any a above 1 takes the last branch and returns Unit.
     */
    public override fun invoke(): Any? = when (a) {
        0 -> ScrollNode.d(b as ScrollNode)
        1 -> TextFieldSelectionManager_androidKt.h(b as TextFieldSelectionManager)
        else -> b.let { it as MutableState<Boolean> }.run {
            value = false
            Unit
        }
    }
}
