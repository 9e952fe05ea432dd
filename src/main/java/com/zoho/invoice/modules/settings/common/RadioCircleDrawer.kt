/*
 * Draws a radio-button ring that fits the smaller side of the draw area: a 5dp ring in the
 * selected colour when `selected`, otherwise a 1dp ring in the unselected colour.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class RadioCircleDrawer(private val selected: Boolean, private val selectedColor: Color, private val unselectedColor: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val radius = size.minDimension / 2
            val center = Offset(size.width / 2, size.height / 2)
            if (selected) {
                // A stroke straddles its path, so the radius is pulled in by half the stroke
                // width; in a 20dp square the path sits at 7.5dp and the outer edge at exactly
                // 10dp.
                drawCircle(selectedColor, radius - 2.5f.dp.toPx(), center, style = Stroke(5.dp.toPx()))
                return
            }
            // The same inset rule with a 1dp stroke: the radius shrinks by 0.5dp, which keeps the
            // thin ring inside the bounds.
            drawCircle(unselectedColor, radius - 0.5f.dp.toPx(), center, style = Stroke(1.dp.toPx()))
        }
    }
}
