/*
 * Draws one horizontal dashed line across the full draw width, as a (DrawScope) -> Unit that can
 * be handed wherever a draw lambda is expected.
 */
package com.zoho.invoice.compose.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DashedLineDrawer(
    private val strokeWidth: Dp,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The line sits at half the stroke height, so the stroke fills the top band exactly; 2dp
        // at density 2 is 4px, centered at 2px, spanning 0 to 4px, with 10px dashes and 10px gaps
        // from x 0.
        drawScope.drawLine(
            color = color,
            start = Offset(0f, drawScope.run { strokeWidth.toPx() } / 2),
            end = Offset(
                x = drawScope.size.width,
                y = drawScope.run { strokeWidth.toPx() } / 2
            ),
            strokeWidth = drawScope.run { strokeWidth.toPx() },
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), phase = 0f)
        )
    }
}
