package com.zoho.finance.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * A drawable resource shown as an image, clickable when [onClick] is given. The screens name the
 * drawable iconRes, res, imageRes, drawableRes or resId, and its description contentDescription or
 * description; the first one given is used. Without a drawable nothing is shown.
 */
@Composable
fun CustomImage(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    @DrawableRes res: Int? = null,
    @DrawableRes imageRes: Int? = null,
    @DrawableRes drawableRes: Int? = null,
    @DrawableRes resId: Int? = null,
    contentDescription: String? = null,
    description: String? = null,
    onClick: (() -> Unit)? = null,
) {
    val drawable = iconRes ?: res ?: imageRes ?: drawableRes ?: resId ?: return
    Image(
        painter = painterResource(drawable),
        contentDescription = contentDescription ?: description,
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
    )
}

/** The image as the Java icon lambdas draw it (CustomImage.Image): [drawableRes] tinted by [colorFilter]. */
object CustomImage {
    @JvmStatic
    @Composable
    fun Image(
        @DrawableRes drawableRes: Int,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit,
        colorFilter: ColorFilter? = null,
        contentDescription: String? = null,
    ) = IconImage(
        icon = drawableRes,
        modifier = modifier,
        contentScale = contentScale,
        contentDescription = contentDescription,
        colorFilter = colorFilter,
    )

    /** [drawableRes] at [alpha] (opaque when null), tinted by [colorFilter]. */
    @Composable
    fun icon(
        @DrawableRes drawableRes: Int,
        modifier: Modifier = Modifier,
        alpha: Float? = null,
        colorFilter: ColorFilter? = null,
        contentDescription: String? = null,
    ) = Image(painterResource(drawableRes), contentDescription, modifier, alpha = alpha ?: 1f, colorFilter = colorFilter)
}
