/*
 * Builds the subscription settings screen in Jetpack Compose from the in-app subscribe view model
 * state and the license details. SubscriptionPlanContent collects the view model state and can ask
 * for the plan list. It then shows a progress spinner or SubscriptionContent, which stacks the
 * plan card, upgrade banners, the in-app plan list, an info banner and the restore link in one
 * scrolling column. Inside the plan card, planStatusContent picks one status view from the org
 * mode, the license platform and the plan type, and PaidPlanLayout adds price, dates and a menu
 * strip. State stays local to each composable: remembered flags open the dropdown menus and are
 * passed to them as MutableState, so dismissing a menu writes back to its owner, while the plan
 * card stores its measured height to position its gradient.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.zsm.R
import dimens.DimensionResolver
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import subscription.ui.InAppSubscribeUiState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import androidx.compose.material3.DropdownMenu
import com.zoho.zsm.BuildConfig
import com.zoho.invoice.compose.components.TextComponents.LabelText
import com.zoho.invoice.compose.components.TextComponents.TitleText
import com.zoho.invoice.compose.components.TextComponents.ValueText
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.saveable.rememberSaveable
import com.stripe.android.uicore.elements.SubscriptionPlanCodeProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.draw.rotate
import com.zoho.invoice.compose.components.TextComponents.BodyText
import com.zoho.finance.core.ui.components.IconImage
import subscription.ui.PlanDetailsUiState
import androidx.compose.material3.Card
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.compose.components.ComponentText

/**
 * Lays out one icon-over-text cell that takes an equal share of a row. The RowScope is passed in
 * as a plain argument, so weight(1f) gives each such cell in the same row the same width; for
 * example, three cells each get a third. The icon sits in a padded box above a small spacer and
 * the text.
 */
@Composable
fun showIconWithText(rowScope: RowScope, icon: Int, text: String) {
    // with(rowScope) brings the Row-only weight modifier into scope, since this function is not
    // declared as a RowScope extension.
    with(rowScope) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_10dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // The icon is constrained to the 30dp size resource.
                IconComponents.DrawableIcon(icon, modifier = Modifier.size(dimensionResource(R.dimen.zf_size_30dp)))
            }
            VerticalSpacer(R.dimen.zb_dimen_5dp)
            TextComponents.Text(text, modifier = Modifier)
        }
    }
}

/**
 * Draws an info banner with an icon and the access-plan-anywhere message on a rounded tinted
 * background. Padding comes before background in the chain, so the 15dp outer margin stays outside
 * the tint and only the inner area is coloured.
 */
@Composable
fun showAccessPlanAnywhere() {
    Row(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.zb_dimen_15dp))
            .background(
                color = Color(0xFFF3F5FF),
                shape = RoundedCornerShape(
                    dimensionResource(
                        R.dimen.zb_dimen_10dp
                    )
                )
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The inner row adds 15dp of horizontal padding inside the tint, so the icon and text keep
        // clear of its rounded edges.
        Row(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 17dp top padding moves the icon down toward the text, which itself starts 15dp
            // below the banner top because of its vertical padding.
            IconComponents.DrawableIcon(
                drawableId = R.drawable.zb_new_info_icon,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_17dp))
            )
            VerticalSpacer()
            TextComponents.Text(
                text = stringResource(R.string.zb_access_plan_anywhere),
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_15dp)),
                textAlign = TextAlign.Start,
                color = Color.Black,
                fontSize = DimensionResolver.sp(R.dimen.zf_size_20sp)
            )
        }
    }
}

/**
 * Emits nothing unless license details are known and the user is not paid, so a null
 * licenseDetails hides the banner just as a paid one does. When shown, it is a label centred
 * between two design icons, with 5dp spacers above and below.
 */
@Composable
fun showUpgradeTodayBanner(licenseDetails: LicenseDetails?) {
    if (licenseDetails != null && !licenseDetails.paidUser) {
        VerticalSpacer(R.dimen.zb_dimen_5dp)
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the inner row fill the outer row's width, so Arrangement.Center can
            // centre the icon-label-icon group horizontally.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconComponents.DrawableIcon(
                    drawableId = R.drawable.upgrade_today_left_design_icon,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                VerticalSpacer(R.dimen.zf_size_8dp)
                // The label resource is uppercased in code with the default locale, so the
                // displayed text is uppercase whatever case the resource uses, and its letters are
                // spaced 2sp apart.
                TextComponents.LabelText(text = stringResource(R.string.zb_upgrade_today).uppercase(), color = colorResource(R.color.zb_subscriptions_freetouse_text_color), letterSpacing = 2.sp)
                VerticalSpacer(R.dimen.zf_size_8dp)
                IconComponents.DrawableIcon(
                    drawableId = R.drawable.upgrade_today_right_design_icon,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
        }
        VerticalSpacer(R.dimen.zb_dimen_5dp)
    }
}

/**
 * Shows a circular white contact-support icon button tinted black. The modifier order matters:
 * clip comes first, so the background and the press ripple are circular, and clickable comes
 * before padding, so the 10dp padding is part of the tappable area.
 */
@Composable
fun showContactSupportButton(onContactSupportClick: () -> Unit) {
    IconComponents.DrawableIcon(
        drawableId = R.drawable.zb_new_contact_support,
        modifier = Modifier
            .clip(CircleShape)
            .background(colorResource(R.color.white))
            .clickable { onContactSupportClick.invoke() }
            .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
        tint = ColorFilter.tint(colorResource(R.color.black))
    )
    VerticalSpacer(R.dimen.zb_dimen_5dp)
}

/**
 * Pins a current-plan pill to the top-end corner of a full-width box. Its shape rounds only the
 * top-end and bottom-start corners by 15dp. clip runs before background, so the tint takes that
 * shape, and padding comes after, so the text sits inside the tint.
 */
@Composable
fun currentPlanBadge() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.zb_dimen_5dp))
    ) {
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

/**
 * Chooses one status view for the plan card. The when branches are tried from top to bottom and
 * the first match wins, so their order decides precedence. A test org, or a paid user on
 * PLAYSTORE, gets the paid layout whatever the planType is. The remaining checks read planType and
 * the cancelled flag, and the last branch catches any platform other than PLAYSTORE. Example: an
 * unpaid user with platform PLAYSTORE, planType 3 and no cancellation matches no branch, and the
 * card body stays empty.
 */
@Composable
fun planStatusContent(
    inAppSubscribeUIState: InAppSubscribeUiState,
    navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
    details: LicenseDetails?,
    isPAgeNeedToSet: Boolean,
    isUserSurvey: Boolean,
    orgDateFormat: () -> String,
    setSelectedPlanToExplore: SelectPlanToExploreAction,
    onCancelPlanClick: () -> Unit,
    trialDaysLeft: Int,
    planType: Int,
    orgMode: String,
    orgCurrencyFormat: () -> String,
    isCloudInvoiceTSCancelled: Boolean
) {
    when {
        // Matches only the exact lowercase string "test". This branch also shows a fixed literal
        // line above the badge before reusing the paid layout.
        orgMode == "test" -> {
            TextComponents(text = "This is a test org")
            VerticalSpacer()
            currentPlanBadge()
            // isPAgeNeedToSet and isUserSurvey land in PaidPlanLayout's isCancelable and isPaid
            // parameters, which together form the key of its loading effect. trialDaysLeft and
            // planType are not passed on.
            PaidPlanLayout(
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

        // paidUser == true is false for null details. Once it holds, Kotlin smart-casts details to
        // non-null, so details.platform needs no safe call.
        details?.paidUser == true && details.platform == "PLAYSTORE" -> {
            currentPlanBadge()
            PaidPlanLayout(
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

        // Plan types 0 and 6 both show the free trial card with the day count passed in by the
        // caller; the count is not recomputed here.
        planType == 0 || planType == 6 -> {
            currentPlanBadge()
            FreeTrialCard(trialDaysLeft)
        }

        planType == 4 -> {
            currentPlanBadge()
            SubscriptionExpired()
        }

        planType == 2 -> {
            currentPlanBadge()
            TrialExpiredCard()
        }

        // This check comes before the platform fallback below. A cancelled org with a
        // non-PLAYSTORE license therefore gets the free plan card instead of the plan details,
        // unless an earlier branch has already matched.
        isCloudInvoiceTSCancelled || planType == 10 || planType == 12 -> {
            currentPlanBadge()
            renderFreePlan()
        }

        // A null details also lands here, because a null platform differs from "PLAYSTORE".
        // CurrentPlanDetails then shows an empty plan name and the monthly label.
        details?.platform != "PLAYSTORE" -> {
            currentPlanBadge()
            CurrentPlanDetails(details, orgDateFormat)
        }
    }
}

/**
 * Wraps the plan status content in a shadowed, bordered card over a gradient whose start point
 * follows the column's measured height. On the first frame the height holds 1, so the start x is
 * 0.5. Once layout reports, say, 800px, the state becomes 800, the composable recomposes and the
 * gradient starts at x = 400. The card's content comes from SkippableContentLambda, built from the
 * same thirteen arguments.
 */
@Composable
fun subscriptionPlanScreen(
    inAppSubscribeUIState: InAppSubscribeUiState,
    navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
    details: LicenseDetails?,
    isPAgeNeedToSet: Boolean,
    isUserSurvey: Boolean,
    orgDateFormat: () -> String,
    setSelectedPlanToExplore: SelectPlanToExploreAction,
    onCancelPlanClick: () -> Unit,
    trialDaysLeft: Int,
    planType: Int,
    orgMode: String,
    orgCurrencyFormat: () -> String,
    isCloudInvoiceTSCancelled: Boolean
) {
    // Holds the last measured height in pixels. It is written from the layout callback below and
    // read during composition. The loop settles after one extra pass, because an unchanged height
    // writes the same value and triggers no further recomposition.
    val height = remember { mutableIntStateOf(1) }
    // The gradient starts horizontally at half of the measured column height
    val brushOffset = height.intValue / 2f
    // The same 20dp rounded shape outlines the card's shadow below.
    val customShape = RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_20dp))

    // No end offset is given, so the gradient uses the default infinite end, which resolves to the
    // drawn area's bottom-right corner. It blends from white at the computed start into the plan
    // box colour.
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
                // it.size.height is in pixels, so the brush offset derived from it is in pixels as
                // well.
                height.intValue = it.size.height
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before fillMaxWidth and shadow, so the card keeps a 15dp margin and the
        // 3dp shadow follows the 20dp rounded outline inside it. cornerRadiusRes repeats the 20dp
        // used by customShape, so the border and background corners line up with the shadow.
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
                SkippableContentLambda(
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
                ).invoke(currentComposer, 0)
            },
            cornerRadiusRes = R.dimen.zb_dimen_20dp
        )
    }
    // This spacer is emitted after the gradient column, in the caller's layout, so its gap is not
    // tinted.
    VerticalSpacer()
}

/**
 * Shows the free plan card: a 16dp gap, then a bordered box with a light gradient that holds the
 * title and the usage text. The gradient has no explicit offsets, so it runs diagonally from the
 * box's top-left to its bottom-right.
 */
@Composable
fun renderFreePlan() {
    Column(
        modifier = Modifier.padding(dimensionResource(com.zoho.zsm.R.dimen.zb_dimen_20dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A Spacer with 8dp padding on every side and no content measures 16dp by 16dp, so this
        // leaves a 16dp vertical gap above the box.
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
                // Title and body sizes are fixed sp values, so they follow the user's font scale
                // rather than any dimension resource.
                TextComponents.TitleText(
                    text = stringResource(R.string.zb_free_plan),
                    textColor = colorResource(id = com.zoho.zsm.R.color.zb_subscriptions_freetouse_text_color),
                    fontSize = 20.sp,
                    letterSpacing = 1.5.sp
                )
                VerticalSpacer(com.zoho.zsm.R.dimen.zb_dimen_10dp, 0)
                TextComponents.BodyText(
                    text = stringResource(R.string.zb_free_plan_usage),
                    textAlign = TextAlign.Start,
                    fontSize = 16.sp,
                )
            }
        }
    }
}

/**
 * Builds the grey bottom strip of the paid plan card. It shows how many days remain until the next
 * payment and, for PLAYSTORE subscriptions, a more-actions button that opens the plan options
 * menu. The day count comes from converting nextPaymentDate to the org format, parsing that text
 * back into a Date with the same format, and subtracting the current time.
 */
@Composable
fun renderCurrentPlan(
    inAppSubscribeUIState: InAppSubscribeUiState,
    navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
    details: LicenseDetails?,
    orgDateFormat: () -> String,
    setSelectedPlanToExplore: SelectPlanToExploreAction,
    onCancelPlanClick: () -> Unit
) {
    val originalFormat = orgDateFormat()
    // A missing nextPaymentDate is handed to the converter as an empty string.
    val date = InvoiceDateUtil.convertDateFormat(details?.nextPaymentDate ?: "", originalFormat)
    var diff: Long = 0
    // Days left until the next payment; stays empty when no date is available
    var diffDays: Any = ""
    // When the converted date is empty the calculation is skipped and diffDays stays an empty
    // string, so the expires-in text is formatted with an empty value.
    if (StringUtils.isNotEmpty(date))
    {
        // The parser uses the org format with the user's locale, matching the pattern the
        // converter wrote the text in. The round trip therefore yields the payment date at that
        // format's precision.
        val dateFormat = SimpleDateFormat(orgDateFormat(), InvoiceDateUtil.getUserLocale())
        val startDate: Date? = if (date != null) dateFormat.parse(date) else null
        val endDate = Date()
        // A null startDate makes the difference zero. Otherwise the result is the milliseconds
        // from now to the payment date, negative for a date in the past.
        diff = (startDate?.time ?: endDate.time) - endDate.time
        // toDays truncates toward zero: 10 days and 5 hours ahead gives 10, and 2 days and 12
        // hours in the past gives -2.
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
        // The menu-open flag lives in this Box's composition. The more-actions button sets it to
        // true, and the dropdown's dismiss callback sets it back to false.
        val planMenuState = remember {
            mutableStateOf(false)
        }
        // diffDays is typed Any, so the same format argument can be either the Long day count or
        // the empty string.
        TextComponents.BodyText(
            text = stringResource(R.string.zb_expires_in, diffDays),
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(com.zoho.zsm.R.dimen.zb_dimen_20dp)
                )
                .align(Alignment.CenterStart),
            textColor = colorResource(id = com.zoho.zsm.R.color.zb_per_org_per_year)
        )
        // The button depends on the first current plan entry in the view model state, not on the
        // details parameter. If any link in that chain is null, the comparison fails and no button
        // is drawn.
        if (inAppSubscribeUIState.currentSubscriptionObj?.data?.currentPlanDetails?.get(0)?.licensedetails?.platform == "PLAYSTORE") {
            // Padding comes before the clip, so the margin stays outside the tappable area. clip
            // comes before clickable, so the press ripple keeps the 5dp rounded corners.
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
                // The menu is composed only while the flag is true, and it reads the same flag for
                // its expanded state, so a dismiss both collapses it and removes it from
                // composition.
                if (planMenuState.value) {
                    PlanOptionsDropdownMenu(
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

// Subscription plan screen composables: the more-actions dropdown, the platform
// notice and the free plan upgrade banner.
@Composable
fun MoreActionsMenu(expanded: MutableState<Boolean>) {
    // The expanded flag is owned by the caller. Dismissing writes false into it, which in
    // PlatformNotice also stops this menu from being composed. Its one entry is the view-benefits
    // text.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier
            .background(colorResource(R.color.white))
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_10dp), vertical = 0.dp),
        shape = shape
    ) {
        com.zoho.invoice.compose.components.TextComponents.text(
            text = stringResource(R.string.zb_view_benefits),
            modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_10dp)),
            fontSize = 14.sp,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Tells the user that the plan was bought on another platform and places a more-actions button at
 * the end. WEB and APPSTORE map to localized names. Any other value is inserted as it stands, so
 * "XYZ" would appear verbatim in the not-purchased message, and a null platform becomes an empty
 * string.
 */
@Composable
fun PlatformNotice(details: LicenseDetails?) {
    // Each notice has its own remembered flag for its more-actions menu.
    val showMoreActions = remember { mutableStateOf(false) }
    val platform = details?.platform
    val platformText = when {
        platform == "WEB" -> stringResource(R.string.zb_web_platform)
        platform == "APPSTORE" -> stringResource(R.string.zb_appstore_platform)
        else -> details?.platform ?: ""
    }
    val notPurchasedText = stringResource(R.string.zb_not_purchased_from_play_store, platformText)
    val bgShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = dimensionResource(R.dimen.zb_dimen_20dp),
        bottomStart = dimensionResource(R.dimen.zb_dimen_20dp)
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.zb_divider_bg), bgShape)
            .padding(horizontal = 0.dp, vertical = dimensionResource(R.dimen.zb_dimen_10dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The 60dp end padding keeps the message clear of the more-actions button, which is
        // aligned to the end of the same box.
        com.zoho.invoice.compose.components.TextComponents.text(
            text = notPurchasedText,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.zb_dimen_20dp),
                    end = dimensionResource(R.dimen.zb_dimen_60dp)
                )
                .align(Alignment.CenterStart),
            textAlign = TextAlign.Start
        )
        // Uses the same button treatment as the paid strip: padding outside the rounded clip, and
        // a click that sets the local flag which composes MoreActionsMenu.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                    vertical = dimensionResource(R.dimen.zb_dimen_5dp)
                )
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_5dp)))
                .clickable {
                    showMoreActions.value = true
                }
        ) {
            com.zoho.invoice.compose.components.IconComponents.icon(
                drawableResId = R.drawable.ic_zb_horizontal_more_action,
                modifier = Modifier
                    .background(
                        colorResource(R.color.white),
                        RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_5dp))
                    )
                    .padding(dimensionResource(R.dimen.zb_dimen_10dp))
            )
            if (showMoreActions.value) {
                MoreActionsMenu(showMoreActions)
            }
        }
    }
}

@Composable
fun FreePlanUpgradeBanner(details: LicenseDetails?) {
    // Shown only outside the com.zoho.zsm build, and only to unpaid users.
    val isNotInvoice = BuildConfig.APPLICATION_ID != "com.zoho.zsm"
    // A null details also returns early, so the banner also needs known license details; the early
    // return leaves nothing in the layout.
    if (!isNotInvoice || details == null || details.paidUser) {
        return
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before border, so the 1dp rounded border is drawn 15dp inside the row's
        // edge, and the text sits within it behind its own 15dp padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zb_dimen_15dp))
                .border(
                    width = dimensionResource(R.dimen.dp1),
                    color = colorResource(R.color.getting_started_border_stroke_color),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_5dp))
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the text take the row's full inner width, so TextAlign.Center can
            // centre it.
            com.zoho.invoice.compose.components.TextComponents.BodyText(
                text = stringResource(R.string.zf_move_to_free_plan),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(dimensionResource(R.dimen.zb_dimen_15dp))
                    .weight(1f),
                textAlign = TextAlign.Center,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Shows the plan details for licenses not bought through PLAYSTORE: the plan name, then a bordered
 * gradient box with the billing frequency and next renewal date, then PlatformNotice as the bottom
 * strip. A null details gives an empty name and the monthly label.
 */
@Composable
fun CurrentPlanDetails(details: LicenseDetails?, orgDateFormat: () -> String) {
    Column {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_20dp))) {
            TitleText(text = details?.planName ?: "", fontSize = 18.sp, letterSpacing = 2.sp)
            Spacer(modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_8dp)))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.linearGradient(
                            listOf(
                                colorResource(R.color.zb_subscriptions_currentplan_bg_gradient),
                                colorResource(R.color.white)
                            )
                        )
                    )
                    .border(
                        dimensionResource(R.dimen.dp1),
                        colorResource(R.color.getting_started_border_stroke_color),
                        RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))
                    )
            ) {
                Column(modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp))) {
                    Row {
                        LabelText(
                            text = stringResource(R.string.zb_billing_frequency) + " ",
                            textAlign = TextAlign.Start,
                            fontSize = 16.sp
                        )
                        // Only the exact uppercase "YEAR" counts as yearly here; "year", null or
                        // any other value shows the monthly label. PaidPlanLayout, by contrast,
                        // compares ignoring case.
                        ValueText(
                            text = if (details?.payPeriod == "YEAR") {
                                stringResource(R.string.zf_yearly)
                            } else {
                                stringResource(R.string.monthly)
                            },
                            textAlign = TextAlign.Start,
                            fontSize = 16.sp
                        )
                    }
                    VerticalSpacer()
                    Row {
                        LabelText(
                            text = stringResource(R.string.zb_current_plan_next_renewal_date) + " ",
                            textAlign = TextAlign.Start,
                            fontSize = 16.sp
                        )
                        // orgDateFormat is invoked on each recomposition to format the renewal
                        // date, and a missing date is passed as an empty string.
                        ValueText(
                            text = InvoiceDateUtil.formatDate(details?.nextPaymentDate ?: "", orgDateFormat()),
                            textAlign = TextAlign.Start,
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
        // PlatformNotice supplies the rounded grey strip at the bottom of this card.
        PlatformNotice(details)
    }
}

/**
 * Hosts the plan options dropdown. expanded comes from showMenu, and dismissing sets it back to
 * false. The items come from PlanDropdownMenuContent, which returns a function that is applied to
 * the menu's column scope. hostState and onClick carry the explore-plan action and the cancel-plan
 * callback handed down by renderCurrentPlan.
 */
@Composable
fun PlanOptionsDropdownMenu(
    details: LicenseDetails?,
    navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
    showMenu: MutableState<Boolean>,
    hostState: SelectPlanToExploreAction,
    onClick: () -> Unit
) {
    DropdownMenu(
        expanded = showMenu.value,
        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp)),
        modifier = Modifier
            .background(colorResource(R.color.white))
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_10dp)),
        onDismissRequest = { showMenu.value = false }
    ) {
        // (this) passes the DropdownMenu's ColumnScope to the returned content function.
        PlanDropdownMenuContent(onClick, showMenu, details, hostState, navigateToPlanFeaturesPage)(this)
    }
}

// in-app plan selection screen
// users who are not paid see the plan list; otherwise, when plan details exist and the
// subscription platform is empty or Play Store, the explore toggle and animated plan content are shown
@Composable
fun InAppPlanSelection(
    inAppSubscribeUIState: InAppSubscribeUiState,
    licenseDetails: LicenseDetails?,
    setSelectedPlanToExplore: SelectPlanToExploreAction,
    getSubscriptionPlanDetails: SubscriptionPlanCodeProvider,
    navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions
) {
    // A null plan list ends the composable at once, so neither view below is shown.
    val planDetailsUIStateList = inAppSubscribeUIState.planDetailsUiStateList ?: return

    // activePlanIndex is the key of the first group holding a plan whose planId equals the license
    // plan code and is a valid string, or -1. With null license details the plan code is null, so
    // only plans with a null planId match, and those fail the valid-string test, which gives -1.
    val activePlanIndex =
        planDetailsUIStateList.entries.firstOrNull { (_, planDetailsList) ->
            val selectedPlanDetails = planDetailsList.firstOrNull { plan ->
                plan.planId == licenseDetails?.planCode
            }
            selectedPlanDetails?.planId?.let { StringUtils.isValidString(it) } == true
        }?.key ?: -1

    // Keys are compared as if they were positions 0 to size-1. With four groups and the current
    // plan in key 1, 3 > 1 shows the toggle; with it in key 3, 3 > 3 hides it. With no match, -1
    // shows the toggle whenever there is at least one group.
    val hasExplorePlans = planDetailsUIStateList.entries.size - 1 > activePlanIndex

    // Unpaid users get the plan list directly, with no toggle, whatever their platform. Paid users
    // and null details go to the else branch, which renders only when the plan code provider
    // returns a non-empty value.
    if (licenseDetails != null && !licenseDetails.paidUser) {
        // Plan list view: user who is not paid
        PlanList(
            inAppSubscribeUIState = inAppSubscribeUIState,
            details = licenseDetails,
            setSelectedPlanToExplore = setSelectedPlanToExplore,
            navigateToPlanFeaturesPage = navigateToPlanFeaturesPage
        )
    } else if (StringUtils.isNotNullOrEmpty(getSubscriptionPlanDetails.invoke())) {
        // get platform info
        val subscriptionPlatform = licenseDetails?.platform

        // Only an empty or null platform, or PLAYSTORE, passes this check; a paid WEB license
        // shows nothing in this section.
        if (subscriptionPlatform.isNullOrEmpty() || licenseDetails?.platform == "PLAYSTORE") {
            // boolean state
            val showFreePlan = rememberSaveable { mutableStateOf(false) }

            // showFreePlan comes from rememberSaveable, so the toggle survives configuration
            // changes. It starts false, which keeps the list visible, and true hides the list.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // show hide free plan toggle
                if (hasExplorePlans) {
                    // Without explore plans no toggle is drawn, so the flag can no longer be
                    // changed from here.
                    ExplorePlansToggle(
                        showFreePlan.value,
                        {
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
                    // The list expands down from the top with a fade-in when shown and shrinks
                    // back toward the top with a fade-out when hidden.
                    PlanList(
                        inAppSubscribeUIState = inAppSubscribeUIState,
                        details = licenseDetails,
                        setSelectedPlanToExplore = setSelectedPlanToExplore,
                        navigateToPlanFeaturesPage = navigateToPlanFeaturesPage
                    )
                }
            }
        }
    }
}

// Paid plan layout: plan name, price, billing period, followed by the plan dates and the plan actions.
@Composable
fun PaidPlanLayout(
	inAppSubscribeUIState: InAppSubscribeUiState,
	navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
	details: LicenseDetails?,
	isCancelable: Boolean,
	isPaid: Boolean,
	orgDateFormat: () -> String,
	setSelectedPlanToExplore: SelectPlanToExploreAction,
	onCancelPlanClick: () -> Unit,
	orgCurrencyFormat: () -> String,
) {
	// Starts from a default PlanDetailsUiState until the effect below updates it. The price text
	// and its colour fall back to license data and black while its fields are null.
	val planDetailsState = remember { mutableStateOf(PlanDetailsUiState()) }
	// The key is the single Boolean isCancelable || !isPaid, so the lookup reruns only when that
	// value flips. For example, isCancelable false and isPaid true gives false, and isPaid turning
	// false changes it to true. New details or a new UI state alone do not restart it.
	LaunchedEffect(key1 = isCancelable || !isPaid) {
		// The plan of the license (by its plan code) among the listed plans; with none, the state
		// stays at its default.
		paidPlanLayoutCoroutine(inAppSubscribeUIState, details, planDetailsState)
	}
	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Column(
			modifier = Modifier.padding(dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_20dp)),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			TitleText(
				text = details?.planName ?: "",
				fontSize = 18.sp,
				lineHeight = 2.sp,
			)
			Spacer(modifier = Modifier.padding(dimensionResource(id = com.zoho.zsm.R.dimen.zf_size_8dp)))
			val gradientBrush = Brush.linearGradient(
				listOf(
					colorResource(id = com.zoho.zsm.R.color.zb_subscriptions_currentplan_bg_gradient),
					colorResource(id = com.zoho.zsm.R.color.white)
				)
			)
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.background(
						brush = gradientBrush,
					)
					.border(
						width = dimensionResource(id = com.zoho.zsm.R.dimen.dp1),
						color = colorResource(com.zoho.zsm.R.color.getting_started_border_stroke_color),
						shape = RoundedCornerShape(dimensionResource(id = com.zoho.zsm.R.dimen.zf_size_8dp))
					),
				contentAlignment = Alignment.TopStart,
			) {
				// Compares against "YEAR" ignoring case, so "year", "Year" and "YEAR" all choose
				// the yearly label, while a null payPeriod compares as false and picks monthly.
				val billingPeriod = if (details?.payPeriod.equals("year".uppercase(), ignoreCase = true)) stringResource(
					id = com.zoho.zsm.R.string.zf_yearly
				) else stringResource(
					id = com.zoho.zsm.R.string.monthly
				)
				Column() {
					Row(Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
						// Uses the looked-up formatted price when present. Otherwise it joins the
						// org currency format result and the license total; for example, "USD "
						// and 120 give "USD 120". The colour falls back to the black resource.
						ComponentText(
							modifier = Modifier.padding(
								top = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_15dp),
								start = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_15dp)
							),
							text = planDetailsState.value.priceFormatted
								?: (orgCurrencyFormat() + details?.total_amount),
							color = colorResource(planDetailsState.value.textColor ?: com.zoho.zsm.R.color.Black),
							fontSize = 21.sp,
							lineHeight = 1.5.sp,
						)
						// The weighted spacer pushes the billed-per text to the row's end.
						Spacer(modifier = Modifier.weight(1f))
						BodyText(
							modifier = Modifier.padding(
								end = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_20dp),
								top = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_20dp)
							),
							text = stringResource(id = com.zoho.zsm.R.string.zb_plan_billed) + " " + billingPeriod.uppercase(),
							color = colorResource(id = com.zoho.zsm.R.color.zb_paid_per_cycle_color),
						)
					}
					Row(Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
						Row(
							Modifier.padding(
								bottom = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_15dp),
								start = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_15dp),
								top = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_5dp)
							),
							horizontalArrangement = Arrangement.Start,
							verticalAlignment = Alignment.Top
						) {
							BodyText(
								text = stringResource(id = com.zoho.zsm.R.string.zb_per_org),
								color = colorResource(id = com.zoho.zsm.R.color.zb_per_org_per_year),
								lineHeight = 1.5.sp
							)
							VerticalSpacer(com.zoho.zsm.R.dimen.dp8)
							// A 4dp dot drawable, rotated 45 degrees and tinted black, separates
							// the per-org and per-period labels, with a spacer on each side.
							IconImage(
								modifier = Modifier
									.size(dimensionResource(com.zoho.zsm.R.dimen.dp4))
									.rotate(45F)
									.align(Alignment.CenterVertically),
								resource = com.zoho.zsm.R.drawable.diagonal_square_dot,
								iconColor = ColorFilter.tint(colorResource(com.zoho.zsm.R.color.black))
							)
							VerticalSpacer(com.zoho.zsm.R.dimen.dp8)
							// Repeats the yearly choice by testing whether billingPeriod contains
							// the yearly label, so the per-year text agrees with the billed-yearly
							// text above.
							BodyText(
								text = if (billingPeriod.contains(stringResource(id = com.zoho.zsm.R.string.zf_yearly), ignoreCase = true))
									stringResource(id = com.zoho.zsm.R.string.zb_per_year) else
									stringResource(id = com.zoho.zsm.R.string.zb_per_month),
								color = colorResource(id = com.zoho.zsm.R.color.zb_per_org_per_year),
								lineHeight = 1.5.sp
							)
						}
					}
				}
			}
			// The dates stay inside the 20dp padded column, while renderCurrentPlan follows
			// outside it, so its strip spans the card's full width.
			SubscriptionDates(details, orgDateFormat)
		}
		renderCurrentPlan(
			inAppSubscribeUIState,
			navigateToPlanFeaturesPage,
			details,
			orgDateFormat,
			setSelectedPlanToExplore,
			onCancelPlanClick
		)
	}
}

/**
 * Wraps content in a Material Card whose inner box draws a 1dp border and a background with the
 * same rounded shape taken from cornerRadiusRes. The caller's modifier sizes and decorates the
 * Card itself, and the background defaults to white.
 */
@Composable
fun BorderedPlanCard(
    modifier: Modifier,
    cornerRadiusRes: Int,
    backgroundColorRes: Int = R.color.white,
    content: @Composable () -> Unit
) {
    Card(modifier = modifier) {
        Box(
            modifier = Modifier
                .border(
                    width = dimensionResource(R.dimen.dp1),
                    color = colorResource(R.color.getting_started_border_stroke_color),
                    shape = RoundedCornerShape(dimensionResource(cornerRadiusRes))
                )
                .background(
                    color = colorResource(backgroundColorRes),
                    shape = RoundedCornerShape(dimensionResource(cornerRadiusRes))
                ),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }

}

@Composable
fun PlanList(inAppSubscribeUIState: InAppSubscribeUiState, details: LicenseDetails?, setSelectedPlanToExplore: SelectPlanToExploreAction, navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions) {
    // Nothing is drawn when the plan list is null.
    inAppSubscribeUIState.planDetailsUiStateList?.let {

        // Key of the first group that holds the current plan with a usable plan id; plans up to it are not listed
        val selectedKey = it.entries.find { entry ->
            entry.value.find { plan -> plan.planId == details?.planCode }?.planId?.let { planId -> StringUtils.isNotEmpty(planId) } == true
        }?.key ?: -1

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Each group is represented by its first plan only. isSelectedKey takes the license
            // plan name up to its first "(", so "Pro(Yearly)" gives "Pro", and checks whether that
            // plan's id contains it, ignoring case. A name without "(" is used whole, and a null
            // name gives false.
            it.entries.forEach { entry ->
                val isSelectedKey = details?.planName?.split("(")?.firstOrNull().let { selected ->
                    if (selected != null) {
                        entry.value[0].planId?.contains(selected, ignoreCase = true) == true
                    } else false
                }
                // A group is drawn only when its first plan id does not match the name and its key
                // is above selectedKey. With keys 0, 1 and 2 and the plan code found in key 1,
                // only key 2 can appear. With no match, selectedKey is -1 and every group not
                // matched by name is drawn.
                if (isSelectedKey.not().and(entry.key > selectedKey)) PlanDetailsCard(inAppSubscribeUIState, entry.value[0], details?.planCode, setSelectedPlanToExplore, navigateToPlanFeaturesPage)
            }
            VerticalSpacer(R.dimen.zb_dimen_10dp, 0)
        }
    }
}

/**
 * Shows the restore-purchase prompt: a divider, a question line and a tappable restore label, with
 * a default spacer above and the 40dp spacer below.
 */
@Composable
fun RestoreContent(
    onRestorePurchaseClick: () -> Unit
) {
    VerticalSpacer()
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxWidth()
    ) {
        HorizontalDivider()
        VerticalSpacer(R.dimen.zb_dimen_15dp)
        ComponentText(
            stringResource(id = R.string.zb_cant_access_subscription),
            fontSize = 15.sp
        )
        VerticalSpacer(R.dimen.zb_dimen_5dp)
        ComponentText(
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

/**
 * Fills the space it is given and centres a progress spinner.
 */
@Composable
fun LoadingContent(values: PaddingValues?) {
    // The padding is always zero; the passed values are not applied.
    Box(modifier = Modifier.fillMaxSize().padding(PaddingValues(0.dp)), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * Stacks the whole subscription page in one scrolling column, from top to bottom: the plan card,
 * the upgrade-today banner, the free plan banner, the in-app plan selection, the access-anywhere
 * info and the restore prompt. Each banner decides for itself whether to render.
 */
@Composable
fun SubscriptionContent(
    uiState: InAppSubscribeUiState,
    details: LicenseDetails?,
    planFeatures: GettingStartedAndSubscribeActions,
    isCancelable: Boolean,
    isTrialActive: Boolean,
    onSubscribeClick: () -> String,
    orgMode: Int,
    onCancelPlanClick: () -> String,
    sheetState: SelectPlanToExploreAction,
    onContactSupportClick: () -> Unit,
    planIndex: Int,
    currentPlanName: String,
    isEligibleForTrial: Boolean,
    formFields: SubscriptionPlanCodeProvider,
    onRestorePurchaseClick: () -> Unit,
) {

    // rememberScrollState keeps the scroll position across recompositions. Because the stack is
    // one scrolling column, the plan list and banners scroll together with the card.
    Column(
        Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        subscriptionPlanScreen(
            uiState,
            planFeatures,
            details,
            isTrialActive,
            isCancelable,
            onSubscribeClick,
            sheetState,
            onContactSupportClick,
            planIndex,
            orgMode,
            currentPlanName,
            onCancelPlanClick,
            isEligibleForTrial,
        )
        showUpgradeTodayBanner(details)
        FreePlanUpgradeBanner(details)
        // sheetState is passed as the explore action, and formFields as the plan code provider
        // that InAppPlanSelection checks before it shows a list to paid users.
        InAppPlanSelection(uiState, details, sheetState, formFields, planFeatures)
        showAccessPlanAnywhere()
        RestoreContent(onRestorePurchaseClick)
    }
}

/**
 * Shows the expired-subscription card, chosen for plan type 4 in planStatusContent. It uses the
 * same 16dp gap and bordered gradient box as the trial cards, with fixed title and message
 * resources.
 */
@Composable
fun SubscriptionExpired() {
    Column(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.zb_dimen_20dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.zf_size_8dp)))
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
                ComponentText(
                    stringResource(R.string.zb_subscription_expired_text),
                    color = colorResource(R.color.zb_subscriptions_freetouse_text_color),
                    fontSize = 20.sp,
                    letterSpacing = 1.5.sp
                )
                VerticalSpacer(R.dimen.zb_dimen_10dp)
                ComponentText(
                    stringResource(R.string.zb_subscription_expired_message),
                    textAlign = TextAlign.Start,
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * Ties the screen to InAppSubscribeViewModel. It collects the UI state with lifecycle awareness,
 * triggers the plan fetch when asked, takes the license details of the first current plan entry,
 * and then shows a spinner, the subscription content, or nothing.
 */
@Composable
fun SubscriptionPlanContent(
    viewModel: InAppSubscribeViewModel,
    selectedPlanIndex: Int,
    selectedPeriodIndex: Int,
    fetchPlans: Boolean,
    isPlanUpgradeAllowed: Boolean,
    isPlanDowngradeAllowed: Boolean,
    getSubscriptionPlanDetails: SubscriptionPlanCodeProvider,
    navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
    onCancelPlanClick: () -> Unit,
    onRestorePurchaseClick: () -> Unit,
    orgDateFormat: () -> String,
    orgCurrencyFormat: () -> String,
    orgMode: String,
    isFreePlan: Boolean,
    setSelectedPlanToExplore: SelectPlanToExploreAction,
    getPlanListFromServer: (Context) -> Unit
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes from the latest state when it returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Loads the plan list when fetchPlans is set.
    LaunchedEffect(fetchPlans) {
        // The effect restarts each time fetchPlans changes, but only a change to true fetches; a
        // change back to false does nothing.
        if (fetchPlans) {
            getPlanListFromServer(context)
        }
    }

    // Recomputed whenever a new uiState value arrives. getOrNull(0) makes an empty plan list yield
    // null details.
    val planDetails = remember(uiState) {
        uiState.currentSubscriptionObj?.data?.currentPlanDetails?.getOrNull(0)?.licensedetails
    }

    // Loading is checked first, so the spinner shows even when msgSource holds one of the two
    // excluded values. Outside loading, those two values leave the screen empty.
    if (uiState.isLoading) {
        LoadingContent(null)
    } else if (!((uiState.msgSource == "purchaseAlreadyAssociated") || (uiState.msgSource == "paymentScopesNotAvailable"))){
        // No details are shown for these message sources.
        SubscriptionContent(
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

/**
 * Shows the subscribed-on and next-billing dates side by side, each converted from its license
 * field to the org format; a missing field is converted as an empty string. The left column is
 * only as wide as its text plus 30dp of end padding. The right column takes the remaining width
 * with end alignment, so the next billing date lines up with the row's end.
 */
@Composable
fun SubscriptionDates(planDetails: LicenseDetails?, orgDateFormat: () -> String) {
    val startDate = planDetails?.first_purchased_date?:""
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

// Cards shown on the subscription plan screens: the trial expired card
// and the free trial card.

@Composable
fun TrialExpiredCard() {
    // Uses the same card layout as the free trial and expired cards: a 16dp gap, then a bordered
    // gradient box with a title and a message. Here both texts are fixed resources.
    Column(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.zb_dimen_20dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.zf_size_8dp)))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    dimensionResource(id = R.dimen.dp1),
                    colorResource(id = R.color.getting_started_border_stroke_color),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_8dp))
                )
                .background(
                    brush = Brush.linearGradient(listOf(
                        colorResource(R.color.zb_subscriptions_currentplan_bg_gradient),
                        colorResource(R.color.white)))
                )
                .padding(dimensionResource(id = R.dimen.zb_dimen_15dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                ComponentText(text = stringResource(R.string.zb_common_trial_expired), textColor = colorResource(
                    R.color.zb_subscriptions_freetouse_text_color), textFontSize = 20.sp, letterSpacing = 1.5.sp)
                VerticalSpacer(R.dimen.zb_dimen_10dp)
                ComponentText(text = stringResource(R.string.zb_trial_expired),
                    textAlign = TextAlign.Start, textFontSize = 16.sp)
            }
        }
    }
}

/**
 * days is formatted into the free-trial message as given. planStatusContent passes trialDaysLeft
 * for plan types 0 and 6, so a value of 7 produces a message built with 7.
 */
@Composable
fun FreeTrialCard(days: Int) {
    Column(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.zb_dimen_20dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.zf_size_8dp)))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    dimensionResource(id = R.dimen.dp1),
                    colorResource(id = R.color.getting_started_border_stroke_color),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_8dp))
                )
                .background(
                    brush = Brush.linearGradient(listOf(
                        colorResource(R.color.zb_subscriptions_currentplan_bg_gradient),
                        colorResource(R.color.white)))
                )
                .padding(dimensionResource(id = R.dimen.zb_dimen_15dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                ComponentText(text = stringResource(R.string.zb_free_to_use), textColor = colorResource(
                    R.color.zb_subscriptions_freetouse_text_color), textFontSize = 20.sp, letterSpacing = 1.5.sp)
                VerticalSpacer(R.dimen.zb_dimen_10dp)
                ComponentText(text = stringResource(R.string.zb_free_trial, days),
                    textAlign = TextAlign.Start, textFontSize = 16.sp)
            }
        }
    }
}
