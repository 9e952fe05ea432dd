/*
 * Resolves the many alias parameters of IconImage into one drawable id, description, tint and
 * click action. It hands them to IconImpl, which builds the modifier chain and draws the Image.
 * IconImpl draws nothing for a null or zero id. The IconImage object is a separate entry point
 * whose DrawableIcon goes to CustomImage.Image rather than IconImpl.
 */
package com.zoho.finance.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a drawable resource. Callers name the drawable, its description and tint in several ways; the first one
 * given is used. With a shape the image is clipped to it, and with a click action it becomes clickable.
 */
@Composable
fun IconImage(
    icon: Int? = null,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
    iconId: Int? = null,
    imageResId: Int? = null,
    iconRes: Int? = null,
    onClick: (() -> Unit)? = null,
    description: String? = null,
    iconDescription: String? = null,
    iconModifier: Modifier = Modifier,
    imageResourceId: Int? = null,
    onImageClicked: (() -> Unit)? = null,
    shape: Shape? = null,
    image: Int? = null,
    iconBgRes: Int? = null,
    resourceId: Int? = null,
    tint: ColorFilter? = null,
    iconColor: ColorFilter? = null,
    drawableRes: Int? = null,
    id: Int? = null,
    resId: Int? = null,
    drawable: Int? = null,
    overrideIconTint: ColorFilter? = null,
    iconResId: Int? = null,
    imageColorFilter: ColorFilter? = null,
    resource: Int? = null,
) {
    // Each elvis chain takes the first non-null alias in the order written. For example, icon =
    // null, iconRes = 5 and id = 7 give 5. The caller's modifier comes first and iconModifier is
    // appended after it, and padding is always 0.dp from here.
    IconImpl(
        resId = icon ?: iconRes ?: id ?: resId ?: resourceId ?: drawableRes ?: imageResId ?: iconId ?: drawable ?: image ?: imageResourceId ?: iconResId ?: resource,
        modifier = modifier.then(iconModifier),
        contentDescription = contentDescription ?: description ?: iconDescription,
        colorFilter = colorFilter ?: tint ?: iconColor ?: imageColorFilter ?: overrideIconTint,
        contentScale = contentScale,
        shape = shape,
        padding = 0.dp,
        onClick = onClick ?: onImageClicked,
    )
}

/**
 * This is the shared drawing step, and its parameters have no defaults, so every caller must
 * resolve aliases and pass each value.
 */
@Composable
internal fun IconImpl(
    @DrawableRes resId: Int?,
    modifier: Modifier,
    contentDescription: String?,
    colorFilter: ColorFilter?,
    contentScale: ContentScale,
    shape: Shape?,
    padding: Dp,
    onClick: (() -> Unit)?,
) {
    // Null or 0 means no drawable was named. Returning early keeps painterResource from being
    // asked for a missing id, and nothing is laid out.
    if (resId == null || resId == 0) return
    var imageModifier = modifier
    // Clipping comes before clickable, so the ripple of the tap area is drawn inside the shape
    // too.
    if (shape != null) imageModifier = imageModifier.clip(shape)
    // Without onClick the image gets no clickable modifier, so it takes no taps and no focus.
    if (onClick != null) imageModifier = imageModifier.clickable(onClick = onClick)
    // Padding follows clip and clickable, so the padded area is clipped and tappable as well.
    // IconImage passes 0.dp, so calls from there skip this step.
    if (padding != 0.dp) imageModifier = imageModifier.padding(padding)
    Image(
        painter = painterResource(resId),
        contentDescription = contentDescription,
        modifier = imageModifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}

/** The drawable as the task screens draw their icons (IconImage.DrawableIcon), like CustomImage.Image. */
object IconImage {
    /**
     * JvmStatic lets Java call IconImage.DrawableIcon as a static method. The arguments are handed
     * on positionally to CustomImage.Image.
     */
    @JvmStatic
    @Composable
    fun DrawableIcon(
        @DrawableRes drawableResId: Int,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit,
        colorFilter: ColorFilter? = null,
        contentDescription: String? = null,
    ) = CustomImage.Image(drawableResId, modifier, contentScale, colorFilter, contentDescription)
}
