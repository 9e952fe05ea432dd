package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.wn_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.stripe.android.payments.core.authentication.threeds2.a_2
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import subscription.ui.InAppSubscribeUiState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@Composable
fun renderFreePlan() {
    Column(
        modifier = Modifier.padding(dimensionResource(com.zoho.zsm.R.dimen.zb_dimen_20dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Adds vertical space above the card through padding on an empty spacer, 8dp on each side.
        Spacer(modifier = Modifier.padding(dimensionResource(com.zoho.zsm.R.dimen.zf_size_8dp)))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = dimensionResource(com.zoho.zsm.R.dimen.dp1),
                    color = colorResource(id = com.zoho.zsm.R.color.getting_started_border_stroke_color),
                    shape = RoundedCornerShape(dimensionResource(com.zoho.zsm.R.dimen.zf_size_8dp))
                )
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            colorResource(id = com.zoho.zsm.R.color.zb_subscriptions_currentplan_bg_gradient),
                            colorResource(id = com.zoho.zsm.R.color.white)
                        )
                    )
                )
                .padding(
                    dimensionResource(com.zoho.zsm.R.dimen.zb_dimen_15dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextComponents.TitleText(
                    text = stringResource(R.string.zb_free_plan),
                    textColor = colorResource(id = com.zoho.zsm.R.color.zb_subscriptions_freetouse_text_color),
                    fontSize = 20.sp,
                    letterSpacing = 1.5.sp
                )
                VerticalSpacer.Space(com.zoho.zsm.R.dimen.zb_dimen_10dp, 0)
                TextComponents.BodyText(
                    text = stringResource(R.string.zb_free_plan_usage),
                    textAlign = TextAlign.Start,
                    fontSize = 16.sp,
                )
            }
        }
    }
}

@Composable
fun renderCurrentPlan(
    inAppSubscribeUIState: InAppSubscribeUiState,
    navigateToPlanFeaturesPage: a_2,
    details: LicenseDetails?,
    orgDateFormat: () -> String,
    setSelectedPlanToExplore: wn_2,
    onCancelPlanClick: () -> Unit
) {
    val originalFormat = orgDateFormat()
    // A null license or a missing next payment date is passed on as an empty string, which leaves
    // the day count blank below.
    val date = InvoiceDateUtil.convertDateFormat(details?.nextPaymentDate ?: "", originalFormat)
    var diff: Long = 0
    // Days left until the next payment; stays empty when no date is available
    var diffDays: Any = ""
    // Skipping this block when no date is available keeps diff at zero and the text argument
    // empty.
    if (StringUtils.isNotEmpty(date))
    {
        // The converted date is parsed with the same org format it was converted into; parsing
        // with any other pattern would fail or misread the day.
        val dateFormat = SimpleDateFormat(orgDateFormat(), InvoiceDateUtil.getUserLocale())
        val startDate: Date? = if (date != null) dateFormat.parse(date) else null
        val endDate = Date()
        // A missing parsed date falls back to now, so the difference becomes zero rather than
        // failing. A payment date already past gives a negative value.
        diff = (startDate?.time ?: endDate.time) - endDate.time
        // toDays truncates toward zero, so 36 hours ahead shows 1 day, and anything under 24
        // hours, ahead or just past, shows 0.
        diffDays = TimeUnit.MILLISECONDS.toDays(diff)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.zb_divider_bg),
                shape = RoundedCornerShape(
                    bottomEnd = dimensionResource(R.dimen.zb_dimen_20dp),
                    bottomStart = dimensionResource(R.dimen.zb_dimen_20dp)
                )
            )
            .padding(
                vertical = dimensionResource(com.zoho.zsm.R.dimen.zb_dimen_5dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Remembered inside this Box so the menu's open state survives recomposition; it is only
        // set true here, and closing is left to showPlanMenu through the shared state.
        val planMenuState = remember {
            mutableStateOf(false)
        }
        TextComponents.BodyText(
            text = stringResource(R.string.zb_expires_in, diffDays),
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(com.zoho.zsm.R.dimen.zb_dimen_20dp)
                )
                .align(Alignment.CenterStart),
            textColor = colorResource(id = com.zoho.zsm.R.color.zb_per_org_per_year)
        )
        // The plan menu is offered only when the first current plan's license platform is exactly
        // "PLAYSTORE"; a missing subscription, empty data or null field at any step of the chain
        // hides the icon. An empty plan list would make get(0) throw instead.
        if (inAppSubscribeUIState.currentSubscriptionObj?.data?.currentPlanDetails?.get(0)?.licensedetails?.platform == "PLAYSTORE") {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(
                        horizontal = dimensionResource(com.zoho.zsm.R.dimen.zb_dimen_15dp),
                        vertical = dimensionResource(com.zoho.zsm.R.dimen.zb_dimen_5dp)
                    )
                    .clip(shape = RoundedCornerShape(dimensionResource(com.zoho.zsm.R.dimen.zb_dimen_5dp)))
                    .clickable(
                        onClick = {
                            planMenuState.value = true
                        },

                        ),
                contentAlignment = Alignment.TopStart
            ) {
                IconComponents.DrawableIcon(
                    drawableId = com.zoho.zsm.R.drawable.ic_zb_horizontal_more_action,
                    modifier = Modifier
                        .background(
                            color = colorResource(com.zoho.zsm.R.color.white),
                            shape = RoundedCornerShape(dimensionResource(com.zoho.zsm.R.dimen.zb_dimen_5dp))
                        )
                        .padding(
                            all = dimensionResource(com.zoho.zsm.R.dimen.zb_dimen_10dp),
                        ),
                )
                // The menu is composed only while the state is true, so clearing it from inside
                // the menu removes it.
                if (planMenuState.value) {
                    showPlanMenu(
                        details,
                        navigateToPlanFeaturesPage,
                        planMenuState,
                        setSelectedPlanToExplore,
                        onCancelPlanClick
                    )
                }

            }
        }
    }
}
