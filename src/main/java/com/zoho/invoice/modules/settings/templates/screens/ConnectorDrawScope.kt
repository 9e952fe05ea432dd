/*
 * Draw callback that fills the text rectangle with orange, fills the connecting triangle in darker
 * orange, then draws the wrapped content over both; the gradient's two stops match, so its fill is
 * solid.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ConnectorDrawScope(
    private val textRectangle: Path,
    private val connectingTriangle: Path
):(ContentDrawScope) ->Unit {
    override operator fun invoke(drawScope: ContentDrawScope) {
        val brush = Brush.linearGradient(
            colors = listOf(Color(0xFFFF9040), Color(0xFFFF9040)),
            start = Offset(0f, Float.POSITIVE_INFINITY),
            end = Offset(Float.POSITIVE_INFINITY, 0f)
        )
        drawScope.drawPath(path = textRectangle, brush = brush)
        drawScope.drawPath(
            path = connectingTriangle,
            color = Color(0xFFC56926)
        )
        drawScope.drawContent()
    }
}
