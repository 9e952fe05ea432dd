package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.wn_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.stripe.android.payments.core.authentication.threeds2.a_2
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState

/** Recomposes renderCurrentPlan with the flags captured at its last call. */
class CancelPlanContentLambda(
    val inAppSubscribeUIState: InAppSubscribeUiState,
    val navigateToPlanFeaturesPage: a_2,
    val licenseDetails: LicenseDetails?,
    val orgDateFormat: () -> String,
    val setSelectedPlanToExplore: wn_2,
    val onCancelPlanClick: () -> Unit,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The low bit set on the captured flags forces renderCurrentPlan to recompose; the changed
        // parameter is not used.
        renderCurrentPlan(
            inAppSubscribeUIState,
            navigateToPlanFeaturesPage,
            licenseDetails,
            orgDateFormat,
            setSelectedPlanToExplore,
            onCancelPlanClick,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
