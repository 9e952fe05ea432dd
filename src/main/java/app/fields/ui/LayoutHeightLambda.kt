/*
 * Serves as two different callbacks picked by kind, and the captured object changes type with it:
 * a shared MutableIntState for kind 0, and an event sink otherwise. A mismatch throws
 * ClassCastException.
 */
package app.fields.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import app.navigation.events.CreateAccountEvent

/** Kind 0 stores the first measured row height; other kinds report the given text as an event. */
class LayoutHeightLambda(
    private val captured: Any,
    private val kind: Int,
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val rowHeight = captured as MutableIntState
                val coords = p1 as LayoutCoordinates
                // Zero means unmeasured, so only the first height sticks: heights 48 then 60 leave
                // 48.
                if (rowHeight.intValue == 0) rowHeight.intValue = coords.size.height
            }
            else -> {
                val eventOccurred = captured as (CreateAccountEvent) -> Unit
                val newValue = p1 as String
                eventOccurred(CreateAccountEvent.TextChanged(newValue))
            }
        }
    }
}
