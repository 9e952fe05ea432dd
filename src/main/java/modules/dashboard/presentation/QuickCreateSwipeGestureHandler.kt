/*
 * Pointer-input handler that suspends in detectHorizontalDragGestures and passes every drag step
 * to a HorizontalSwipeHandler. That handler shares this object's offset, limit and flag states, so
 * drags update them directly.
 */
package modules.dashboard.presentation

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class QuickCreateSwipeGestureHandler(
    private val offsetXValue: MutableState<Float>,
    private val maxSwipe: Float,
    private val hideCustomize: MutableState<Boolean>,
    private val maxSwipeValue: MutableState<Boolean>
): PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectHorizontalDragGestures(
            onHorizontalDrag = HorizontalSwipeHandler(offsetXValue, maxSwipe, hideCustomize, maxSwipeValue)
        )
    }
}
