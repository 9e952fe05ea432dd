/*
 * Does the same reset as DragCancelReset: draggedRowIndex becomes -1 and dragOffsetY returns to
 * zero, so a later drag starts clean.
 */
package app.fields.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

class DragEndReset(
    val draggedRowIndex: MutableIntState,
    val dragOffsetY: MutableFloatState,
) : () -> Unit {
    override fun invoke() {
        draggedRowIndex.intValue = -1
        dragOffsetY.floatValue = 0f
    }
}
