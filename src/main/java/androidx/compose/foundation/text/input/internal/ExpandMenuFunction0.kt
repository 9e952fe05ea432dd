/*
 * Runs one of three actions on the captured object: a static call on the node class, setting a
 * Boolean state to true, or setting an int state to -1.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Several small callbacks share this class; [branch] selects the one that runs.
class ExpandMenuFunction0(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function0<Any?> {

    /**
     * Branch 1 and the else branch end in an assignment, so each returns Unit.
     */
    public final override fun invoke(): Any? = when (branch) {
        0 -> {
            CoreTextFieldSemanticsModifierNode.h(captured as CoreTextFieldSemanticsModifierNode)
        }

        1 -> {
            (captured as MutableState<Boolean>).value = true
        }

        else -> {
            (captured as MutableIntState).intValue = -1
        }
    }
}
