/*
 * Clears the shared row-drag state by setting the dragged index to -1, which is outside any row
 * index, and the vertical offset to zero.
 */
package app.fields.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

class DragCancelReset(
    val draggedRowIndex: MutableIntState,
    val dragOffsetY: MutableFloatState,
) : () -> Unit {
    override fun invoke() {
        draggedRowIndex.intValue = -1
        dragOffsetY.floatValue = 0f
    }
}
