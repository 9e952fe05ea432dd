/*
 * Holds every argument of SubscriptionDetailsContent plus two change-flag words and, when invoked
 * with a composer, calls that function again with the same stored values. The constructor writes
 * the fields once and afterwards they are only read, so each invoke redraws from the same inputs.
 * Callbacks such as onCancelPlanClick and the state object are kept by reference, so the redrawn
 * content reads and calls the same objects the first composition did.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.stripe.android.uicore.elements.SubscriptionPlanCodeProvider
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState

// Restarts the subscription details content with its original arguments on recomposition.
internal class PlanDetailsLambda(
    @JvmField val inAppSubscribeUIState: InAppSubscribeUiState,
    @JvmField val licenseDetails: LicenseDetails?,
    @JvmField val navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
    @JvmField val isPlanSelectable: Boolean,
    @JvmField val isCancelable: Boolean,
    @JvmField val orgDateFormat: () -> Unit,
    @JvmField val primaryValue: Int,
    @JvmField val orgCurrencyFormat: () -> Unit,
    @JvmField val setSelectedPlanToExplore: SelectPlanToExploreAction,
    @JvmField val onCancelPlanClick: () -> Unit,
    @JvmField val secondaryValue: Int,
    @JvmField val orgMode: String,
    @JvmField val isTrialActive: Boolean,
    @JvmField val getSubscriptionPlanDetails: SubscriptionPlanCodeProvider,
    @JvmField val onRestorePurchaseClick: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val changed1: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Before the call, the stored changed value gets its lowest bit forced on and then goes
     * through updateChangedFlags, and changed1 goes through updateChangedFlags as it is; for
     * example, changed 6 becomes 7 first, and 7 stays 7.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Arguments are positional: isPlanSelectable and isCancelable share a type, as do
        // primaryValue and secondaryValue, so swapping either pair still compiles but routes the
        // wrong value.
        SubscriptionDetailsContent(
            inAppSubscribeUIState,
            licenseDetails,
            navigateToPlanFeaturesPage,
            isPlanSelectable,
            isCancelable,
            orgDateFormat,
            primaryValue,
            orgCurrencyFormat,
            setSelectedPlanToExplore,
            onCancelPlanClick,
            secondaryValue,
            orgMode,
            isTrialActive,
            getSubscriptionPlanDetails,
            onRestorePurchaseClick,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1))
    }
}
