package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.wn_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.stripe.android.payments.core.authentication.threeds2.a_2
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.zsm.R
import subscription.ui.InAppSubscribeUiState

@Composable
fun currentPlanBadge() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.zb_dimen_5dp))
    ) {
        // Only the top-end and bottom-start corners are rounded, so the badge sits flush against
        // the card's top-right corner.
        TextComponents(
            text = stringResource(id = R.string.zb_current_plan),
            textAlign = TextAlign.End,
            textColor = colorResource(id = R.color.text_white),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = dimensionResource(id = R.dimen.zb_dimen_15dp),
                        bottomStart = dimensionResource(id = R.dimen.zb_dimen_15dp),
                        bottomEnd = 0.dp
                    )
                )
                .background(colorResource(id = R.color.zb_current_plan_light_blue))
                .padding(
                    horizontal = dimensionResource(id = R.dimen.zb_dimen_15dp),
                    vertical = dimensionResource(id = R.dimen.zb_dimen_5dp)
                )
        )
    }
}

@Composable
fun planStatusContent(
    inAppSubscribeUIState: InAppSubscribeUiState,
    navigateToPlanFeaturesPage: a_2,
    details: LicenseDetails?,
    isPAgeNeedToSet: Boolean,
    isUserSurvey: Boolean,
    orgDateFormat: () -> String,
    setSelectedPlanToExplore: wn_2,
    onCancelPlanClick: () -> Unit,
    trialDaysLeft: Int,
    planType: Int,
    orgMode: String,
    orgCurrencyFormat: () -> String,
    isCloudInvoiceTSCancelled: Boolean
) {
    // Branch order sets precedence. A test org always shows the in-app content, whatever the plan
    // type. A paid Play Store user comes next, before any planType check. The first matching
    // branch wins, so reordering changes which card appears.
    when {
        orgMode == "test" -> {
            // This literal string is not taken from resources, unlike the other labels.
            TextComponents(text = "This is a test org")
            VerticalSpacer()
            currentPlanBadge()
            inAppSubscriptionContent(
                inAppSubscribeUIState,
                navigateToPlanFeaturesPage,
                details,
                isPAgeNeedToSet,
                isUserSurvey,
                orgDateFormat,
                setSelectedPlanToExplore,
                onCancelPlanClick,
                orgCurrencyFormat
            )
        }

        // The safe call makes a null details fall through to the planType branches.
        details?.paidUser == true && details.platform == "PLAYSTORE" -> {
            currentPlanBadge()
            inAppSubscriptionContent(
                inAppSubscribeUIState,
                navigateToPlanFeaturesPage,
                details,
                isPAgeNeedToSet,
                isUserSurvey,
                orgDateFormat,
                setSelectedPlanToExplore,
                onCancelPlanClick,
                orgCurrencyFormat
            )
        }

        // Types 0 and 6 share the free trial card, which shows trialDaysLeft.
        planType == 0 || planType == 6 -> {
            currentPlanBadge()
            FreeTrialCard(trialDaysLeft)
        }

        planType == 4 -> {
            currentPlanBadge()
            SubscriptionExpiredBanner()
        }

        planType == 2 -> {
            currentPlanBadge()
            TrialExpiredCard()
        }

        // A cancelled subscription shows the free plan even when planType matches none of the
        // listed values.
        isCloudInvoiceTSCancelled || planType == 10 || planType == 12 -> {
            currentPlanBadge()
            renderFreePlan()
        }

        // This is also true when details is null, so renderCurrentPlanCard can receive null. A
        // non-null Play Store user who is not paid and matches no earlier branch renders nothing.
        details?.platform != "PLAYSTORE" -> {
            currentPlanBadge()
            renderCurrentPlanCard(details, orgDateFormat)
        }
    }
}

@Composable
fun subscriptionPlanScreen(
    inAppSubscribeUIState: InAppSubscribeUiState,
    navigateToPlanFeaturesPage: a_2,
    details: LicenseDetails?,
    isPAgeNeedToSet: Boolean,
    isUserSurvey: Boolean,
    orgDateFormat: () -> String,
    setSelectedPlanToExplore: wn_2,
    onCancelPlanClick: () -> Unit,
    trialDaysLeft: Int,
    planType: Int,
    orgMode: String,
    orgCurrencyFormat: () -> String,
    isCloudInvoiceTSCancelled: Boolean
) {
    // The initial value is 1, not 0, so the halved offset is never zero before the column has been
    // measured.
    val height = remember { mutableIntStateOf(1) }
    // The gradient starts horizontally at half of the measured column height
    val brushOffset = height.intValue / 2f
    val customShape = RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_20dp))

    val gradientBrush = Brush.linearGradient(
        colors = listOf(
            colorResource(id = R.color.white),
            colorResource(id = R.color.zb_subscriptions_planbox_gradient)
        ),
        start = Offset(brushOffset, 0f)
    )

    Column(
        modifier = Modifier
            .background(gradientBrush)
            .onGloballyPositioned {
                // The measured height, in pixels, drives the brush start. A column 400 px tall
                // starts the gradient at x = 200. The same height becomes the horizontal offset,
                // not a vertical one.
                height.intValue = it.size.height
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BorderedPlanCard(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.zb_dimen_15dp))
                .fillMaxWidth()
                .heightIn()
                .shadow(
                    elevation = 3.dp,
                    shape = customShape
                ),
            content = {
                planStatusContent(
                    inAppSubscribeUIState,
                    navigateToPlanFeaturesPage,
                    details,
                    isPAgeNeedToSet,
                    isUserSurvey,
                    orgDateFormat,
                    setSelectedPlanToExplore,
                    onCancelPlanClick,
                    trialDaysLeft,
                    planType,
                    orgMode,
                    orgCurrencyFormat,
                    isCloudInvoiceTSCancelled
                )
            },
            paddingRes = R.dimen.zb_dimen_20dp
        )
    }
    // The spacer is outside the gradient column, so it does not take the gradient background and
    // does not add to the measured height.
    VerticalSpacer()
}
