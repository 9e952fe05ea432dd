/*
 * Composable close button that leaves selection mode on the task list when tapped, drawn as a
 * white rounded square with a thin border and a tinted close icon.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R

class TaskCloseIconButton(val taskListViewModel: TaskListViewModel) {

    @Composable
    operator fun invoke() {
        // Uses the same 8dp radius as the clip and border below.
        val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
        // Modifier order matters: padding comes first so the 8dp gap lies outside the 32dp box,
        // clip precedes background so the white fill takes the rounded corners, and
        // wrapContentSize comes last to centre the icon inside the box.
        IconImage(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.zf_core_8dp))
                .size(dimensionResource(R.dimen.zf_core_32dp))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp)))
                .background(colorResource(R.color.zf_core_white))
                .border(
                    dimensionResource(R.dimen.zf_core_1dp),
                    colorResource(R.color.zb_task_close_icon_border_color),
                    RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
                )
                .wrapContentSize(Alignment.Center),
            iconResId = R.drawable.ic_zb_close_22dp,
            shape = shape,
            imageColorFilter = ColorFilter.tint(colorResource(R.color.zb_black_icon)),
            onClick = { taskListViewModel.exitSelectionMode() }
        )

    }
}
