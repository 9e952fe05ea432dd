package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.d8_2
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.od_2
import androidx.compose.material3.wn_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.stripe.android.payments.core.authentication.threeds2.a_2
import com.zoho.invoice.model.settings.subscription.LicenseDetails

/** Dropdown menu content for plan management. */
class PlanDropdownMenuContent(
    val onClick: () -> Unit,
    val showMenu: MutableState<Boolean>,
    val licenseDetails: LicenseDetails?,
    val setSelectedPlanToExplore: wn_2,
    val navigateToPlanFeaturesPage: a_2,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when the composer allows it and the masked bits report unchanged arguments.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DropdownMenuItem(
                SubscriptionComposableSingletons.planFeaturesItemText,
                od_2(1, showMenu, setSelectedPlanToExplore, licenseDetails, navigateToPlanFeaturesPage),
                null,
                SubscriptionComposableSingletons.planFeaturesItemIcon,
                null,
                false,
                null,
                null,
                null,
                composer,
                3078,
                500,
            )
            // The click handler is remembered and rebuilt only when its inputs change.
            composer.startReplaceGroup(1865536630)
            // The handler is rebuilt when onClick or showMenu changes, so a stale click target is
            // never kept.
            val invalid = composer.changed(onClick) or composer.changed(showMenu)
            var menuAction = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing has been remembered yet.
            if (invalid || menuAction === Composer.Empty) {
                menuAction = d8_2(1, onClick, showMenu)
                composer.updateRememberedValue(menuAction)
            }
            // The start and end replace-group calls must stay paired around the remembered
            // handler, or the slot table goes out of step.
            composer.endReplaceGroup()
            DropdownMenuItem(
                SubscriptionComposableSingletons.menuActionItemText,
                menuAction as () -> Unit,
                null,
                SubscriptionComposableSingletons.menuActionItemIcon,
                null,
                false,
                null,
                null,
                null,
                composer,
                3078,
                500,
            )
            // The extra item shows only for a "MONT" pay period; a null licence or pay period
            // hides it.
            val shouldShowYearlyPlan = licenseDetails?.payPeriod?.equals("MONT") == true
            // The repeated null check lets licenseDetails be passed as non-null to the action.
            if (shouldShowYearlyPlan && licenseDetails != null) {
                DropdownMenuItem(
                    SubscriptionComposableSingletons.monthlyPlanItemText,
                    SelectPlanAndNavigateAction(setSelectedPlanToExplore, licenseDetails, navigateToPlanFeaturesPage),
                    null,
                    SubscriptionComposableSingletons.monthlyPlanItemIcon,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    3078,
                    500,
                )
            }
        }
    }
}
