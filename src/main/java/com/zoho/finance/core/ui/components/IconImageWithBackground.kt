/*
 * Draws one icon button as a Box whose modifier chain clips to rounded corners, fills, becomes
 * clickable and is then padded, with the icon image inside. The icon comes from the bitmap when
 * one is given and from the drawable id otherwise. Both branches share the same modifier and the
 * same tint choice.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.zoho.zsm.R

/**
 * A top-bar icon button: the left icon (a drawable, or [leftIconImage] when given) on its own background, inside a
 * rounded box of [rightIconBackground] with [padding]; tapping it runs [onLeftIconClick]. [leftIconTint] tints the
 * icon when set, else [colorFilter].
 */
@Composable
fun IconImage(
    leftIconImageId: Int,
    leftIconModifier: Modifier = Modifier,
    leftIconTint: ColorFilter? = null,
    leftIconImage: ImageBitmap? = null,
    leftIconBackground: Color = Color.Transparent,
    rightIconBackground: Color = Color.Transparent,
    padding: PaddingValues = PaddingValues(),
    colorFilter: ColorFilter? = null,
    onLeftIconClick: () -> Unit = {},
) {
    // Order matters here. The clip comes first so that the background and the ripple take the
    // rounded shape. The padding comes last so that the whole padded box is the tap target.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp)))
            .background(rightIconBackground)
            .clickable(onClick = onLeftIconClick)
            .padding(padding)
    ) {
        // leftIconBackground paints only behind the icon, inside the box's padding, while
        // rightIconBackground fills the whole box.
        val iconModifier = leftIconModifier.background(leftIconBackground)
        // When a bitmap is given, leftIconImageId is ignored, though callers must still pass one.
        if (leftIconImage != null) {
            // contentDescription is null in both branches, so the icon has no accessibility label
            // of its own and only the box's click is exposed.
            Image(bitmap = leftIconImage, contentDescription = null, modifier = iconModifier, colorFilter = leftIconTint ?: colorFilter)
        } else {
            Image(
                painter = painterResource(leftIconImageId),
                contentDescription = null,
                modifier = iconModifier,
                colorFilter = leftIconTint ?: colorFilter
            )
        }
    }
}
