/*
 * Renders PlanList as the content of an animated visibility block, using the UI state, license
 * details and both actions fixed when the object is built. The AnimatedVisibilityScope argument is
 * ignored. The caller's composer and changed flags go straight to the captured composable.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState

/** Animated plan list lambda. */
class AnimatedPlanContentLambda(
    val inAppSubscribeUIState: InAppSubscribeUiState,
    val licenseDetails: LicenseDetails?,
    val setSelectedPlanToExplore: SelectPlanToExploreAction,
    val navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * Closes over all four constructor values, so every invocation shows the list for the same
     * state until a new instance is made.
     */
    private val content: @Composable () -> Unit = {
        PlanList(
            inAppSubscribeUIState,
            licenseDetails,
            setSelectedPlanToExplore,
            navigateToPlanFeaturesPage,
        )
    }

    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, changed)
}
