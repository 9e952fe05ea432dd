package taskwidgets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.compose.DashedBorderDrawer

/** A box with a dashed, rounded border around its content (lengths in pixels, the radius in dp). */
@Composable
fun DashedBorderBox(
    modifier: Modifier = Modifier,
    borderColor: Color,
    strokeWidth: Float,
    dashLength: Float,
    gapLength: Float,
    cornerRadius: Dp,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier.drawBehind(
            DashedBorderDrawer(dashLength, gapLength, strokeWidth, cornerRadius.value, borderColor.value.toLong())
        )
    ) {
        content()
    }
}
