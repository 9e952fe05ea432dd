package com.zoho.finance.module.task.taskcomponents.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.zoho.zsm.R
import priority.PriorityIcon
import taskstatus.StatusIndicator

/** An action row of a task's options sheet: its icon (tinted [overrideIconTint], else [tintColor]) and text; a tap runs [action]. */
@Composable
fun AlertTypeRadioItem(
    text: String,
    isSelected: Boolean,
    action: () -> Unit,
    iconRes: Int,
    tintColor: Color,
    overrideIconTint: ColorFilter? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = action)
            .padding(dimensionResource(R.dimen.zf_core_12dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.zf_core_24dp)),
            colorFilter = overrideIconTint ?: ColorFilter.tint(tintColor),
        )
        Text(
            text = text,
            color = tintColor,
            modifier = Modifier.weight(1f).padding(start = dimensionResource(R.dimen.zf_core_12dp)),
        )
        if (isSelected) RadioButton(selected = true, onClick = action)
    }
}

/**
 * A choice of the task list's filter sheet: a radio button and [statusTitle]; a status choice shows the status's dot
 * and a priority choice its arrow, [subTitle] being the value sent for it.
 */
@Composable
fun AlertTypeRadioItem(
    statusTitle: String,
    subTitle: String,
    selectedItem: Boolean,
    onItemClick: () -> Unit,
    isTaskStatusFilter: Boolean,
    isTaskPriorityFilter: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onItemClick)
            .padding(horizontal = dimensionResource(R.dimen.zf_core_16dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selectedItem, onClick = onItemClick)
        when {
            isTaskStatusFilter -> StatusIndicator(subTitle, Modifier.padding(end = dimensionResource(R.dimen.zf_core_8dp)))
            isTaskPriorityFilter -> PriorityIcon(priority = subTitle)
        }
        Text(text = statusTitle, modifier = Modifier.weight(1f))
    }
}

/** One choice of a sheet's list: its text with a radio button; a tap on the row selects it. */
@Composable
fun AlertTypeRadioItem(
    text: String,
    isSelected: Boolean,
    onSelect: () -> Unit,
    showDivider: Boolean = false,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onSelect)
                .padding(horizontal = dimensionResource(R.dimen.zf_core_16dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = text, modifier = Modifier.weight(1f))
            RadioButton(selected = isSelected, onClick = onSelect)
        }
        if (showDivider) {
            HorizontalDivider(color = colorResource(R.color.zb_edit_text_box_color))
        }
    }
}
