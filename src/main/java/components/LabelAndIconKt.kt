/*
 * Small building blocks for a one-line label and a drawable image, where callers pass null to keep
 * a default.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun LabelText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    fontSize: TextUnit?,
    style: TextStyle = MaterialTheme.typography.labelLarge
) {
    // A null fontSize keeps the style's own size; for example, labelLarge with fontSize 18.sp
    // renders at 18.sp, while with null it renders at labelLarge's size.
    val mergedStyle = style.copy(fontSize = fontSize ?: style.fontSize)
    // Text that does not fit on one line is cut off with an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = mergedStyle
    )
}

/**
 * A null modifier falls back to a plain Modifier, and every image gets the same fixed content
 * description.
 */
@Composable
fun IconImage(
    @DrawableRes resId: Int,
    modifier: Modifier?,
    scale: ContentScale?
) {
    // A null scale falls back to FillBounds, which stretches the image to the bounds and can distort its
    // aspect ratio.
    Image(
        painter = painterResource(id = resId),
        contentDescription = "Image",
        modifier = modifier ?: Modifier,
        contentScale = scale ?: ContentScale.FillBounds
    )
}
