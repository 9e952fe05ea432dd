/*
 * Draw callback that outlines the whole drawing area with a rounded rectangle in the given colour,
 * using the stroke for line width and style.
 */
package modules.dashboard.presentation.bottomsheet

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class RoundRectBorderDrawer(val color: Color, val stroke: Stroke): (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The radius is in pixels, so the corners don't scale with screen density.
        val cornerRadius = CornerRadius(40f)
        drawScope.drawRoundRect(color = color,
            topLeft = Offset.Zero, cornerRadius = cornerRadius, style = stroke
        )
    }
}
