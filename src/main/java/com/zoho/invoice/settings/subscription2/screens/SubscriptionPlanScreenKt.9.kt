package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.stripe.android.payments.core.authentication.threeds2.PlanFeaturesNavigation
import com.stripe.android.uicore.elements.FormFields
import com.zoho.invoice.compose.components.LetterSpacedText
import com.zoho.invoice.compose.components.TextComponent
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.zsm.R
import subscription.ui.InAppSubscribeUiState

@Composable
fun RestoreContent(
    onRestorePurchaseClick: () -> Unit
) {
    // The spacers before and after the column leave room around the divider, and the larger bottom
    // one keeps the link clear of the screen edge when scrolled to the end.
    VerticalSpacer()
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxWidth()
    ) {
        HorizontalDivider()
        VerticalSpacer(R.dimen.zb_dimen_15dp)
        TextComponent(
            stringResource(id = R.string.zb_cant_access_subscription),
            fontSize = 15.sp
        )
        VerticalSpacer(R.dimen.zb_dimen_5dp)
        // Only this text is clickable, not the prompt above it; each tap calls
        // onRestorePurchaseClick once, with no guard against repeated taps.
        TextComponent(
            stringResource(id = R.string.restore_purchase),
            modifier = Modifier.clickable {
                onRestorePurchaseClick()
            },
            textAlign = TextAlign.Start,
            color = colorResource(R.color.action_text_color),
            fontSize = 16.sp,
        )
    }
    VerticalSpacer(R.dimen.zf_size_40dp)
}

@Composable
fun LoadingContent(values: PaddingValues?) {
    // The padding is always zero; the passed values are not applied.
    Box(modifier = Modifier.fillMaxSize().padding(PaddingValues(0.dp)), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
fun SubscriptionContent(
    uiState: InAppSubscribeUiState,
    details: LicenseDetails,
    planFeatures: PlanFeaturesNavigation,
    isCancelable: Boolean,
    isTrialActive: Boolean,
    onSubscribeClick: () -> Unit,
    orgMode: Int,
    onCancelPlanClick: () -> Unit,
    sheetState: SheetState,
    onContactSupportClick: () -> Unit,
    planIndex: Int,
    currentPlanName: String,
    isEligibleForTrial: Boolean,
    formFields: FormFields,
    onRestorePurchaseClick: () -> Unit,
) {

    // One scroll state covers every section below, so the plan screen, banners, plan selection and
    // restore link scroll together as a single page.
    Column(
        Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sections are stacked in call order, top to bottom: current plan, upgrade banners, in-app
        // plan selection, the access-anywhere note, then the restore link last.
        subscriptionPlanScreen(
            planIndex,
            orgMode,
            sheetState,
            planFeatures,
            details,
            uiState,
            currentPlanName,
            onSubscribeClick,
            onContactSupportClick,
            onCancelPlanClick,
            isTrialActive,
            isCancelable,
            isEligibleForTrial,
        )
        showUpgradeTodayBanner(details)
        FreePlanUpgradeBanner(details)
        // The same sheetState and planFeatures passed to the plan screen above are reused here, so
        // both sections act on one bottom sheet.
        InAppPlanSelection(uiState, details, sheetState, formFields, planFeatures)
        showAccessPlanAnywhere()
        RestoreContent(onRestorePurchaseClick)
    }
}

@Composable
fun SubscriptionExpired() {
    Column(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.zb_dimen_20dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A Spacer with padding on every side takes up twice the 8dp size in height before the
        // card.
        Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.zf_size_8dp)))
        // Border, then background, then padding: the gradient fills the bordered area and the
        // padding only insets the text. The background is not clipped to the rounded shape, so its
        // corners stay square inside the rounded border.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    dimensionResource(id = R.dimen.dp1),
                    color = colorResource(R.color.getting_started_border_stroke_color),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_8dp))
                )
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            colorResource(R.color.zb_subscriptions_currentplan_bg_gradient),
                            colorResource(R.color.white)
                        )
                    )
                )
                .padding(dimensionResource(id = R.dimen.zb_dimen_15dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The heading uses letter spacing to set it apart from the message body below it.
                LetterSpacedText(
                    stringResource(R.string.zb_subscription_expired_text),
                    color = colorResource(R.color.zb_subscriptions_freetouse_text_color),
                    fontSize = 20.sp,
                    letterSpacing = 1.5.sp
                )
                VerticalSpacer(R.dimen.zb_dimen_10dp)
                TextComponent(
                    stringResource(R.string.zb_subscription_expired_message),
                    textAlign = TextAlign.Start,
                    fontSize = 16.sp
                )
            }
        }
    }
}
