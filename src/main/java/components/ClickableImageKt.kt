/*
 * Draws a drawable centred in a clickable box. The box background is the enabled color, or a copy
 * of the disabled color at 0.3 alpha when disabled.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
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
    // The caller's modifier comes first, so any size or shape it sets bounds both the background
    // and the click area. The ripple from clickable is drawn over the background color.
    Box(
        modifier = modifier
            .background(if (enabled) enabledColor else disabledColor.copy(alpha = 0.3f))
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // When disabled, the click handler is turned off and the icon is
        // hidden. The icon is drawn at the given size.
        if (enabled) {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier.size(size),
            )
        }

    }
}
