package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.wn_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.stripe.android.payments.core.authentication.threeds2.a_2
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import subscription.ui.InAppSubscribeUiState
import subscription.ui.PlanDetailsUiState

@Composable
fun BorderedPlanCard(
    modifier: Modifier,
    cornerRadiusRes: Int,
    backgroundColorRes: Int = R.color.white,
    content: @Composable () -> Unit
) {
    // The border and background both use cornerRadiusRes so the stroke follows the same rounded
    // outline as the fill.
    Card(modifier = modifier) {
        Box(
            modifier = Modifier
                .border(
                    width = dimensionResource(R.dimen.dp1),
                    color = colorResource(R.color.getting_started_border_stroke_color),
                    shape = RoundedCornerShape(dimensionResource(cornerRadiusRes))
                )
                .background(
                    color = colorResource(backgroundColorRes),
                    shape = RoundedCornerShape(dimensionResource(cornerRadiusRes))
                ),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }

}


@Composable
fun PlanList(inAppSubscribeUIState: InAppSubscribeUiState, details: LicenseDetails?, setSelectedPlanToExplore: wn_2, navigateToPlanFeaturesPage: a_2) {
    // When the state holds no plan map, nothing is drawn, not even the trailing spacer.
    inAppSubscribeUIState.planDetailsUiStateList?.let {

        // Key of the first group that holds the current plan with a usable plan id; plans up to it are not listed
        val selectedKey = it.entries.find { entry ->
            entry.value.find { plan -> plan.planId == details?.planCode }?.planId?.let { planId -> StringUtils.isNotEmpty(planId) } == true
        }?.key ?: -1

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            it.entries.forEach { entry ->
                val isSelectedKey = details?.planName?.split("(")?.firstOrNull().let { selected ->
                    if (selected != null) {
                        // Only the first plan of each group is checked and shown, so every group
                        // must hold at least one plan or this index fails.
                        entry.value[0].planId?.contains(selected, ignoreCase = true) == true
                    } else false
                }
                // A group is shown only when its key is above selectedKey and its first plan id
                // does not contain the current plan name; with no match selectedKey stays -1, so
                // every group with a non-negative key passes that test.
                if (isSelectedKey.not().and(entry.key > selectedKey)) PlanDetailsCard(inAppSubscribeUIState, entry.value[0], details?.planCode, setSelectedPlanToExplore, navigateToPlanFeaturesPage)
            }
            // Bottom gap after the last card.
            VerticalSpacer(R.dimen.zb_dimen_10dp, 0)
        }
    }
}
