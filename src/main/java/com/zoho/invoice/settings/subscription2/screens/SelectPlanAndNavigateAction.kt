/*
 * Click handler that marks the license's plan as the one to explore and then opens the plan
 * features page. PlanDropdownMenuContent uses it for the switch to yearly item.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.SelectPlanToExploreAction
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.zoho.invoice.model.settings.subscription.LicenseDetails

/** Click action for selecting plan and navigating to features page. */
class SelectPlanAndNavigateAction(
    val setSelectedPlanToExplore: SelectPlanToExploreAction,
    val licenseDetails: LicenseDetails,
    val navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
) : () -> Unit {
    override fun invoke() {
        // A null planCode is sent as an empty string. The selection is made before navigation.
        setSelectedPlanToExplore.invoke(licenseDetails.planCode ?: "")
        navigateToPlanFeaturesPage.invoke()
    }
}
