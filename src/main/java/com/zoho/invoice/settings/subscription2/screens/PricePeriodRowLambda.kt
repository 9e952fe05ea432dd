/*
 * Draws one plan's price-period option. The option has a save-percentage badge and a column
 * holding the period label, a per-org/per-month line split by a small rotated dot, and a
 * billed-yearly caption. A tick badge is added at the bottom right when the selection is 2. The
 * caller's RowScope and ColumnScope are captured so that weight can be applied and the tick badge
 * gets the outer column scope. Because intValue is read during invoke, this content recomposes
 * whenever selectedPlan changes.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.zsm.R

/**
 * planIndex reaches only SavePercentageBadge. The tick badge depends only on selectedPlan.intValue
 * being 2.
 */
class PricePeriodRowLambda(
    val planIndex: Int,
    val selectedPlan: MutableIntState,
    val rowScope: RowScope,
    val periodLabel: String,
    val columnScope: ColumnScope
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SavePercentageBadge(index = planIndex, selectedIndex = selectedPlan.intValue)

        // weight is a RowScope extension, so with(rowScope) is needed. Weight 1f makes this column
        // take the space left in the caller's row.
        Column(
            modifier = with(rowScope) { Modifier.weight(1f) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The inner column carries the 10dp start and top padding for the label block only.
            // The caption row below sets its own padding.
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.zb_dimen_10dp),
                    top = dimensionResource(R.dimen.zb_dimen_10dp)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextComponents.StyledText(
                    text = periodLabel,
                    color = colorResource(R.color.black_text_color),
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp),
                    fontSize = 16.sp
                )
                VerticalSpacer.DimenSpacer(R.dimen.zb_dimen_5dp)

                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    TextComponents.LabelText(
                        text = stringResource(R.string.zb_per_org),
                        color = colorResource(R.color.zb_per_org_per_year)
                    )
                    VerticalSpacer.DimenSpacer(R.dimen.dp8)

                    // The dot is 4dp, turned 45 degrees and tinted like the labels beside it.
                    // align(CenterVertically) overrides the row's Top alignment for this icon
                    // only.
                    IconComponents.DrawableIcon(
                        resId = R.drawable.diagonal_square_dot,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dp4))
                            .rotate(45f)
                            .align(Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(
                            colorResource(R.color.zb_per_org_per_year)
                        )
                    )
                    VerticalSpacer.DimenSpacer(R.dimen.dp8)

                    TextComponents.LabelText(
                        text = stringResource(R.string.zb_per_month),
                        color = colorResource(R.color.zb_per_org_per_year)
                    )
                }

                VerticalSpacer.DimenSpacer(R.dimen.zb_dimen_5dp)
            }

            // Bottom alignment keeps the caption and the tick badge level at the bottom edge of
            // the option.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                // The period is always filled with the yearly string, whatever periodLabel says.
                TextComponents.LabelText(
                    text = stringResource(R.string.zb_billed_period, stringResource(R.string.zf_yearly)),
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.zb_dimen_10dp),
                        bottom = dimensionResource(R.dimen.zb_dimen_10dp)
                    ),
                    textAlign = TextAlign.Start,
                    fontSize = 14.sp
                )

                if (selectedPlan.intValue == 2) {
                    // Weight 1f makes the Box fill the rest of the row, and BottomEnd pushes the
                    // tick to the far right. Without the weight, the tick would sit right after
                    // the caption.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.BottomEnd
                    ) {
                        // This passes the captured outer columnScope, not a scope from this Box.
                        SelectedTickBadge(columnScope = columnScope)
                    }
                }
            }
        }
    }
}
