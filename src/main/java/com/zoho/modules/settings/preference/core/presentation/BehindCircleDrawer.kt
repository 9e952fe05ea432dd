/*
 * Draws a small circle whose horizontal position depends on whether the item is selected.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class BehindCircleDrawer(
    private val drawScope: DrawScope,
    private val color: Color,
    private val activeRadius: Float,
    private val inactiveRadius: Float
) : (Boolean) -> Unit {
    override fun invoke(
        isSelected: Boolean,
    ) {
        val radius = if (isSelected) activeRadius else inactiveRadius
        // The chosen radius sets only x, at half its value (an active radius of 20 gives x = 10),
        // while y stays at the scope's vertical center. The circle drawn always has radius 8f.
        val center = drawScope.center.copy(x = radius / 2)
        drawScope.drawCircle(
            color = color,
            radius = 8f,
            center = center
        )
    }
}
