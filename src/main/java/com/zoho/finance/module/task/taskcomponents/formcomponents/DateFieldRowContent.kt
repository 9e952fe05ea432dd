/*
 * Draws the trailing part of a date field. When both texts are present, a clickable red close icon
 * and a thin vertical divider come first, and the calendar icon follows. The close icon forwards
 * its click to onCloseClick. The calendar icon sits outside the condition, so an empty or
 * half-filled field still shows it.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.modules.settings.senderEmailPreference.ui.ActionLambda
import com.zoho.zsm.R

class DateFieldRowContent(
    private val primaryText: String?,
    private val secondaryText: String?,
    private val onCloseClick: ActionLambda,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The clear icon and divider are shown only when both texts are present
        if (!primaryText.isNullOrEmpty() && !secondaryText.isNullOrEmpty()) {
            // The Row centres the close icon, spacers and divider vertically and packs them from
            // the start.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Scaled to 0.8 of its laid-out size. The click is wrapped in a lambda that calls
                // onCloseClick with no arguments.
                IconImage.Clickable(
                    modifier = Modifier.scale(0.8f),
                    imageId = R.drawable.ic_zb_red_close_icon,
                    onClick = { onCloseClick() }
                )
                SquareSpacer()
                // This box is the vertical divider. Its width is the dp1 dimension and its height
                // the zf_size_20dp dimension, and it is filled with the edit-text box colour. A
                // SquareSpacer sits on each side to keep it apart from the icons.
                Box(
                    modifier = Modifier
                        .size(
                            width = dimensionResource(R.dimen.dp1),
                            height = dimensionResource(R.dimen.zf_size_20dp)
                        )
                        .background(colorResource(R.color.zb_edit_text_box_color))
                )
                SquareSpacer()
            }
        }
        IconImage.Static(
            imageId = R.drawable.ic_zb_calender,
            contentDescription = stringResource(R.string.zf_core_calendar)
        )
    }
}
