/*
 * Every entry point here forwards to IconImpl with ContentScale.Fit and no shape; they differ only
 * in which parameters they accept and how those are merged. Where several id parameters exist, the
 * first non-null one in the elvis chain wins, and a second colour or click parameter is used only
 * when the first is null. Only ClickableIcon lets the caller set the padding, and only the invoke
 * operator, DrawableIcon and Icon(resId) forward a content description. The JvmStatic and JvmName
 * annotations let Java call the invoke operator as IconComponents.IconComponent and call the first
 * Icon overload statically.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.finance.core.ui.components.IconImpl

/**
 * The app's drawable icons for Compose screens: each draws one drawable resource (the first id the caller gives),
 * tinted by the given colour filter and clickable when given a click action.
 */
object IconComponents {

    /** The plain icon: the drawable [iconRes], tinted by [colorFilter] when one is given. */
    @JvmStatic
    @JvmName("IconComponent")
    @Composable
    operator fun invoke(
        iconRes: Int?,
        modifier: Modifier = Modifier,
        colorFilter: ColorFilter? = null,
        contentDescription: String? = null,
    ) {
        // iconRes may be null and is passed on as is; no click action is given.
        IconImpl(
            resId = iconRes,
            modifier = modifier,
            contentDescription = contentDescription,
            colorFilter = colorFilter,
            contentScale = ContentScale.Fit,
            shape = null,
            padding = 0.dp,
            onClick = null,
        )
    }

    /**
     * Merges five id parameters and two click parameters, so callers may use any of the names.
     */
    @Composable
    fun ClickableIcon(
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)? = null,
        icon: Int? = null,
        onIconClick: (() -> Unit)? = null,
        iconDrawable: Int? = null,
        iconPadding: Dp = 0.dp,
        resource: Int? = null,
        colorFilter: ColorFilter? = null,
        imageIcon: Int? = null,
        iconRes: Int? = null,
    ) {
        // Ids are tried as icon, resource, iconDrawable, imageIcon, iconRes: with icon null,
        // resource 5 and iconRes 7 it draws 5; onClick wins over onIconClick when both are set.
        IconImpl(
            resId = icon ?: resource ?: iconDrawable ?: imageIcon ?: iconRes,
            modifier = modifier,
            contentDescription = null,
            colorFilter = colorFilter,
            contentScale = ContentScale.Fit,
            shape = null,
            padding = iconPadding,
            onClick = onClick ?: onIconClick,
        )
    }

    /**
     * The colour filter arrives as tint and is passed on as colorFilter.
     */
    @Composable
    fun CloseIcon(
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)? = null,
        iconRes: Int? = null,
        tint: ColorFilter? = null,
    ) {
        // onClick is forwarded unchanged, so a null onClick gives IconImpl no click action.
        IconImpl(
            resId = iconRes,
            modifier = modifier,
            contentDescription = null,
            colorFilter = tint,
            contentScale = ContentScale.Fit,
            shape = null,
            padding = 0.dp,
            onClick = onClick,
        )
    }

    @Composable
    fun DrawableIcon(
        drawableId: Int? = null,
        modifier: Modifier = Modifier,
        colorFilter: ColorFilter? = null,
        im: Int? = null,
        tint: ColorFilter? = null,
        resId: Int? = null,
        icon: Int? = null,
        contentDescription: String? = null,
    ) {
        // Ids go icon, resId, drawableId, im; colorFilter is preferred, and tint is used only when
        // colorFilter is null.
        IconImpl(
            resId = icon ?: resId ?: drawableId ?: im,
            modifier = modifier,
            contentDescription = contentDescription,
            colorFilter = colorFilter ?: tint,
            contentScale = ContentScale.Fit,
            shape = null,
            padding = 0.dp,
            onClick = null,
        )
    }

    /** The drawable [resId] as an icon; the Java screens call this one by its resource first. */
    @JvmStatic
    @Composable
    fun Icon(
        resId: Int,
        modifier: Modifier = Modifier,
        contentDescription: String? = null,
        colorFilter: ColorFilter? = null,
    ) {
        // Unlike the overload below, resId here is non-null and required.
        IconImpl(
            resId = resId,
            modifier = modifier,
            contentDescription = contentDescription,
            colorFilter = colorFilter,
            contentScale = ContentScale.Fit,
            shape = null,
            padding = 0.dp,
            onClick = null,
        )
    }

    @Composable
    fun Icon(
        modifier: Modifier = Modifier,
        colorFilter: ColorFilter? = null,
        drawableResId: Int? = null,
        id: Int? = null,
        imageId: Int? = null,
        resId: Int? = null,
        icon: Int? = null,
    ) {
        // The order is icon, id, resId, imageId, drawableResId: with id 3 and drawableResId 9 the
        // icon drawn is 3.
        IconImpl(
            resId = icon ?: id ?: resId ?: imageId ?: drawableResId,
            modifier = modifier,
            contentDescription = null,
            colorFilter = colorFilter,
            contentScale = ContentScale.Fit,
            shape = null,
            padding = 0.dp,
            onClick = null,
        )
    }

    @Composable
    fun IconButton(
        modifier: Modifier = Modifier,
        colorFilter: ColorFilter? = null,
        onClick: (() -> Unit)? = null,
        iconPainter: Int? = null,
    ) {
        // iconPainter is a resource id, forwarded as resId along with onClick.
        IconImpl(
            resId = iconPainter,
            modifier = modifier,
            contentDescription = null,
            colorFilter = colorFilter,
            contentScale = ContentScale.Fit,
            shape = null,
            padding = 0.dp,
            onClick = onClick,
        )
    }

    @Composable
    fun ResourceIcon(
        id: Int? = null,
        modifier: Modifier = Modifier,
        resId: Int? = null,
    ) {
        // id is preferred over resId; neither a colour filter nor a click action can be given.
        IconImpl(
            resId = id ?: resId,
            modifier = modifier,
            contentDescription = null,
            colorFilter = null,
            contentScale = ContentScale.Fit,
            shape = null,
            padding = 0.dp,
            onClick = null,
        )
    }

    @Composable
    fun TintedIcon(
        iconRes: Int? = null,
        modifier: Modifier = Modifier,
        colorFilter: ColorFilter? = null,
    ) {
        // The same call as the invoke operator, without a content description.
        IconImpl(
            resId = iconRes,
            modifier = modifier,
            contentDescription = null,
            colorFilter = colorFilter,
            contentScale = ContentScale.Fit,
            shape = null,
            padding = 0.dp,
            onClick = null,
        )
    }

    @Composable
    fun icon(
        modifier: Modifier = Modifier,
        iconRes: Int? = null,
        colorFilter: ColorFilter? = null,
        resource: Int? = null,
        resourceId: Int? = null,
        drawableRes: Int? = null,
        drawableResId: Int? = null,
    ) {
        // Five id names are tried in the order iconRes, resource, resourceId, drawableRes,
        // drawableResId; if all are null, IconImpl gets a null id.
        IconImpl(
            resId = iconRes ?: resource ?: resourceId ?: drawableRes ?: drawableResId,
            modifier = modifier,
            contentDescription = null,
            colorFilter = colorFilter,
            contentScale = ContentScale.Fit,
            shape = null,
            padding = 0.dp,
            onClick = null,
        )
    }

    @Composable
    fun iconButton(
        modifier: Modifier = Modifier,
        resource: Int? = null,
        action: (() -> Unit)? = null,
    ) {
        // resource and action are forwarded untouched, with no colour filter.
        IconImpl(
            resId = resource,
            modifier = modifier,
            contentDescription = null,
            colorFilter = null,
            contentScale = ContentScale.Fit,
            shape = null,
            padding = 0.dp,
            onClick = action,
        )
    }

    @Composable
    fun image(
        resId: Int? = null,
        modifier: Modifier = Modifier,
    ) {
        // The barest form: only an id and a modifier, with no filter, description or click.
        IconImpl(
            resId = resId,
            modifier = modifier,
            contentDescription = null,
            colorFilter = null,
            contentScale = ContentScale.Fit,
            shape = null,
            padding = 0.dp,
            onClick = null,
        )
    }
}
