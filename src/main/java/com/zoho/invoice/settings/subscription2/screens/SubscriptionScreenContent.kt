/*
 * Holds the arguments for subscriptionPlanScreen and calls it when invoked, turning the
 * subscription plan screen into a composable function object that can be handed on as content. The
 * stored values are fixed at construction, so a change in any of them reaches the screen only
 * through a new instance.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composable
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState

class SubscriptionScreenContent(
    private val screenWidth: Int,
    private val screenHeight: Int,
    private val changedFlags: Int,
    private val currentChangedFlags: Int,
    private val setSelectedPlanToExplore: SelectPlanToExploreAction,
    private val navigateToPlanFeatures: GettingStartedAndSubscribeActions,
    private val licenseDetails: LicenseDetails?,
    private val uiState: InAppSubscribeUiState,
    private val orgMode: String,
    private val orgDateFormat: () -> Unit,
    private val onCancelPlanClick: () -> Unit,
    private val orgCurrencyFormat: () -> Unit,
    private val isYearly: Boolean,
    private val isFreeTrial: Boolean,
    private val isCompact: Boolean
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // screenWidth and screenHeight are forwarded as plain Ints, so the screen sees the size
        // captured when this object was built.
        subscriptionPlanScreen(
            screenWidth = screenWidth,
            screenHeight = screenHeight,
            setSelectedPlanToExplore = setSelectedPlanToExplore,
            navigateToPlanFeaturesPage = navigateToPlanFeatures,
            licenseDetails = licenseDetails,
            inAppSubscribeUIState = uiState,
            orgMode = orgMode,
            orgDateFormat = orgDateFormat,
            onCancelPlanClick = onCancelPlanClick,
            orgCurrencyFormat = orgCurrencyFormat,
            isYearly = isYearly,
            isFreeTrial = isFreeTrial,
            isCompact = isCompact
        )
    }
}
