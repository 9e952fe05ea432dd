package com.zoho.finance.module.task.creation.ui

import androidx.compose.runtime.MutableState
import com.zoho.invoice.ui.ProjectDetailsActivity
import com.zoho.invoice.ui.onActionInvoked

/**
 * Kind 0 runs the wrapped callback, kind 1 notifies [ProjectDetailsActivity],
 * any other kind resets the captured boolean state to false.
 */
class ActionRunnable(
    val target: Any,
    val kind: Int
) : Function0<Unit> {
    /**
     * Each branch casts target to its own type, so target and kind must be paired correctly.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val function0 = target as () -> Unit
                function0.invoke()
            }
            1 -> {
                (target as ProjectDetailsActivity).onActionInvoked()
            }
            else -> {
                // The cast is unchecked at runtime, so a state of another type fails only when the
                // value is read.
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<Boolean>
                state.value = false
            }
        }
    }
}
