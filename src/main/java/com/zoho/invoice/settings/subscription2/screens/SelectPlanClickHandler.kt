/*
 * Click callback for a plan card: invoking it first saves the plan's id as the plan to explore, or
 * an empty string when the id is null, then opens the plan features page.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.SelectPlanToExploreAction
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import subscription.ui.PlanDetailsUiState

class SelectPlanClickHandler(
    val setSelectedPlanToExplore: SelectPlanToExploreAction,
    val planDetails: PlanDetailsUiState,
    val navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions
) : () -> Unit {
    override fun invoke() {
        setSelectedPlanToExplore(planDetails.planId?:"")
        navigateToPlanFeaturesPage()
    }
}
