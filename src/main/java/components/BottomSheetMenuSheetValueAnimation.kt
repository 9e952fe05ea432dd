/*
 * Picks a target offset from the state's sheetValue (screen height for Hidden, halfHeightPx for
 * HalfExpanded and minHeightPx for Expanded) and springs sheetOffset there frame by frame.
 */
package components

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState

// Animation helper for changing sheet value
internal suspend fun animateToSheetValue(
    state: BottomSheetState2,
    screenHeightPx: Float,
    halfHeightPx: Float,
    minHeightPx: Float,
    sheetOffset: MutableFloatState
) {
    when (state.sheetValue.value) {
        // The also block runs only after animate returns, so onDismiss fires once the slide-out
        // ends; clearing it keeps a later Hidden pass from calling it again.
        SheetValue.Hidden -> animate(
            sheetOffset.floatValue,
            screenHeightPx,
            animationSpec = spring(stiffness = 400f),
            block = { value, _ -> sheetOffset.floatValue = value }
        ).also { state.onDismiss?.invoke(); state.onDismiss = null }
        SheetValue.HalfExpanded -> animate(
            sheetOffset.floatValue,
            halfHeightPx,
            animationSpec = spring(stiffness = 400f),
            block = { value, _ -> sheetOffset.floatValue = value }
        )
        SheetValue.Expanded -> animate(
            sheetOffset.floatValue,
            minHeightPx,
            animationSpec = spring(stiffness = 400f),
            block = { value, _ -> sheetOffset.floatValue = value }
        )
    }
}
