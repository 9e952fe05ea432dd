@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.wn_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.stripe.android.payments.core.authentication.threeds2.a_2
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState

// Restarts the paid plan layout with its original arguments on recomposition.
internal class SubscriptionPlanScreenLambda(
    @JvmField val inAppSubscribeUIState: InAppSubscribeUiState,
    @JvmField val navigateToPlanFeaturesPage: a_2,
    @JvmField val licenseDetails: LicenseDetails?,
    @JvmField val isPlanSelectable: Boolean,
    @JvmField val isCancelable: Boolean,
    @JvmField val orgDateFormat: () -> Unit,
    @JvmField val setSelectedPlanToExplore: wn_2,
    @JvmField val onCancelPlanClick: () -> Unit,
    @JvmField val orgCurrencyFormat: () -> Unit,
    @JvmField val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored; the restart always replays the argument flags captured when
     * the group was first composed.
     */
    override fun invoke(composer: Composer, flags: Int) {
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
            orgCurrencyFormat,
            composer,
            updateChangedFlags(changed or 1))
    }
}
