/*
 * Draws the signature canvas. It first extends the in-progress path to the last point published by
 * the touch listener and strokes it, then draws every finished stroke. The pending point is read
 * during drawing, so changing it causes a redraw.
 */
package com.zoho.invoice.settings.preferences

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class SignatureCanvasDraw(
    private val movePath: MutableState<Offset?>,
    private val paths: List<ColoredStrokePath>,
    private val currentPath: Path,
    private val drawColor: MutableState<Color>,
    private val drawBrush: MutableFloatState
) : (DrawScope) -> Unit {

    override fun invoke(canvasScope: DrawScope) {
        with(canvasScope) {
            // When there is no pending point, before any move or after a lift, the in-progress
            // path is skipped.
            movePath.value?.let {
                // lineTo changes the shared path, so each pass adds a segment from the previous
                // end point.
                currentPath.lineTo(it.x, it.y)
                // The live stroke takes the current brush width.
                drawPath(path = currentPath, color = drawColor.value, style = Stroke(drawBrush.floatValue))
            }
            // Finished strokes are drawn in the colour and at the width they were recorded with.
            paths.forEach { (path, color, strokeWidth) ->
                drawPath(path = path, color = color, style = Stroke(strokeWidth))
            }
        }
    }
}
