/*
 * Springs the shared sheet offset toward halfHeightPx, suspending until the animation settles.
 */
package components

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState

// Animate to half expanded
internal suspend fun animateToHalfExpanded(
    halfHeightPx: Float,
    sheetOffset: MutableFloatState
) {
    // Each frame writes into sheetOffset, so whatever reads it follows the motion.
    animate(
        sheetOffset.floatValue,
        halfHeightPx,
        animationSpec = spring(stiffness = 400f),
        block = { value, _ ->
            sheetOffset.floatValue = value
        }
    )
}
