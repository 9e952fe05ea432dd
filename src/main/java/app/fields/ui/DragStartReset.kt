/*
 * Marks rowIndex as the dragged row and zeroes the offset, so RowDragReorderHandler measures
 * movement from where this drag began. The touch offset it receives is ignored.
 */
package app.fields.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset

class DragStartReset(
    val draggedRowIndex: MutableIntState,
    val rowIndex: Int,
    val dragOffsetY: MutableFloatState,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        draggedRowIndex.intValue = rowIndex
        dragOffsetY.floatValue = 0f
    }
}
