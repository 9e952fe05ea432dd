/*
 * Draws a full-width, 1dp-tall dashed horizontal line in the given color.
 */
package app.ui.divider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp

@Composable
fun DashedDivider(color: Color) {
    // The intervals are pixels, not dp: 10px drawn, then 10px gap, starting at phase 0, so
    // on-screen dash length depends on density.
    val dashPath = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
    ) {
        // The line runs along y = 0, the top edge of the canvas, from the left edge to size.width.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            pathEffect = dashPath
        )
    }
}
