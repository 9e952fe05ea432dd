package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ClickableImage(
    enabled: Boolean,
    onClick: () -> Unit, modifier: Modifier,
    @DrawableRes imageRes: Int,
    enabledColor: Color,
    disabledColor: Color,
    size: Dp = 24.dp
) {
    // The background stays visible either way; a disabled control draws its color at 30% alpha,
    // which also dims any alpha already in that color.
    Box(
        modifier = modifier
            .background(if (enabled) enabledColor else disabledColor.copy(alpha = 0.3f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The click handler stays attached when disabled, so onClick still fires; only the icon is
        // hidden. The size parameter is never applied.
        if (enabled) {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
            )
        }

    }
}
