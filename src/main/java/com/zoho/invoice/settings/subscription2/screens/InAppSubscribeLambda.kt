/*
 * Wraps a call to PlanList as composable content, so the plan list can be handed to another
 * composable and drawn later. The UI state, license details and both actions are fixed at
 * construction, and each invoke renders PlanList with those same references.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.runtime.Composable
import androidx.compose.material3.SelectPlanToExploreAction
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState

/**
 * The properties are read-only vals, so showing different details or actions needs a new instance
 * rather than changing this one.
 */
class InAppSubscribeLambda(
    val inAppSubscribeUIState: InAppSubscribeUiState,
    val licenseDetails: LicenseDetails,
    val setSelectedPlanToExplore: SelectPlanToExploreAction,
    val navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
    // Changed flags of the enclosing recompose scope
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // licenseDetails goes to PlanList's details parameter; the other three arguments pass
        // through under their own names.
        PlanList(
            inAppSubscribeUIState = inAppSubscribeUIState,
            details = licenseDetails,
            setSelectedPlanToExplore = setSelectedPlanToExplore,
            navigateToPlanFeaturesPage = navigateToPlanFeaturesPage
        )
    }
}
