package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.wn_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.stripe.android.payments.core.authentication.threeds2.a_2
import com.stripe.android.uicore.elements.y
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState

/** Recomposes InAppPlanSelection with the flags captured at its last call. */
class InAppSubscribeContentWrapper(
    val inAppSubscribeUIState: InAppSubscribeUiState,
    val licenseDetails: LicenseDetails?,
    val setSelectedPlanToExplore: wn_2,
    val getSubscriptionPlanDetails: y,
    val navigateToPlanFeaturesPage: a_2,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Same as the content lambda: the low bit set on the captured flags forces recomposition
        // and changed is ignored.
        InAppPlanSelection(
            inAppSubscribeUIState,
            licenseDetails,
            setSelectedPlanToExplore,
            getSubscriptionPlanDetails,
            navigateToPlanFeaturesPage,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
