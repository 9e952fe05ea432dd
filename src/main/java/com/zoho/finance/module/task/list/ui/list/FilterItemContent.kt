/*
 * Draws one filter chip in a lazy list as a rounded, bordered row. The row shows the filter's
 * label and then either its applied value or the "all" text, followed by a close icon when the
 * filter is applied or a down arrow when it is not. Whether a filter is applied, and its shown
 * value, both come from the filterDisplayValues map in the filter UI state, keyed by the filter
 * type number taken from list. A tap on the chip goes to filterRowClick and a tap on the close
 * icon goes to filterRemoveClick.
 */
package com.zoho.finance.module.task.list.ui.list

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.invoice.compose.components.TextComponents.LabelText
import com.zoho.finance.core.ui.components.TextComposables.StyledText
import com.zoho.zsm.R

/**
 * Reading state.value here subscribes the chip to the filter UI state, so it recomposes when
 * filters change; index must lie within list or list[index] throws.
 */
@Composable
fun LazyItemScope.FilterItemContent(
    index: Int,
    list: ArrayList<Int>,
    state: State<TaskFilterUIState>,
    model: TaskListViewModel,
    context: Context
) {
    val filterType = list[index]
    val isApplied = state.value.filterDisplayValues.containsKey(filterType)
    // The empty-string fallback only matters if the key is present with a null value, since an
    // absent key makes isApplied false and the "all" text is shown instead.
    val displayValue = state.value.filterDisplayValues[filterType] ?: ""

    // Modifier order sets the hit area: background and border cover the whole chip, the 10dp
    // padding before clickable leaves an outer margin that does not take taps, and the 16dp/8dp
    // padding lies inside the click target. filterRowClick is called during composition and must
    // return the click lambda itself.
    Row(
        modifier = Modifier
            .background(
                colorResource(R.color.zb_task_upload_files_bg),
                RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
            )
            .border(
                dimensionResource(R.dimen.zf_core_1dp),
                colorResource(R.color.zb_task_text_field_border_color),
                RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
            )
            .padding(dimensionResource(R.dimen.zf_core_10dp))
            .clickable(
                onClick = filterRowClick(model, filterType, context)
            )
            .padding(
                horizontal = dimensionResource(R.dimen.zf_core_16dp),
                vertical = dimensionResource(R.dimen.zf_core_8dp)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Maps the filter type number to its label: 0 status, 1 priority, 2 user, 3 contact.
            // Any other number still renders, but it is labelled as status.
            val filterString = when (filterType) {
                0 -> stringResource(R.string.tasks_filter_status)
                1 -> stringResource(R.string.tasks_filter_priority)
                2 -> stringResource(R.string.tasks_filter_user)
                3 -> stringResource(R.string.tasks_filter_contact)
                else -> stringResource(R.string.tasks_filter_status)
            }

            LabelText(
                text = filterString,
                color = colorResource(R.color.zb_task_placeholder_text_color)
            )

            // Both branches prefix ": ", so an applied priority filter with display value "High"
            // reads as the priority label followed by ": High".
            if (isApplied) {
                StyledText(
                    text = ": $displayValue",
                    modifier = Modifier
                        .padding(end = dimensionResource(R.dimen.zf_core_2dp)),
                    color = colorResource(R.color.zb_task_filter_text),
                    style = MaterialTheme.typography.bodyLarge
                )
            } else {
                StyledText(
                    text = ": ${stringResource(R.string.zb_task_all)}",
                    modifier = Modifier
                        .padding(end = dimensionResource(R.dimen.zf_core_2dp)),
                    color = colorResource(R.color.zb_task_filter_text),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        // The trailing icon follows the same isApplied test as the value text, so the close icon
        // and the value always appear together.
        if (isApplied) {
            @DrawableRes val drawableResId = R.drawable.ic_zf_close_icon
            val removedId = stringResource(R.string.zf_core_remove)
            // clip comes before clickable so the ripple is round, and this clickable takes the tap
            // itself, so removing a filter does not also fire the row click.
            IconImage(
                drawableRes = drawableResId,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.zf_core_15dp))
                    .align(Alignment.CenterVertically)
                    .clip(shape = CircleShape)
                    .clickable(onClick = filterRemoveClick(model, filterType))
                    .padding(top = dimensionResource(R.dimen.zf_core_1_5dp)),
                colorFilter = ColorFilter.tint(
                    colorResource(R.color.zb_task_placeholder_text_color)
                ),
                contentDescription = removedId
            )
        } else {
            @DrawableRes val drawableResId = R.drawable.ic_zb_filter_down_arrow
            val expandId = stringResource(R.string.zf_core_expand)
            // The arrow has no click handler, so taps on it reach the row's clickable and behave
            // like a tap on the chip.
            IconImage(
                drawableRes = drawableResId,
                modifier = Modifier
                    .size(
                        width = dimensionResource(R.dimen.zf_core_10dp),
                        height = dimensionResource(R.dimen.zf_core_5dp)
                    )
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = dimensionResource(R.dimen.zf_core_3dp),
                        top = dimensionResource(R.dimen.zf_core_1_5dp)
                    ),
                contentDescription = expandId
            )
        }
    }
}
