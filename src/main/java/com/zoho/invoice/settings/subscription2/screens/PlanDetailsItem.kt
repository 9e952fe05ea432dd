/*
 * Lazy list item for the plan header: a padded column with the plan name and a short description,
 * then a key features heading outside the column. The name and description resources are chosen by
 * substring match on planCode. The description's format argument is chosen from the view model's
 * selectedPlanCode instead.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.zsm.R

@Composable
fun LazyItemScope.PlanDetailsItem(
    planCode: String,
    planName: Int,
    viewModel: InAppSubscribeViewModel
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.zb_dimen_15dp),
                vertical = dimensionResource(id = R.dimen.zb_dimen_15dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Case-insensitive substring match with premium checked first. Any code containing neither
        // word, including an empty one, falls back to the standard name. For example,
        // "ZB_PREMIUM_YEARLY" gives zb_premium and "basic" gives zb_standard.
        val planNameRes =
            if (planCode.contains("premium", ignoreCase = true)) {
                R.string.zb_premium
            } else if (planCode.contains("standard", ignoreCase = true)) {
                R.string.zb_standard
            } else {
                R.string.zb_standard
            }

        // planName is used as a color resource id for the title, not as text.
        ComponentText(
            text = stringResource(planNameRes),
            color = colorResource(planName),
            fontSize = 24.sp,
            letterSpacing = 1.25.sp
        )

        VerticalSpacer(R.dimen.zb_dimen_5dp)

        // Uses the same matching and standard fallback as the name above, so name and description
        // agree for a given planCode.
        val description =
            if (planCode.contains("premium", ignoreCase = true)) {
                R.string.zb_premium_short_desc
            } else if (planCode.contains("standard", ignoreCase = true)) {
                R.string.zb_standard_short_desc
            } else {
                R.string.zb_standard_short_desc
            }
        // The description is formatted with the premium name when selectedPlanCode contains
        // premium, and with the standard name otherwise.
        ComponentText(
            text = stringResource(
                id = description,
                if (viewModel.selectedPlanCode.contains("premium", ignoreCase = true)) {
                    stringResource(R.string.zb_premium)
                } else {
                    stringResource(R.string.zb_standard)
                }
            ),
            textAlign = TextAlign.Start,
            color = colorResource(id = R.color.zb_plan_short_desc_color),
            letterSpacing = 1.sp
        )
    }

    // Emitted after the column, so it gets only horizontal padding and sits below the padded
    // header.
    ComponentText(
        text = stringResource(id = R.string.zb_key_features),
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_15dp)),
        fontSize = 18.sp
    )
}
