/*
 * Lets the sheet share scroll gestures with a nested scrolling child through the offset held in
 * sheetOffset. Upward scrolls lower the offset toward 0 before the child scrolls, and downward
 * drags that the child leaves unconsumed raise it up to maxOffsetPx. A downward fling that the
 * child didn't consume either springs the offset to 0 or halfHeightPx in scope, or calls
 * state.hide().
 */
package components

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetMenuNestedScrollConnection(
    val sheetOffset: MutableFloatState,
    val maxOffsetPx: Float,
    val state: BottomSheetState2,
    val halfHeightPx: Float,
    val scope: CoroutineScope,
    val density: Float
) : NestedScrollConnection {
    /**
     * Scroll callbacks aren't suspending, so callers launch this in scope; each frame overwrites
     * sheetOffset.
     */
    private suspend fun animateSheetOffset(target: Float) {
        coroutineScope {
            animate(
                initialValue = sheetOffset.floatValue,
                targetValue = target,
                animationSpec = spring(stiffness = 400f),
                block = { value, _ -> sheetOffset.floatValue = value }
            )
        }
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return if (available.y < 0) {
            val delta = available.y / density
            val current = sheetOffset.floatValue
            // An upward scroll moves the sheet before the child, stopping at offset 0. The offset is
            // in dp and the scroll in px. Example at density 1: offset 30, delta -50 gives offset 0
            // and consumes -30, and the remaining -20 goes to the child.
            sheetOffset.floatValue = (sheetOffset.floatValue + delta).coerceAtLeast(0f)
            Offset(0f, (sheetOffset.floatValue - current) * density)
        } else Offset.Zero
    }
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Only drags of which the child consumed nothing move the sheet; for example at density 2,
        // offset 10 and available.y 40, the offset becomes 30, capped at maxOffsetPx.
        return if (available.y > 0 && consumed.y == 0f && source != NestedScrollSource.Fling) {
            val delta = available.y / density
            val current = sheetOffset.floatValue
            sheetOffset.floatValue = (sheetOffset.floatValue + delta).coerceAtMost(maxOffsetPx)
            // Reports the sheet's movement back in scroll units, so only the remainder goes on to
            // the parent.
            Offset(0f, (sheetOffset.floatValue - current) * density)
        } else if (available.y > 0 && consumed.y == 0f && source == NestedScrollSource.Fling) {
            // Downward fling: settle on the nearest position or dismiss the sheet
            if (state.shouldSupportBackPress.value) {
                when {
                    // With halfHeightPx 400, offsets below 200 settle at 0, from 200 to below 400
                    // at 400, and 400 or more hide the sheet.
                    sheetOffset.floatValue < halfHeightPx / 2 -> scope.launch {
                        animateSheetOffset(0f)
                    }
                    sheetOffset.floatValue < halfHeightPx -> scope.launch {
                        animateSheetOffset(halfHeightPx)
                    }
                    else -> {
                        state.hide()
                    }
                }
            } else {
                state.hide()
            }
            // The fling is reported unconsumed even when the sheet settles or hides.
            Offset.Zero
        } else {
            Offset.Zero
        }
    }
}
