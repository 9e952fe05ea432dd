/*
 * Re-runs one of two composables with a supplied Composer. Kind 0 draws the
 * AddOrEditTransporterFragment's TransporterScreen, and any other kind draws FreePlanUpgradeBanner
 * for the captured LicenseDetails. Either way the incoming Int is ignored, and the captured
 * changed bits go through updateChangedFlags with bit 0 set.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.settings.subscription2.screens.FreePlanUpgradeBanner

class RecomposeWrapper(
    private val receiver: Any,
    private val changedBits: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> (receiver as AddOrEditTransporterFragment)
                .TransporterScreen(composer, RecomposeScopeImplKt.updateChangedFlags(changedBits or 0x1))
            else -> FreePlanUpgradeBanner(
                receiver as LicenseDetails,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedBits or 1)
            )
        }
    }
}
