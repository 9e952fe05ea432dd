package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.wn_2
import androidx.compose.runtime.Composer
import com.stripe.android.payments.core.authentication.threeds2.a_2
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState

/** Animated plan list lambda. */
class AnimatedPlanContentLambda(
    val inAppSubscribeUIState: InAppSubscribeUiState,
    val licenseDetails: LicenseDetails?,
    val setSelectedPlanToExplore: wn_2,
    val navigateToPlanFeaturesPage: a_2,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Fixed flags are passed and the incoming changed value is ignored, so PlanList decides on
        // its own whether to skip.
        PlanList(
            inAppSubscribeUIState,
            licenseDetails,
            setSelectedPlanToExplore,
            navigateToPlanFeaturesPage,
            composer,
            72,
        )
    }
}
