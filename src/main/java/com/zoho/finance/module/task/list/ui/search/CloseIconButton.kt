/*
 * Draws a rounded close icon for the task search screen, with a click handler built from the
 * captured TaskListViewModel. All sizes and colours come from resources read through the composer,
 * and IconImage.ShapedImage receives them with a modifier chain, a shape and a tint.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.m
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.work.impl.a_2
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.module.task.list.ui.list.TaskListViewModel
import com.zoho.zsm.R
import kotlin.jvm.functions.Function2

class CloseIconButton(
    val taskListViewModel: TaskListViewModel
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When the flags report no change and skipping is allowed, the previous output is kept and
        // nothing below runs.
        if ((changed and 0x0B) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This shape and the border's shape both use the same 8dp corner radius, so the clip
            // and the outline line up.
            val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp, composer, 0))
            // Modifier order sets the layout: the padding is applied before the size, so the 8dp
            // horizontal gap lies outside the 32dp box. The white background and 1dp border come
            // later in the chain, and wrapContentSize at the end centres the icon.
            IconImage.ShapedImage(
                a_2.a(
                    Modifier
                        .padding(horizontal = dimensionResource(R.dimen.zf_core_8dp, composer, 0))
                        .size(dimensionResource(R.dimen.zf_core_32dp, composer, 0)),
                    R.dimen.zf_core_8dp,
                    composer,
                    0
                )
                    .background(colorResource(R.color.zf_core_white, composer, 0))
                    .border(
                        dimensionResource(R.dimen.zf_core_1dp, composer, 0),
                        colorResource(R.color.zb_task_close_icon_border_color, composer, 0),
                        RoundedCornerShape(
                            dimensionResource(
                                R.dimen.zf_core_8dp,
                                composer,
                                0
                            )
                        )
                    )
                    .wrapContentSize(Alignment.Center),
                null,
                R.drawable.ic_zb_close_22dp,
                shape,
                null,
                ColorFilter.tint(
                    colorResource(
                        R.color.zb_black_icon,
                        composer,
                        0
                    )
                ),
                m(taskListViewModel, 2),
                composer,
                0,
                18
            )
        }
    }
}
