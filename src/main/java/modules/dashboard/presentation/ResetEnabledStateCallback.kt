/*
 * Ignores the Float it receives and sets maxSwipeValue to false on every call.
 */
package modules.dashboard.presentation

import androidx.compose.runtime.MutableState

class ResetEnabledStateCallback(
    private val maxSwipeValue: MutableState<Boolean>
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        maxSwipeValue.value = false
    }
}
