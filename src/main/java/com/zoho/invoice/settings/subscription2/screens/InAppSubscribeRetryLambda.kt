/*
 * Has the same properties and body as InAppSubscribeLambda: it wraps PlanList as composable
 * content with the state, details and actions captured at construction. A change to PlanList's
 * parameters has to be made in both classes.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composable
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState

class InAppSubscribeRetryLambda(
    val inAppSubscribeUIState: InAppSubscribeUiState,
    val licenseDetails: LicenseDetails,
    val setSelectedPlanToExplore: SelectPlanToExploreAction,
    val navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
    // Changed flags of the enclosing recompose scope
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Renders the same PlanList as InAppSubscribeLambda, with licenseDetails given as details
        // and the other arguments unchanged.
        PlanList(
            inAppSubscribeUIState = inAppSubscribeUIState,
            details = licenseDetails,
            setSelectedPlanToExplore = setSelectedPlanToExplore,
            navigateToPlanFeaturesPage = navigateToPlanFeaturesPage
        )
    }
}
