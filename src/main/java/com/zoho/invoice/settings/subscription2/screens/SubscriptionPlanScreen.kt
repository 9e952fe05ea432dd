/*
 * Builds the subscription plan card and the toggle that shows or hides the other plans.
 * PlanDetailsCard takes the plan's id and, for the com.zoho.zsm build only, picks a pair of
 * monthly and yearly store product codes. It then takes the yearly plan's price from the UI state
 * and turns it into a formatted monthly figure for PlanPriceCardContent. Tapping the card or its
 * overlapping "check all features" pill records the plan id and then calls the navigation action.
 * ExplorePlansToggle chooses its text, colours and arrow icon from one of two ToggleButtonState
 * values.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import app.fields.ui.ComposeScopeUtils
import subscription.ui.InAppSubscribeUiState
import subscription.ui.PlanDetailsUiState
import java.util.ArrayList

/**
 * Renders one plan. The id it selects on click comes from planDetails, while the price it shows
 * comes from the matching yearly entry in inAppSubscribeUIState.
 */
@Composable
fun PlanDetailsCard(
    inAppSubscribeUIState: InAppSubscribeUiState,
    planDetails: PlanDetailsUiState,
    planName: String?,
    setSelectedPlanToExplore: SelectPlanToExploreAction,
    navigateToPlanFeaturesPage: com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions,
) {
    // These two states start at 1 and are kept across recompositions. They are handed to
    // PlanPriceCardContent, so both calls share the same holders.
    val centerX = remember { mutableIntStateOf(1) }
    val circleSize = remember { mutableIntStateOf(1) }
    // The match is case-sensitive, so a planName containing "Yearly" gives false, and so does a
    // null planName.
    val isYearly = planName?.contains("yearly") == true

    // This stays null when the UI state has no plan map. It is passed as it is to
    // filterPlansByCode.
    val plans = inAppSubscribeUIState.planDetailsUiStateList?.entries
    val planId = planDetails.planId.orEmpty()

    // Filter plans for specific apps (ZSM)
    val list = when (BuildConfig.APPLICATION_ID) {
        "com.zoho.zsm" -> {
            // The premium check runs first, so an id containing both "premium" and "standard" gets
            // the premium codes. In each pair, index 0 is the monthly code and index 1 is the
            // yearly code.
            when {
                planId.contains("premium", ignoreCase = true) -> arrayListOf(
                    "com.zoho.billing.premium.monthly",
                    "com.zoho.billing.premium.yearly"
                )
                planId.contains("standard", ignoreCase = true) -> arrayListOf(
                    "com.zoho.billing.standard.monthly",
                    "com.zoho.billing.standard.yearly"
                )
                else -> ArrayList<String>()
            }
        }
        else -> ArrayList<String>()
    }

    // Retrieve plans from InAppSubscribeUiState to extract price
    val (_, yearlyPlan) = Pair(
        filterPlansByCode(plans, list[0])[0],
        filterPlansByCode(plans, list[1])[0]
    )

    // yearly price spread over 12 months and scaled down by 1,000,000
    val mrp = yearlyPlan.price?.div(12 * 1_000_000)?.toDouble() ?: 0.0
    // Takes the first element of priceFormatted as a string; for a string such as "$9.99" this is
    // "$". The result is null when priceFormatted is null.
    val ccode = planDetails.priceFormatted?.get(0)?.toString()
    // For example, a yearly price of 120,000,000 becomes 120,000,000 / 12,000,000 = 10, so 10.0 is
    // formatted with ccode.
    val formattedMrpWithIcon = InvoiceUtil.formatCurrency(LocalContext.current, mrp, ccode)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks the card and the pill. The pill is placed at BottomCenter, so it sits
        // over the card's lower padding.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Padding comes first in the chain, so the shadow, border and click area are all inset
            // by 15dp. A null planId is selected as an empty string before navigation.
            Card(
                modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_15dp)).shadow(dimensionResource(R.dimen.zb_dimen_5dp), shape = RoundedCornerShape(
                    dimensionResource(
                        R.dimen.zb_dimen_15dp
                    )
                )).border(dimensionResource(R.dimen.dp1), colorResource(R.color.zb_grey_border_color), RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp)))
                    .clickable(
                        onClick = {
                            setSelectedPlanToExplore(planDetails.planId ?: "")
                            navigateToPlanFeaturesPage()
                        }
                    ),
                colors = CardDefaults.cardColors(colorResource(R.color.white))
            ) {
                // PlanPriceCardContent returns a function, which is called with the Card's content
                // scope as its receiver.
                PlanPriceCardContent(
                    planDetails,
                    centerX,
                    circleSize,
                    isYearly,
                    formattedMrpWithIcon
                )(this)
            }

            // This pill repeats the card's click action, so tapping either one selects the same
            // plan id and opens the features page.
            Row(
                verticalAlignment = Alignment.Top,
                modifier = ComposeScopeUtils.roundedCorners(R.dimen.dimen_20dp, Modifier)
                    .clickable(
                        onClick = {
                            setSelectedPlanToExplore(planDetails.planId ?: "")
                            navigateToPlanFeaturesPage()
                        }
                    )
                    .border(
                        dimensionResource(R.dimen.dp1),
                        colorResource(R.color.black),
                        RoundedCornerShape(dimensionResource(R.dimen.dimen_20dp))
                    )
                    .background(colorResource(R.color.white))
                    .padding(dimensionResource(R.dimen.zb_dimen_10dp))
                    .align(Alignment.BottomCenter)
            ) {
                TextComponents.text(
                    text = stringResource(R.string.zb_check_all_features)
                )
            }
        }
        // Adds 20dp below the Box, before whatever follows the card.
        VerticalSpacer(R.dimen.zb_dimen_20dp)
    }
}

/**
 * The only input deciding the look is isYearly; the click is forwarded unchanged to onClick.
 */
@Composable
fun ExplorePlansToggle(
    isYearly: Boolean,
    onClick: () -> Unit
) {

    // By default the button reads "hide other plans" with an up arrow. It is replaced with the
    // "explore all plans" version with a down arrow only when isYearly is true.
    var buttonState = ToggleButtonState(
        R.string.zb_hide_other_plans,
        R.color.close_fab_color,
        R.drawable.ic_new_up_arrow,
        R.color.black_text_color
    )

    if (isYearly) {
        buttonState = ToggleButtonState(
            R.string.zb_explore_all_plans,
            R.color.zb_unit_bg_color,
            R.drawable.ic_down_arrow,
            R.color.actionbar_blue
        )
    }

    // The 15dp padding is applied before the background and the click handler, so neither covers
    // the outer padding.
    Row(
        ComposeScopeUtils.roundedCorners(R.dimen.dimen_20dp, Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp))).background(
            colorResource(buttonState.backgroundColorRes)
        ).clickable(
            onClick = { onClick() }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TextComponents.text(
            text = stringResource(buttonState.textRes),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.zb_dimen_20dp),
                top = dimensionResource(R.dimen.zb_dimen_15dp),
                bottom = dimensionResource(R.dimen.zb_dimen_15dp)
            ),
            align = TextAlign.Start,
            color = colorResource(buttonState.textColorRes)
        )
        VerticalSpacer(R.dimen.zb_dimen_5dp)
        IconComponents.icon(
            iconRes = buttonState.iconRes,
            modifier = Modifier.align(Alignment.CenterVertically).padding(
                end = dimensionResource(R.dimen.zb_dimen_20dp)
            )
        )
    }
}

/**
 * Groups the four resource ids that make the two toggle states differ: text, background colour,
 * icon and text colour.
 */
private data class ToggleButtonState(
    val textRes: Int,
    val backgroundColorRes: Int,
    val iconRes: Int,
    val textColorRes: Int
)
