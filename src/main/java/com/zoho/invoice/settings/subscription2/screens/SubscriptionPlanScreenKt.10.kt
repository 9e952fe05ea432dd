package com.zoho.invoice.settings.subscription2.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.wn_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.stripe.android.payments.core.authentication.threeds2.a_2
import com.stripe.android.uicore.elements.y
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.zsm.R

/**
 * Shows a loader while loading, nothing for the two message sources checked below, and the
 * subscription details otherwise.
 */
@Composable
fun SubscriptionPlanContent(
    viewModel: InAppSubscribeViewModel,
    selectedPlanIndex: Int,
    selectedPeriodIndex: Int,
    fetchPlans: Boolean,
    isPlanUpgradeAllowed: Boolean,
    isPlanDowngradeAllowed: Boolean,
    getSubscriptionPlanDetails: y,
    navigateToPlanFeaturesPage: a_2,
    onCancelPlanClick: () -> Unit,
    onRestorePurchaseClick: () -> Unit,
    orgDateFormat: () -> String,
    orgCurrencyFormat: () -> String,
    orgMode: String,
    isFreePlan: Boolean,
    setSelectedPlanToExplore: wn_2,
    getPlanListFromServer: (Context) -> Unit
) {
    // Captured here because the LaunchedEffect block below is not a composable scope and cannot
    // read LocalContext itself.
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Loads the plan list when fetchPlans is set.
    LaunchedEffect(fetchPlans) {
        if (fetchPlans) {
            getPlanListFromServer(context)
        }
    }

    // Recomputed only when uiState changes. Every step is null-safe, so an absent subscription
    // object, data, plan list or an empty currentPlanDetails list all yield null rather than
    // throwing; only the first plan entry is read.
    val planDetails = remember(uiState) {
        uiState.currentSubscriptionObj?.data?.currentPlanDetails?.getOrNull(0)?.licensedetails
    }

    // Loading takes precedence over every other state; while it is set no subscription details
    // render, whatever msgSource holds.
    if (uiState.isLoading) {
        LoadingIndicatorBox(null)
    } else if (!((uiState.msgSource == "purchaseAlreadyAssociated") || (uiState.msgSource == "paymentScopesNotAvailable"))){
        // No details are shown for these message sources.
        SubscriptionDetailsContent(
            uiState,
            planDetails,
            navigateToPlanFeaturesPage,
            isPlanDowngradeAllowed,
            isPlanUpgradeAllowed,
            orgDateFormat,
            selectedPeriodIndex,
            orgCurrencyFormat,
            setSelectedPlanToExplore,
            onCancelPlanClick,
            selectedPlanIndex,
            orgMode,
            isFreePlan,
            getSubscriptionPlanDetails,
            onRestorePurchaseClick
        )
    }
}

@Composable
fun SubscriptionDates(planDetails: LicenseDetails?, orgDateFormat: () -> String) {
    // A missing plan or date falls back to an empty string, so convertDateFormat always receives a
    // non-null input.
    val startDate = planDetails?.first_purchased_date?:""
    // orgDateFormat is a lambda, so the format is read on each recomposition rather than fixed
    // when the composable is first called.
    val firstPurchasedDate = InvoiceDateUtil.convertDateFormat(startDate, orgDateFormat())
    val endDate = planDetails?.nextPaymentDate?:""
    val nextPaymentDate =
        InvoiceDateUtil.convertDateFormat(endDate, orgDateFormat())

    VerticalSpacer()
    Row(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.zb_dimen_5dp)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextComponents.styledText(
                text = stringResource(R.string.zb_subscribed_on),
                modifier = Modifier.padding(
                    end = dimensionResource(R.dimen.zf_size_30dp)
                ),
                color = colorResource(R.color.zb_per_org_per_year),
                fontSize = 15.sp
            )
            VerticalSpacer(R.dimen.dimen_2dp)
            TextComponents.plainText(
                text = firstPurchasedDate,
                fontSize = 16.sp,
                modifier = Modifier.padding(
                    end = dimensionResource(R.dimen.zf_size_30dp)
                )
            )

        }

        // Weight 1f gives this column all width left after the first column, and End alignment
        // pushes the next billing date to the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            TextComponents.styledText(
                text = stringResource(R.string.zb_next_billing_date),
                color = colorResource(R.color.zb_per_org_per_year),
                fontSize = 15.sp
            )
            VerticalSpacer(R.dimen.dimen_2dp)
            TextComponents.plainText(
                text = nextPaymentDate,
                fontSize = 16.sp
            )
        }

    }
}
