/*
 * Draws a plan's price card into the caller's ColumnScope: a header column with title, description
 * and price line over a radial gradient, then a divider, a row of feature icons and bottom
 * spacing. After layout, the header column writes its half-width and its shorter side into the two
 * shared MutableIntState values. The gradient reads those values during composition, so it fits
 * the column only after that write causes a recomposition. isYearly decides both whether the
 * "starts at" label shows and whether the period reads per year or per month.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.zoho.invoice.compose.components.TextComponents.BodyText
import com.zoho.invoice.compose.components.TextComponents.HeadingText
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.zsm.R
import subscription.ui.PlanDetailsUiState

/**
 * The two int states come from the caller and are both written and read here; until the first
 * layout pass they keep the caller's initial values.
 */
class PlanPriceCardContent(
    private val planState: PlanDetailsUiState,
    private val centerXState: MutableIntState,
    private val circleSizeState: MutableIntState,
    private val isYearly: Boolean,
    private val planTitle: String
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    centerXState.intValue = coordinates.size.width / 2 // Update dynamically
                    // The shorter side of the column sets the gradient's diameter; for example, a
                    // 400 by 300 column gives centerX 200 and circle size 300.
                    circleSizeState.intValue = coordinates.size.width.coerceAtMost(coordinates.size.height)
                }
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            colorResource(planState.backgroundColor ?: R.color.white),
                            colorResource(R.color.white)
                        ),
                        center = Offset(
                            x = (centerXState.intValue - circleSizeState.intValue / 2).toFloat(),
                            y = (circleSizeState.intValue / 2).toFloat()
                        ),
                        radius = maxOf((circleSizeState.intValue / 2).toFloat(), 1f)
                    ), shape = CircleShape
                )
                .padding(horizontal = dimensionResource(R.dimen.dimen_20dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeadingText(
                text = planState.title?.let { stringResource(it) } ?: "",
                color = colorResource(planState.textColor ?: R.color.Black),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_20dp)),
                fontSize = 22.sp,
                letterSpacing = 2.sp
            )
            VerticalSpacer(R.dimen.zb_dimen_10dp)
            BodyText(
                text = planState.description ?: "",
                textAlign = TextAlign.Start,
                color = colorResource(R.color.zb_plan_short_desc_color),
                fontSize = 15.sp
            )
            VerticalSpacer(R.dimen.zb_dimen_15dp)

            // Only monthly pricing gets the "starts at" prefix above the price.
            if (!isYearly){
                BodyText(
                    text = stringResource(R.string.zb_starts_at),
                    textAlign = TextAlign.Start,
                    color = colorResource(R.color.zb_plan_short_desc_color),
                    fontSize = 15.sp
                )
                VerticalSpacer(R.dimen.zb_dimen_5dp)
            }

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                HeadingText(
                    text = planTitle,
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.dimen_20dp)),
                    fontSize = 22.sp,
                )

                VerticalSpacer(R.dimen.zb_dimen_5dp)

                Row(
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_7dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    BodyText(
                        text = stringResource(R.string.zb_per_org),
                        color = colorResource(R.color.zb_per_org_per_year),
                        letterSpacing = 1.5.sp
                    )
                    VerticalSpacer(R.dimen.dp8)

                    // A 4dp icon between the two period labels, turned 45 degrees and centered
                    // vertically in the row.
                    IconImage(
                        iconResId = R.drawable.diagonal_square_dot,
                        colorFilter = ColorFilter.tint(colorResource(R.color.black)),
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dp4))
                            .rotate(45f)
                            .align(Alignment.CenterVertically)
                    )

                    VerticalSpacer(R.dimen.dp8)

                    BodyText(
                        text = if (isYearly) stringResource(R.string.zb_per_year) else stringResource(R.string.zb_per_month),
                        color = colorResource(R.color.zb_per_org_per_year),
                        letterSpacing = 1.5.sp
                    )
                }
            }
        }

        // A full-width divider image, capped at 1dp tall.
        IconImage(
            iconResId = R.drawable.bottom_sheet_line,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = dimensionResource(R.dimen.dp1))
        )

        VerticalSpacer()

        Row(
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
            }
                .padding(top = dimensionResource(R.dimen.zb_dimen_5dp)),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Each pair gives the icon and the text for one feature, and this passes the RowScope
            // on to showIconWithText. A null list leaves the row empty, and SpaceEvenly spreads
            // out whatever entries there are.
            planState.featureIcons?.forEach {
                showIconWithText(this, it.first, it.second)
            }
        }

        VerticalSpacer(R.dimen.zf_size_40dp)
    }
}
