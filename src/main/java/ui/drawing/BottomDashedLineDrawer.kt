/*
 * Can be passed as a drawWithContent block because it is a function from ContentDrawScope to Unit.
 * The line it draws spans the full width and is 1dp thick.
 */
package ui.drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

/** A [ContentDrawScope] function that draws a Dashed line at the bottom of the rendered content. */
class BottomDashedLineDrawer(val color: Color) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            // The content is drawn first, so the line paints over it.
            drawContent()
            val strokeWidth = 1.dp.toPx()
            // Raising the line by half the stroke keeps it inside the bounds. At 2x density the
            // stroke is 2px, so y is the height minus 1.
            val y = size.height - strokeWidth / 2
            val pathEffect = PathEffect.dashPathEffect(floatArrayOf(9f, 7f), 0f)
            val startX = 0f
            val endX = size.width
            drawLine(
                color = color,
                start = Offset(startX, y),
                end = Offset(endX, y),
                strokeWidth = strokeWidth,
                pathEffect = pathEffect,
            )
        }
    }
}
