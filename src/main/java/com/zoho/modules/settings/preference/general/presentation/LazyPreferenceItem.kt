package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.AppIcon
import com.zoho.invoice.compose.components.TextComponents.AppText
import com.zoho.zsm.R
import textsize.textSizeResource
import theme.accentColor

/**
 * Renders one row of a lazy list of numeric choices; used as the item content lambda, so it
 * receives the list scope and row index.
 */
internal class LazyPreferenceItem(
    private val items: List<Double>,
    private val selectedValue: Double,
    private val onItemClick: (Double) -> Unit,
    private val labelFormatter: (Double) -> String,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie within items, otherwise this throws; the list's item count has to match
        // items.size.
        val item = items[index]
        // Exact Double equality: a selected value computed by arithmetic may not match any item,
        // leaving no row marked.
        val isSelected = item == selectedValue
        val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_30))
        // Modifier order matters: outer padding sits outside the clip and border, so the ripple
        // and border follow the rounded shape, and the inner padding spaces the text inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_16dp),
                    vertical = dimensionResource(R.dimen.zb_dimen_4dp),
                )
                .clip(shape)
                .then(
                    if (isSelected) Modifier.border(
                        width = dimensionResource(R.dimen.zb_dimen_1_5dp),
                        color = MaterialTheme.colorScheme.accentColor(),
                        shape = shape,
                    ) else Modifier
                )
                .clickable { onItemClick(item) }
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                    vertical = dimensionResource(R.dimen.zb_dimen_14dp),
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1 makes the label take the remaining width so the tick stays at the end.
            AppText(
                text = labelFormatter(item),
                modifier = Modifier.weight(1f),
                align = TextAlign.Start,
                color = if (isSelected) MaterialTheme.colorScheme.accentColor() else MaterialTheme.colorScheme.onPrimary,
                fontSize = textSizeResource(R.dimen.zf_size_16sp),
            )

            // The tick is added only for the selected row; other rows have no trailing icon.
            if (isSelected) {
                AppIcon(
                    resId = R.drawable.ic_zb_list_selected_tick,
                    modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_16dp)),
                )
            }
        }
    }
}
