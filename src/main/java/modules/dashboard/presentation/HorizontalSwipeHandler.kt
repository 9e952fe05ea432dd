/*
 * Handles each horizontal drag step of a row. It moves a stored offset opposite to the drag,
 * clamps it to 0..maxSwipe, sets maxSwipeValue from the result and consumes any moving pointer
 * change.
 */
package modules.dashboard.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import com.zoho.finance.util.AnalyticsTracker

class HorizontalSwipeHandler(
    private val offsetXValue: MutableState<Float>,
    private val maxSwipe: Float,
    private val hideCustomize: MutableState<Boolean>,
    private val maxSwipeValue: MutableState<Boolean>
) : Function2<PointerInputChange, Float, Unit> {

    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // With maxSwipe 40 and offset 10, a drag of -50 gives 60, which is clamped to 40. A drag
        // of +50 gives -40, which is clamped to 0.
        val newOffsetX = (offsetXValue.value - dragAmount).coerceIn(0f, maxSwipe)
        // A positive offset marks the row as swiped; either way the change is consumed and the
        // offset updated below.
        if (newOffsetX > 0f) {
            maxSwipeValue.value = true
            if (hideCustomize.value.not()) {
                // The event is sent on every drag step that leaves a positive offset while
                // customize is shown, not once per swipe.
                AnalyticsTracker.trackEvent("swipe","dash_quick_create")
            }
        }
        if (newOffsetX <= 0f) {
            maxSwipeValue.value = false
        }
        if (change.positionChange() != Offset.Zero) change.consume()
        offsetXValue.value = newOffsetX
    }
}
