package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.runtime.MutableState
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState
import subscription.ui.PlanDetailsUiState

/**
 *
 * coroutine to set the value of current plan details ui state
 * @param inAppSubscribeUIState:[InAppSubscribeUiState]
 * @param currentSubscriptionObj: [LicenseDetails]
 * @param currentPlanDetailsUIState: MutableState of [PlanDetailsUiState]
 */

fun paidPlanLayoutCoroutine(inAppSubscribeUIState: InAppSubscribeUiState, currentSubscriptionObj: LicenseDetails?, currentPlanDetailsUIState: MutableState<PlanDetailsUiState>) {
    // Every group is scanned with no early exit, so if several groups hold a plan whose id matches
    // the plan code, the match in the last group wins.
    inAppSubscribeUIState.planDetailsUiStateList?.entries?.forEach { (_, plans) ->
        val planDetails = plans.find { it.planId == currentSubscriptionObj?.planCode }
        // When nothing matches, or the plan code is null, the state keeps its previous value.
        planDetails?.let { currentPlanDetailsUIState.value = it }
    }
    // Loading is cleared even when no plan matched or the plan list is null.
    inAppSubscribeUIState.isLoading = false
}
