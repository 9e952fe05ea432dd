package com.zoho.finance.module.task.taskcomponents.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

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
