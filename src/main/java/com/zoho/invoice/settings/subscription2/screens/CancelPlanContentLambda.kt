/*
 * Wraps a call to renderCurrentPlan in an object that takes a composer and changed flags, so the
 * current plan view can be drawn again later with the same inputs. The six values the view needs
 * are stored as fields and read by the content lambda. invoke forwards the caller's composer and
 * changed value unchanged.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState

/** Recomposes renderCurrentPlan with the arguments captured at its last call. */
class CancelPlanContentLambda(
    val inAppSubscribeUIState: InAppSubscribeUiState,
    val navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
    val licenseDetails: LicenseDetails?,
    val orgDateFormat: () -> String,
    val setSelectedPlanToExplore: SelectPlanToExploreAction,
    val onCancelPlanClick: () -> Unit,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The arguments are positional, so their order must match renderCurrentPlan's parameters.
     * orgDateFormat is passed on as a function rather than a resolved string.
     */
    private val content: @Composable () -> Unit = {
        renderCurrentPlan(
            inAppSubscribeUIState,
            navigateToPlanFeaturesPage,
            licenseDetails,
            orgDateFormat,
            setSelectedPlanToExplore,
            onCancelPlanClick)
    }

    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, changed)
}
