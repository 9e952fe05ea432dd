package app.ui.compose

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * A [DrawScope] lambda that paints a dashed rounded-rectangle border onto the canvas. All geometry
 * and appearance parameters are supplied at construction time.
 *
 * @param dashOn          length of each dash segment, in pixels
 * @param dashOff         length of the gap between consecutive dashes, in pixels
 * @param strokeWidth     line thickness, in pixels
 * @param cornerRadiusDp  radius of the rounded corners, in density-independent pixels
 * @param color           colour of the dashes, as the packed value of a [Color]
 */
class DashedBorderDrawer(
    val dashOn: Float,
    val dashOff: Float,
    val strokeWidth: Float,
    val cornerRadiusDp: Float,
    val color: Long
) : (DrawScope) -> Unit {

    /**
     * The dash pattern and stroke are built again on every draw, so changes to the properties take
     * effect on the next frame.
     */
    override fun invoke(drawScope: DrawScope) {
        // Phase 0 starts the pattern with a full dash at the path origin.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashOn, dashOff), 0f)
        val stroke = Stroke(
            width = strokeWidth,
            cap = StrokeCap.Round,
            pathEffect = pathEffect
        )

        // A stroke is centred on its path, so the rectangle is inset by half the stroke and shrunk
        // by the full stroke to keep the line inside the bounds. For example, with a 100×40 area
        // and a stroke of 4, topLeft is (2,2) and the size is 96×36, so the outer stroke edges
        // land at 0 and 100.
        val inset = strokeWidth / 2
        val topLeft = Offset(inset, inset)
        val size = Size(drawScope.size.width - strokeWidth, drawScope.size.height - strokeWidth)
        // The radius is given in dp and needs the draw scope's density to become pixels.
        val cornerRadius = drawScope.run { CornerRadius(cornerRadiusDp.dp.toPx()) }

        drawScope.drawRoundRect(
            color = Color(color.toULong()),
            topLeft = topLeft,
            size = size,
            cornerRadius = cornerRadius,
            style = stroke
        )
    }
}
