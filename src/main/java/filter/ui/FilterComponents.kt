/*
 * Provides a filter picker and the selectable row it is built from. FilterDialog puts a LazyColumn
 * inside an app bar whose back action calls onDismiss. It fills the list through
 * buildFilterDialogContent, using the current filterItem and the selection callback. FilterItemRow
 * draws one choice: a rounded, clickable row with optional leading and trailing icons taken from
 * FilterRowStyle, and a tick at the end when isSelected is true. Neither composable keeps
 * selection state, so callers own the chosen FilterItem and pass it back in.
 */
package filter.ui

import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.finance.core.ui.components.FilterAppBar
import com.zoho.finance.core.ui.components.FinanceComposables
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.SpResources
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.zsm.R

/**
 * onDismiss is wired only to the app bar's back action, while onFilterSelected goes to the list
 * content, so any closing after a pick is left to the caller's callback.
 */
@Composable
fun FilterDialog(
    filterItem: FilterItem,
    onDismiss: () -> Unit,
    onFilterSelected: (FilterItem) -> Unit
) {
    FilterAppBar(
        title = stringResource(R.string.zf_core_filter),
        onBack = onDismiss,
        backgroundColor = colorResource(R.color.zf_core_white)
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zf_size_15dp)),
            content = buildFilterDialogContent(filterItem, onFilterSelected)
        )
    }
}

/**
 * A click only calls onItemClick, so a tapped row looks selected only once the caller recomposes
 * it with isSelected set to true.
 */
@Composable
fun FilterItemRow(
    displayText: String,
    isSelected: Boolean,
    onItemClick: () -> Unit,
    style: FilterRowStyle = FilterRowStyle()
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))

    // Modifier order matters here: the border is drawn outside the clip, while clickable and
    // background apply inside the rounded shape. Padding comes last, so the ripple and background
    // cover the whole row and only the content is inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isSelected) {
                    val borderWidth = dimensionResource(R.dimen.zf_core_1_5dp)
                    // The selection border uses the theme's action button color
                    val typedValue = TypedValue()
                    // With resolveRefs set to true, resourceId is filled from the current theme's
                    // actionButtonColor, so the active theme must define that attribute as a color
                    // resource for colorResource to load it.
                    context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
                    Modifier.border(
                        width = borderWidth,
                        color = colorResource(typedValue.resourceId),
                        shape = shape
                    )
                } else Modifier
            )
            .clip(shape)
            .clickable(onClick = onItemClick)
            .background(
                colorResource(if (isSelected) R.color.zf_core_selected_item_bg else R.color.zf_core_white)
            )
            .padding(
                horizontal = dimensionResource(R.dimen.zf_core_12dp),
                vertical = dimensionResource(R.dimen.zf_core_10dp)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the icon and text group the width that is left, so the selection tick
        // at the right keeps its own space.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_16dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading slot has three cases. It shows an icon when leadingIcon is set, or a
            // spacer of the same zf_core_20dp size when reserveLeadingIconSpace is true so the
            // text lines up with rows that have icons. Otherwise it shows nothing.
            if (style.leadingIcon != null) {
                IconImage(
                    iconRes = style.leadingIcon,
                    iconModifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                    iconBgRes = style.leadingIconBgRes,
                    contentDescription = style.leadingIconDescription
                )
            } else if (style.reserveLeadingIconSpace) {
                FinanceComposables.SquareSpacer(R.dimen.zf_core_20dp)
            }
            // Color.Unspecified means no override, so the text uses the primary text color
            // resource unless the style sets a concrete color.
            TextComposables.Text(
                text = displayText,
                modifier = Modifier,
                fontSize = SpResources.dimenToSp(R.dimen.zf_size_16sp),
                color = if (style.textColor != Color.Unspecified) style.textColor else colorResource(R.color.zf_core_primary_text),
                textAlign = TextAlign.Start
            )
            // The trailing icon follows the text inside the weighted group, not at the row's end,
            // which is kept for the selection tick.
            if (style.trailingIcon != null) {
                IconImage(
                    iconRes = style.trailingIcon,
                    iconModifier = Modifier.size(dimensionResource(R.dimen.zf_core_18dp)),
                    iconBgRes = style.trailingIconBgRes,
                    contentDescription = style.trailingIconDescription
                )
            }
        }
        // Unselected rows add neither the spacer nor the tick, so their content can use the full
        // width.
        if (isSelected) {
            FinanceComposables.SquareSpacer(R.dimen.zf_core_10dp)
            IconImage(
                iconRes = R.drawable.ic_zf_filter_tick_rounded_blue_bg,
                iconModifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                contentDescription = stringResource(R.string.zf_core_selected)
            )
        }
    }
}
