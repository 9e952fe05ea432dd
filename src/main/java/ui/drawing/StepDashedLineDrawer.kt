/*
 * Draws the content, then a 1dp dashed line along the bottom edge. The line is anchored at the
 * right edge and grows leftward by 8dp per step.
 */
package ui.drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

class StepDashedLineDrawer(val stepCount: Int, val color: Color) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            drawContent()
            val strokeWidth = 1.dp.toPx()
            val y = size.height - strokeWidth / 2
            val pathEffect = PathEffect.dashPathEffect(floatArrayOf(7f, 9f), 0f)
            // startX is really the line's length, because the line runs from endX - startX to
            // endX. At 2x density with stepCount 3, the length is 80 + 16 * 3 = 128px, capped at
            // the width, so the line covers the rightmost 128px.
            val minStartX = 16f * 5
            val startX =
                if (stepCount != 0)
                    (minStartX + ((8.dp.toPx()) * stepCount)).coerceAtMost(size.width)
                else minStartX
            val endX = size.width
            drawLine(
                color = color,
                start = Offset(endX - startX, y),
                end = Offset(endX, y),
                strokeWidth = strokeWidth,
                pathEffect = pathEffect,
            )
        }
    }
}
