/*
 * Draws one row of a paged option list for a selection field. The row whose id equals the current
 * selected value gets a border, a tinted background and a tick icon. Tapping any row sends an
 * OptionSelected event carrying a FieldOption built from the item's id and display value. The
 * row's cells come from LookupItemRow with the given lookup headers and sit in a horizontally
 * scrollable strip, and a spacer separates each row from the next.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState
import app.lookup.LookupHeader
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem
import com.zoho.zsm.R

class FieldOptionItemRenderer(
    private val items: LazyPagingItems<FieldOptionPagingItem>,
    private val selection: FieldSelectionState,
    private val borderColor: Color,
    private val itemShape: RoundedCornerShape,
    private val onItemClick: (FieldSelectionEvent) -> Unit,
    private val scrollState: ScrollState,
    private val extraItems: List<LookupHeader>,
) {
    @Composable
    operator fun invoke(index: Int) {
        // Paging returns null for slots that are not loaded yet. Such a slot draws nothing, not
        // even its divider.
        val item = items[index] ?: return
        // Selection is a plain id comparison, so at most the rows sharing the selected id are
        // highlighted.
        val isSelected = item.id == selection.selectedValue
        val borderModifier = if (isSelected) Modifier.border(
            dimensionResource(R.dimen.zf_core_1_5dp),
            borderColor,
            itemShape
        ) else Modifier
        // The border is applied before clip and background, and the background comes after clip so
        // its fill follows the rounded shape.
        Row(
            modifier = Modifier.fillMaxWidth().then(borderModifier).clip(itemShape)
                .background(
                    colorResource(
                        if (isSelected) R.color.zf_core_selected_item_bg else R.color.zf_core_white
                    )
                )
                .clickable { onItemClick(FieldSelectionEvent.OptionSelected(FieldOption(item.id, item.displayValue, null))) }
                .padding(vertical = dimensionResource(R.dimen.zf_core_10dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the cells all the width left after the tick icon. Rows built with
            // the same ScrollState instance scroll sideways together.
            Row(
                modifier = Modifier.weight(1f).horizontalScroll(scrollState),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_16dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LookupItemRow(item = item, lookupHeaders = extraItems)
            }
            if (isSelected) {
                IconImage(
                    imageResId = R.drawable.ic_zf_filter_tick_rounded_blue_bg,
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_core_8dp))
                        .size(dimensionResource(R.dimen.zf_size_20dp)),
                    contentDescription = stringResource(R.string.zf_core_selected)
                )
            }
        }
        // No spacer is drawn after the last index, so the list ends without a trailing divider.
        if (index < items.itemCount - 1) SquareSpacer()
    }
}
