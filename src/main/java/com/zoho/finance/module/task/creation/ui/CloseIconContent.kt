/*
 * Draws a close button: a rounded white 32dp square with a thin border and a tinted close icon
 * that calls the supplied back-press callback when tapped. The class keeps only that callback, and
 * invoking it from a composition builds the icon.
 */
package com.zoho.finance.module.task.creation.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R

internal class CloseIconContent(
    private val onBackPress: () -> Unit
) {
    @Composable
    operator fun invoke() {

        // The same 8dp corner radius is used for this shape, for clipWithRoundedCorners and for
        // the border, so the clip, the fill and the outline line up.
        val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
        // Modifier order matters here: the horizontal padding sits outside the 32dp size, so
        // background and border cover only the square, and wrapContentSize centres the icon inside
        // it.
        IconImage(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.zf_core_8dp))
                .size(dimensionResource(R.dimen.zf_core_32dp))
                .clipWithRoundedCorners(R.dimen.zf_core_8dp)
                .background(color = colorResource(R.color.zf_core_white))
                .border(
                    width = dimensionResource(R.dimen.zf_core_1dp),
                    color = colorResource(R.color.zb_task_close_icon_border_color),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
                )
                .wrapContentSize(Alignment.Center),
            iconId = R.drawable.ic_zb_close_22dp,
            shape = shape,
            colorFilter = ColorFilter.tint(colorResource(R.color.zb_black_icon)),
            onClick = {
                onBackPress()
            },
        )
    }
}
