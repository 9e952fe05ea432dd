/*
 * Holds the state, the license details and the three actions that InAppPlanSelection needs, and
 * draws that selection whenever a composer invokes it. The content lambda closes over the fields.
 * invoke casts it to its (Composer, Int) form, so the caller's composer and changed flags reach
 * the plan selection directly.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.stripe.android.uicore.elements.SubscriptionPlanCodeProvider
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState

/** Recomposes InAppPlanSelection with the arguments captured at its last call. */
class InAppSubscribeContentLambda(
    val inAppSubscribeUIState: InAppSubscribeUiState,
    val licenseDetails: LicenseDetails?,
    val setSelectedPlanToExplore: SelectPlanToExploreAction,
    val getSubscriptionPlanDetails: SubscriptionPlanCodeProvider,
    val navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The arguments are positional, so their order must match InAppPlanSelection's parameter list.
     */
    private val content: @Composable () -> Unit = {
        InAppPlanSelection(
            inAppSubscribeUIState,
            licenseDetails,
            setSelectedPlanToExplore,
            getSubscriptionPlanDetails,
            navigateToPlanFeaturesPage)
    }

    /**
     * The changed value is passed as received, with no bit set here, so whether the call is
     * skipped depends only on the caller's flags.
     */
    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, changed)
}
