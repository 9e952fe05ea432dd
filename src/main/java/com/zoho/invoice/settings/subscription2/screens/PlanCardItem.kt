/*
 * Colours come from the state's resource ids, and defaults apply when the state leaves them null.
 * The title falls back from a string resource to the plan id, and the description line appears
 * only when the state has one.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.zsm.R
import subscription.ui.PlanDetailsUiState

/** One plan of the features page's list: its name, price and description on a bordered card. */
@Composable
fun PlanCardItem(planState: PlanDetailsUiState) {
    // The card spans the width with 15dp of outer padding and the same corner radius. With no
    // background colour set, it is white.
    BorderedPlanCard(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_15dp)),
        cornerRadiusRes = R.dimen.zb_dimen_15dp,
        backgroundColorRes = planState.backgroundColor ?: R.color.white
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One text colour serves the title, the price and the description. With no colour set,
            // it is the black text colour.
            val textColor = colorResource(planState.textColor ?: R.color.black_text_color)
            // A title resource id is shown through stringResource. Without one, the raw planId is
            // shown, so a null title never leaves the card unnamed.
            TextComponents.TitleText(
                text = planState.title?.let { stringResource(it) } ?: planState.planId,
                textColor = textColor,
                fontSize = 18.sp
            )
            TextComponents.BodyText(text = planState.priceFormatted, color = textColor)
            // Nothing is drawn when the description is null.
            planState.description?.let { TextComponents.BodyText(text = it, color = textColor) }
        }
    }
}
