@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState

// Restarts the paid plan layout with its original arguments on recomposition.
internal class SubscriptionPlanScreenLambda(
    @JvmField val inAppSubscribeUIState: InAppSubscribeUiState,
    @JvmField val navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
    @JvmField val licenseDetails: LicenseDetails?,
    @JvmField val isPlanSelectable: Boolean,
    @JvmField val isCancelable: Boolean,
    @JvmField val orgDateFormat: () -> String,
    @JvmField val setSelectedPlanToExplore: SelectPlanToExploreAction,
    @JvmField val onCancelPlanClick: () -> Unit,
    @JvmField val orgCurrencyFormat: () -> String,
    @JvmField val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The restart draws the layout again with the arguments captured when the group was first
     * composed.
     */
    private val content: @Composable () -> Unit = {
        // Arguments must stay in the exact order PaidPlanLayout declares them, since the captured
        // change bits map to parameter positions.
        PaidPlanLayout(
            inAppSubscribeUIState,
            navigateToPlanFeaturesPage,
            licenseDetails,
            isPlanSelectable,
            isCancelable,
            orgDateFormat,
            setSelectedPlanToExplore,
            onCancelPlanClick,
            orgCurrencyFormat)
    }

    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(composer: Composer, flags: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, flags)
}
