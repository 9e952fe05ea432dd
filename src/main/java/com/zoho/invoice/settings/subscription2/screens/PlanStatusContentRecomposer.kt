/*
 * Holds the arguments of one planStatusContent call and replays them each time it is invoked. This
 * lets the same plan status content be drawn again from the stored values alone.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composable
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState

/**
 * Every value is fixed at construction, so showing a different plan, state or flag needs a new
 * instance.
 */
class PlanStatusContentRecomposer(
    val selectedIndex: Int,
    val pageCount: Int,
    // Changed flags of the enclosing recompose scope
    val changedFlags: Int,
    val moreChangedFlags: Int,
    val setSelectedPlanToExplore: SelectPlanToExploreAction,
    val navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
    val licenseDetails: LicenseDetails,
    val inAppSubscribeUIState: InAppSubscribeUiState,
    val orgMode: String,
    val orgDateFormat: () -> Any?,
    val onCancelPlanClick: () -> Unit,
    val orgCurrencyFormat: () -> Any?,
    val isPlanSelected: Boolean,
    val isEnabled: Boolean,
    val isReadOnly: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each stored value is passed by name, unchanged.
        planStatusContent(
            selectedIndex = selectedIndex,
            pageCount = pageCount,
            setSelectedPlanToExplore = setSelectedPlanToExplore,
            navigateToPlanFeaturesPage = navigateToPlanFeaturesPage,
            licenseDetails = licenseDetails,
            inAppSubscribeUIState = inAppSubscribeUIState,
            orgMode = orgMode,
            orgDateFormat = orgDateFormat,
            onCancelPlanClick = onCancelPlanClick,
            orgCurrencyFormat = orgCurrencyFormat,
            isPlanSelected = isPlanSelected,
            isEnabled = isEnabled,
            isReadOnly = isReadOnly
        )
    }
}
