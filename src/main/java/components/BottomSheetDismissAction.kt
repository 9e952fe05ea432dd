/*
 * Dismiss handler callable as a plain function that, from the sheet offset and open state, either
 * launches animateToHalfExpanded in the given scope or hides the sheet.
 */
package components

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetDismissAction(
    val peekHeight: Float,
    val state: BottomSheetState2,
    val scope: CoroutineScope,
    val sheetOffset: MutableFloatState,
) : () -> Unit {
    override fun invoke() {
        // Dragged less than half way while open: snap back, otherwise hide the sheet.
        val halfToleranceHeight = (peekHeight / 2)
        if (sheetOffset.floatValue <= halfToleranceHeight && state.isOpen.value) {
            scope.launch {
                animateToHalfExpanded(peekHeight, sheetOffset)
            }
        } else {
            state.hide()
        }
    }
}
