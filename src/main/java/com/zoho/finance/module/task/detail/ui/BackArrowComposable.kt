/*
 * Draws a back-arrow icon button and sends its taps to a TaskUpdatedBackHandler. Each composition
 * resolves the sizes and colors, builds a bordered rounded box and a tinted arrow, and passes them
 * to IconImage with a click callback that wraps the stored handler.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.draw.clip
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R

class BackArrowComposable(val handleBackPress: TaskUpdatedBackHandler) {

    @Composable
    operator fun invoke() {
        val roundedCornerShape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
        // Order matters here: padding comes before size, so the 32dp box sits inside 8dp side
        // margins (48dp wide in all); clip comes before background, so the white fill follows the
        // 8dp corners; wrapContentSize then centers the icon.
        val modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.zf_core_8dp))
                .size(dimensionResource(R.dimen.zf_core_32dp))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp)))
            .background(colorResource(R.color.zf_core_white))
            .border(
                dimensionResource(R.dimen.zf_core_1dp),
                colorResource(R.color.zb_task_close_icon_border_color),
                RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
            )
            .wrapContentSize(Alignment.Center)
        val colorFilter = ColorFilter.tint(colorResource(R.color.zb_black_icon))
        // Keying remember on the handler reuses one BackPressCallback across recompositions and
        // builds a new one only when the handler changes.
        val onClick = remember(handleBackPress) { BackPressCallback(handleBackPress) }
        IconImage(
            modifier = modifier,
            icon = R.drawable.ic_baseline_arrow_back_24,
            shape = roundedCornerShape,
            colorFilter = colorFilter,
            onClick = onClick
        )
    }
}
