/*
 * Draws the trailing content of a due date field. A calendar icon is always drawn, and a clear
 * button and a thin divider come before it only when a date is set.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.ClickableIconImage
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.zsm.R

@Composable
fun DateFieldContentLambda(dueDate: String, onDeleteClick: () -> Unit) {
    // An empty string means no date is set, so the clear control and divider are left out and only
    // the calendar icon is drawn.
    if (dueDate.isNotEmpty()) {
        Row(verticalAlignment = Alignment.CenterVertically) {

            // The close icon is scaled to 80%. Tapping it only calls onDeleteClick, because this
            // composable keeps no date state of its own.
            ClickableIconImage(
                icon = R.drawable.ic_zb_red_close_icon,
                modifier = Modifier.scale(0.8f),
                onClick = onDeleteClick
            )

            SquareSpacer()

            // Vertical divider between the clear icon and the calendar icon
            Box(
                modifier = Modifier
                    .size(
                        width = dimensionResource(R.dimen.zf_core_1dp),
                        height = dimensionResource(R.dimen.zf_core_20dp)
                    )
                    .background(colorResource(R.color.zb_edit_text_box_color))
            )

            SquareSpacer()
        }
    }

    // This icon sits outside the if, so it is drawn whether or not a date is set.
    IconImage(
        icon = R.drawable.ic_zf_core_calender,
        modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
        contentDescription = stringResource(R.string.zf_core_calendar)
    )
}
