/*
 * Wraps a call to PlanDetailsCard in a class whose composable invoke operator passes the five
 * constructor values through unchanged. A plan card can then be stored and passed around as an
 * object, and drawn later by invoking it inside a composition.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composable
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import subscription.ui.InAppSubscribeUiState
import subscription.ui.PlanDetailsUiState

class PaidPlanItemLambda(
    val inAppSubscribeUIState: InAppSubscribeUiState,
    val planDetails: PlanDetailsUiState,
    val planName: String,
    val setSelectedPlanToExplore: SelectPlanToExploreAction,
    val navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions
) {
    @Composable
    operator fun invoke() {
        PlanDetailsCard(
            inAppSubscribeUIState,
            planDetails,
            planName,
            setSelectedPlanToExplore,
            navigateToPlanFeaturesPage
        )
    }
}
