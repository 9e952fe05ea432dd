/*
 * Keeps the five arguments of PlanOptionsDropdownMenu and replays that menu when invoked with a
 * composer. The expanded MutableState is held by reference, so opening or closing the menu writes
 * to the same state object its creator reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.zoho.invoice.model.settings.subscription.LicenseDetails

// Restarts the plan menu (PlanOptionsDropdownMenu) with its original arguments on recomposition.
internal class PlanDropdownLambda(
    @JvmField val licenseDetails: LicenseDetails?,
    @JvmField val navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
    @JvmField val expanded: MutableState<Boolean>,
    @JvmField val setSelectedPlanToExplore: SelectPlanToExploreAction,
    @JvmField val onCancelPlanClick: () -> Unit,
    @JvmField val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Built once per holder and closing over the fields, so every invoke runs this same lambda
     * with the same arguments.
     */
    private val content: @Composable () -> Unit = { PlanOptionsDropdownMenu(
        licenseDetails,
        navigateToPlanFeaturesPage,
        expanded,
        setSelectedPlanToExplore,
        onCancelPlanClick) }

    /**
     * Passes the stored changed value with its lowest bit set, not the incoming flags; changed 4
     * becomes 5, and 5 stays 5.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) = (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
