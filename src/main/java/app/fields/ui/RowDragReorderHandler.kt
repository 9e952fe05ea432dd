/*
 * Acts as a two-argument callback in one of two modes, fixed by the public constructor that built
 * it. In drag mode each pointer change adds to a shared vertical offset. Once the row passes half
 * its measured height, the handler asks currentOnReorder to swap it with its neighbour and rebases
 * the offset. It shares index and offset state with DragStartReset and the reset classes. In
 * selection mode it composes LookupFieldSelection.
 */
package app.fields.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.paging.compose.LazyPagingItems
import androidx.compose.runtime.Composable
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState
import app.lookup.LookupHeader
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem
import com.zoho.finance.module.custommodule.creation.ui.LookupFieldSelection

class RowDragReorderHandler private constructor(
    val kind: Int,
    val count: Int,
    val firstField: Any?,
    val secondField: Any?,
    val thirdField: Any?,
    val callback: Any?,
) : (Any?, Any?) -> Unit {

    /**
     * Drag mode: count is the number of rows and bounds the swaps, and rowHeight holds the
     * measured row height in pixels.
     */
    constructor(
        dragOffsetY: MutableFloatState,
        rowHeight: MutableIntState,
        draggedRowIndex: MutableIntState,
        count: Int,
        currentOnReorder: State<(Int, Int) -> Unit>,
    ) : this(0, count, dragOffsetY, rowHeight, draggedRowIndex, currentOnReorder)

    /**
     * Selection mode: count is reused as the changed flags for the composable.
     */
    constructor(
        selectionState: FieldSelectionState,
        lookupHeaders: List<LookupHeader>,
        lookupItems: LazyPagingItems<FieldOptionPagingItem>,
        onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
        count: Int,
    ) : this(1, count, selectionState, lookupHeaders, lookupItems, onFieldSelectionEvent)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?) {
        when (kind) {
            0 -> {
                val dragOffsetY = firstField as MutableFloatState
                val rowHeight = secondField as MutableIntState
                val draggedRowIndex = thirdField as MutableIntState
                val currentOnReorder = callback as State<(Int, Int) -> Unit>
                val change = o1 as PointerInputChange
                val offset = o2 as Offset
                // Consuming the change keeps other pointer handlers from acting on the same
                // movement.
                change.consume()
                dragOffsetY.floatValue += offset.y

                val measuredHeightPx = rowHeight.intValue
                // Until a height has been measured, the offset keeps growing but no swap happens.
                if (measuredHeightPx > 0) {
                    var startIndex = draggedRowIndex.intValue
                    // THRESHOLD for swap: half the row height
                    val swapThreshold = measuredHeightPx * .5f

                    // With a 100 px row the threshold is 50. An offset of 60 on row 2 of 5 swaps
                    // rows 2 and 3, sets the index to 3 and leaves 60 − 100 = −40. At most one
                    // swap happens per event.
                    if (dragOffsetY.floatValue > swapThreshold && startIndex < count - 1) {
                        currentOnReorder.value(startIndex, ++startIndex)
                        draggedRowIndex.intValue = startIndex
                        dragOffsetY.floatValue -= measuredHeightPx
                    } else if (dragOffsetY.floatValue < -swapThreshold && startIndex > 0) {
                        // The mirror case: row 0 cannot move up, and adding the height back keeps
                        // the offset measured from the new slot.
                        currentOnReorder.value(startIndex, --startIndex)
                        draggedRowIndex.intValue = startIndex
                        dragOffsetY.floatValue += measuredHeightPx
                    }
                }
            }

            else -> {
                val selectionState = firstField as FieldSelectionState
                val lookupHeaders = secondField as List<LookupHeader>
                val lookupItems = thirdField as LazyPagingItems<FieldOptionPagingItem>
                val onFieldSelectionEvent = callback as (FieldSelectionEvent) -> Unit
                val composer = o1 as Composer
                // The lambda is invoked as a (Composer, Int) function, with the composer from the
                // first argument and count with its lowest bit set. The second argument is unused.
                val selection: @Composable () -> Unit = {
                    LookupFieldSelection(
                        selectionState,
                        lookupHeaders,
                        lookupItems,
                        onFieldSelectionEvent
                    )
                }
                (selection as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(count or 1))
            }
        }
    }
}
