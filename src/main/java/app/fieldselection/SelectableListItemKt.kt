/*
 * Renders one tappable row with an optional leading icon, text that fills the free width, and a
 * trailing tick when selected. Selection changes three things: a rounded outline in the theme's
 * action button colour, the background colour and the tick. Every input comes from
 * SelectableListItemState, and taps call its onClick.
 */
package app.fieldselection

import android.util.TypedValue
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.finance.core.ui.components.CustomImage
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.zsm.R

@Composable
fun SelectableListItem(state: SelectableListItemState) {
    val context = LocalContext.current
    // One shape is used for both the border and the clip, so the outline, the filled background
    // and the click ripple all follow the same rounded corners.
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_8dp))

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (state.isSelected) {
                    // Selected items are outlined in the theme's action button colour
                    Modifier.border(
                        width = dimensionResource(id = R.dimen.zf_core_1_5dp),
                        color = colorResource(
                            TypedValue().apply {
                                // The theme attribute is resolved into the TypedValue, and its
                                // resourceId is then passed to colorResource to get the outline
                                // colour.
                                context.theme.resolveAttribute(
                                    R.attr.actionButtonColor,
                                    this,
                                    true,
                                )
                            }.resourceId,
                        ),
                        shape = shape,
                    )
                } else {
                    // An empty Modifier leaves the chain unchanged, so unselected rows get no
                    // outline.
                    Modifier
                },
            )
            .clip(shape = shape)
            .clickable(onClick = state.onClick)
            .background(
                color = colorResource(
                    id = if (state.isSelected) {
                        // The background follows the same selected flag as the border and the
                        // tick, so all three change together.
                        R.color.zf_core_selected_item_bg
                    } else {
                        R.color.zf_core_white
                    },
                ),
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.zf_core_8dp),
                vertical = dimensionResource(id = R.dimen.zf_core_10dp),
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacer is added only together with an icon, so rows without one have no leading gap.
        state.icon?.let {
            it()
            SquareSpacer(dimen = R.dimen.zf_size_10dp)
        }

        // Giving the text weight 1 makes it take the remaining width, which keeps the tick at the
        // end of the row.
        CustomText(
            text = state.text,
            modifier = Modifier.weight(1f),
            color = state.textColor ?: colorResource(id = R.color.zf_core_black),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Start,
        )

        // The tick is composed only for selected rows, so unselected rows show only the icon and
        // the text.
        if (state.isSelected) {
            CustomImage(
                res = R.drawable.ic_zf_filter_tick_rounded_blue_bg,
                modifier = Modifier.size(dimensionResource(id = R.dimen.zf_size_20dp)),
                contentDescription = stringResource(id = R.string.zf_core_selected),
            )
        }
    }
}
