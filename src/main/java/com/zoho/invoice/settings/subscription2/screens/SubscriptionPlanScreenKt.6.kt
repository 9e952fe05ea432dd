package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.wn_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.stripe.android.payments.core.authentication.threeds2.a_2
import com.stripe.android.uicore.elements.y
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.util.StringUtils
import subscription.ui.InAppSubscribeUiState

// in-app plan selection screen
// users who are not paid see the plan list; otherwise, when plan details exist and the
// subscription platform is empty or Play Store, the explore toggle and animated plan content are shown
@Composable
fun InAppPlanSelection(
    inAppSubscribeUIState: InAppSubscribeUiState,
    licenseDetails: LicenseDetails?,
    setSelectedPlanToExplore: wn_2,
    getSubscriptionPlanDetails: y,
    navigateToPlanFeaturesPage: a_2
) {
    // Nothing is drawn until the plan map exists, so a null list leaves the screen empty.
    val planDetailsUIStateList = inAppSubscribeUIState.planDetailsUiStateList ?: return

    // Key of the first entry whose plans include the license's plan code with a valid id, or -1
    // when none matches, including when licenseDetails is null.
    val activePlanIndex =
        planDetailsUIStateList.entries.firstOrNull { (_, planDetailsList) ->
            val selectedPlanDetails = planDetailsList.firstOrNull { plan ->
                plan.planId == licenseDetails?.planCode
            }
            selectedPlanDetails?.planId?.let { StringUtils.isValidString(it) } == true
        }?.key ?: -1

    // True when some entry sits past the active one; with a -1 index this holds whenever the map
    // has any entry, e.g. 3 entries and index 1 gives 2 > 1.
    val hasExplorePlans = planDetailsUIStateList.entries.size - 1 > activePlanIndex

    // A null licenseDetails skips this branch and falls through to the plan-details check.
    if (licenseDetails != null && !licenseDetails.paidUser) {
        // Plan list view: user who is not paid
        PlanList(
            inAppSubscribeUIState = inAppSubscribeUIState,
            licenseDetails = licenseDetails,
            setSelectedPlanToExplore = setSelectedPlanToExplore,
            navigateToPlanFeaturesPage = navigateToPlanFeaturesPage
        )
    } else if (StringUtils.isNotNullOrEmpty(getSubscriptionPlanDetails.invoke())) {
        // get platform info
        val subscriptionPlatform = licenseDetails?.platform

        // Other platforms render nothing here, so purchases made elsewhere get no in-app plan
        // list.
        if (subscriptionPlatform.isNullOrEmpty() || licenseDetails?.platform == "PLAYSTORE") {
            // boolean state
            val showFreePlan = rememberSaveable { mutableStateOf(false) }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // show hide free plan toggle
                if (hasExplorePlans) {
                    // The toggle only flips the saved flag; rememberSaveable keeps its value
                    // across configuration changes.
                    ExplorePlansToggle(
                        showFreePlan.value,
                        {
                            // While showFreePlan is true, the plan list below is hidden.
                            showFreePlan.value = !showFreePlan.value
                        }
                    )
                }

                // animated plan content
                AnimatedVisibility(
                    visible = showFreePlan.value.not(),
                    enter = expandVertically(
                        expandFrom = Alignment.Top
                    ) + fadeIn(),
                    exit = shrinkVertically(
                        shrinkTowards = Alignment.Top
                    ) + fadeOut()
                ) {
                    // Same list as the unpaid branch, but collapsed or expanded from the top when
                    // the toggle changes.
                    PlanList(
                        inAppSubscribeUIState = inAppSubscribeUIState,
                        licenseDetails = licenseDetails,
                        setSelectedPlanToExplore = setSelectedPlanToExplore,
                        navigateToPlanFeaturesPage = navigateToPlanFeaturesPage
                    )
                }
            }
        }
    }
}
