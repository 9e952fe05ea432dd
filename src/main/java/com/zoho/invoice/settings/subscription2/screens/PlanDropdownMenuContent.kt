package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.zoho.invoice.model.settings.subscription.LicenseDetails

/** Dropdown menu content for plan management. */
class PlanDropdownMenuContent(
    val onClick: () -> Unit,
    val showMenu: MutableState<Boolean>,
    val licenseDetails: LicenseDetails?,
    val setSelectedPlanToExplore: SelectPlanToExploreAction,
    val navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The benefits item closes the menu and opens the features page of the current plan.
        DropdownMenuItem(
            text = SubscriptionComposableSingletons.viewBenefitsTextLambda,
            onClick = {
                showMenu.value = false
                setSelectedPlanToExplore(licenseDetails?.planCode ?: "")
                navigateToPlanFeaturesPage()
            },
            leadingIcon = SubscriptionComposableSingletons.viewBenefitsIconLambda,
        )
        // The click handler is remembered and rebuilt only when its inputs change.
        // The handler is rebuilt when onClick or showMenu changes, so a stale click target is
        // never kept.
        val menuAction = remember(onClick, showMenu) {
            {
                showMenu.value = false
                onClick()
            }
        }
        DropdownMenuItem(
            text = SubscriptionComposableSingletons.cancelSubscriptionLambda,
            onClick = menuAction,
            leadingIcon = SubscriptionComposableSingletons.settingsIconAltLambda,
        )
        // The extra item shows only for a "MONT" pay period; a null licence or pay period
        // hides it.
        val shouldShowYearlyPlan = licenseDetails?.payPeriod?.equals("MONT") == true
        // The repeated null check lets licenseDetails be passed as non-null to the action.
        if (shouldShowYearlyPlan && licenseDetails != null) {
            DropdownMenuItem(
                text = SubscriptionComposableSingletons.switchToYearlyTextLambda,
                onClick = SelectPlanAndNavigateAction(setSelectedPlanToExplore, licenseDetails, navigateToPlanFeaturesPage),
                leadingIcon = SubscriptionComposableSingletons.switchToYearlyIconLambda,
            )
        }
    }
}
