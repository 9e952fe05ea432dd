/*
 * Draws the task detail screen's top bar: a full-width row in the given colour, padded clear of
 * the status bar, holding one tinted back-arrow icon. The icon sits in a white 32dp box with
 * rounded 8dp corners and a 1dp outline, and tapping it calls onBackClick.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R

/**
 * The details screen's top bar: the rounded back button (as BackArrowComposable draws it) on the
 * screen's gradient start colour.
 */
@Composable
fun TaskDetailTopBar(backgroundColor: Color, onBackClick: () -> Unit) {
    // The clip and the border share this one shape, so the white fill and its outline have the
    // same corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
    // The background comes before the status-bar inset padding, so the colour also fills the area
    // behind the status bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(vertical = dimensionResource(R.dimen.zf_core_8dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The horizontal padding comes before size, so the 8dp margin lies outside the 32dp box;
        // wrapContentSize comes last and centres the arrow inside it.
        IconImage(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.zf_core_8dp))
                .size(dimensionResource(R.dimen.zf_core_32dp))
                .clip(shape)
                .background(colorResource(R.color.zf_core_white))
                .border(dimensionResource(R.dimen.zf_core_1dp), colorResource(R.color.zb_task_close_icon_border_color), shape)
                .wrapContentSize(Alignment.Center),
            imageResId = R.drawable.ic_baseline_arrow_back_24,
            colorFilter = ColorFilter.tint(colorResource(R.color.zb_black_icon)),
            onClick = onBackClick
        )
    }
}
