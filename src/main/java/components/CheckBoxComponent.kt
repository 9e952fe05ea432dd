package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A round check box: [backgroundColor] behind it, and the [tickIcon] tinted [tickIconTint] while
 * [isPrivate] (checked). A tap runs [onCheckToggle]. [iconSize] is the tick's size in dp; 0 fills
 * the box.
 */
@Composable
fun CheckBoxComponent(
    isPrivate: Boolean,
    onCheckToggle: () -> Unit,
    modifier: Modifier = Modifier,
    tickIcon: Int,
    tickIconTint: Color,
    backgroundColor: Color,
    iconSize: Float = 0f,
) {
    Box(
        modifier = modifier
            .background(backgroundColor)
            .clickable { onCheckToggle() },
        contentAlignment = Alignment.Center,
    ) {
        if (isPrivate) {
            Image(
                painter = painterResource(id = tickIcon),
                contentDescription = null,
                modifier = if (iconSize > 0f) Modifier.size(iconSize.dp) else Modifier.fillMaxSize(),
                colorFilter = ColorFilter.tint(tickIconTint),
            )
        }
    }
}
