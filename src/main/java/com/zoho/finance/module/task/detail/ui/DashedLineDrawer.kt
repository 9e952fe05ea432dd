/*
 * Draws the node's content, then a 1 dp dashed line across its bottom edge in the given color.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

class DashedLineDrawer(private val color: Color) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // The content is drawn first so that the line lands on top of it.
        drawScope.drawContent()

        val strokeWidth = drawScope.run { Dp(1f).toPx() }
        // Raising y by half the stroke keeps the line inside the bounds. For example, a 2 px
        // stroke on a height of 100 gives y = 99.
        val y = drawScope.size.height - strokeWidth / 2
        // Dashes are 9 px on and 7 px off, with phase 0.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(9f, 7f), 0f)

        drawScope.drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(drawScope.size.width, y),
            strokeWidth = strokeWidth,
            pathEffect = pathEffect
        )
    }
}
