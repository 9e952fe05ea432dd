/*
 * Lists field parameter rows in a full-width column that pads for the navigation bar and spaces
 * rows evenly. Each item becomes a FilterItemRow without a leading icon, with its icon, colours
 * and check state passed through a FilterRowStyle; disabled items are only faded to 38% opacity.
 * The lastIndex argument, not the list size, decides which rows show dividers and where the
 * separator goes.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.ui.components.DividerComponents
import com.zoho.zsm.R
import app.detail.FieldParamItem
import filter.FilterItemRow
import filter.ui.FilterRowStyle

class ItemListContent(private val items: List<FieldParamItem>, private val lastIndex: Int) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(dimensionResource(R.dimen.zf_size_15dp)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_8dp)), horizontalAlignment = Alignment.Start) {
            items.forEachIndexed { index, item ->
                Box(modifier = Modifier.alpha(if (item.disabled) 0.38f else 1f), contentAlignment = Alignment.TopStart) {
                    // Only rows before lastIndex show dividers: with lastIndex 3 and five items,
                    // rows 0 to 2 show them and rows 3 and 4 do not.
                    FilterItemRow(label = item.label, showLeadingIcon = false, value = item.value, style = FilterRowStyle(iconRes = item.iconRes, iconTint = item.iconTint, textColor = item.textColor, backgroundColor = item.backgroundColor, isChecked = item.isChecked, showDividers = index < (lastIndex)))
                }
                // Separates the leading group of items from the rest
                if ((lastIndex > 0) && (index == (lastIndex - 1))) {
                    // With lastIndex 3 the separator follows row 2, and its start inset is the sum
                    // of three dimension resources. A lastIndex of 0, or one greater than the item
                    // count, draws no separator.
                    DividerComponents.Divider(modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_core_16dp) + dimensionResource(R.dimen.zf_core_20dp) + dimensionResource(R.dimen.zf_core_12dp)))
                }
            }
        }
    }
}
