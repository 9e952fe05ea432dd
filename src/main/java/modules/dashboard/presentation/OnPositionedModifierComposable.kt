/*
 * Composable content that takes a Modifier. It attaches a remembered global-positioning callback,
 * built once from measuredWidthPx, to that modifier and passes the result, along with
 * maxSwipeValue, to the handler's CustomizeButton.
 */
package modules.dashboard.presentation

import androidx.compose.foundation.text.selection.h1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

class OnPositionedModifierComposable(
    private val handler: QuickCreateHandler,
    private val maxSwipeValue: MutableState<Boolean>,
    private val measuredWidthPx: MutableState<Float>
) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left the modifier's change bits (0xe) unset, they are worked out here: 4
        // if the modifier changed, 2 if it is the same.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(modifier)) 4 else 2)
        }
        // Skips only when the masked bits equal 18 and the composer allows skipping. A changed
        // modifier sets 4 instead of 2, so the mask no longer matches and CustomizeButton runs
        // again.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-824822797)
            // The positioning callback is remembered across recompositions.
            var positionedCallback: Any? = composer.rememberedValue()
            // Composer.Empty marks the first composition. The callback is created once and stored,
            // so later recompositions reuse the same instance.
            if (positionedCallback == Composer.Empty) {
                positionedCallback = h1_2(measuredWidthPx, 3)
                composer.updateRememberedValue(positionedCallback)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            val modifiedPositioned = modifier.onGloballyPositioned(
                positionedCallback as (LayoutCoordinates) -> Unit
            )
            handler.CustomizeButton(modifiedPositioned, maxSwipeValue, composer, 560)
        }
    }
}
