/*
 * Builds the Compose screen where a user picks a monthly or yearly in-app subscription and starts
 * the purchase. InAppSubscribeScreen collects the view model's UI state and shows a loading box
 * while it loads. Otherwise it stacks a scrolling feature list above SubscriptionContent.
 * SubscriptionContent maps the selected plan name to a pair of monthly and yearly plan codes,
 * pulls their prices from the state through filterPlansByCode, and compares them with the user's
 * current license. It then either says the plan is already owned or draws option cards and a
 * subscribe button, which hands the product details for the chosen code to the billing launcher.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.RoundedBadgeContainer
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.subscription.CurrentPlanDetails
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity
import com.zoho.invoice.settings.subscription2.navigation.BillingFlowLauncher
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.util.AnalyticsUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import subscription.ui.InAppSubscribeUiState
import subscription.ui.PlanDetailsUiState
import kotlin.math.roundToInt

/**
 * Draws the pricing panel for the plan named by getSelectedPlan. The option picked here (1 =
 * monthly, 2 = yearly) is local remembered state and is never written back to the view model, so
 * it resets whenever this composable leaves composition.
 */
@Composable
fun SubscriptionContent(
    inAppSubscribeUIState: InAppSubscribeUiState,
    getSelectedPlan: () -> String,
    getProductDetails: ViewModelGetterFunction,
    launchBillingFlow: BillingFlowLauncher
) {
    // Map values are lists of plan UI states; the Int keys are ignored by everything below, which
    // searches across all values by plan code.
    val planDetailsUiStateList: Map<Int, ArrayList<PlanDetailsUiState>>? =
        inAppSubscribeUIState.planDetailsUiStateList
    val plansEntrySet = planDetailsUiStateList?.entries
    // A safe cast, so activity is null when the composition is not hosted by
    // NewSubscriptionActivity; that null is passed straight on to launchBillingFlow.
    val activity = LocalContext.current as? NewSubscriptionActivity

    val currentPlanDetailsList: List<CurrentPlanDetails?>? =
        inAppSubscribeUIState.currentSubscriptionObj?.data?.currentPlanDetails
    // Only the first current-plan entry is consulted; licenseDetails is null when the subscription
    // object, its data, the list or that entry is null, which makes both plan flags below false.
    val licenseDetails: LicenseDetails? = currentPlanDetailsList?.get(0)?.licensedetails

        // The whole panel is gated on StringUtils.isNotNullOrEmpty for the entry set, so without
        // plan data nothing is drawn at all.
        if (StringUtils.isNotNullOrEmpty(plansEntrySet)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(0.5.dp)
                    .padding(
                        dimensionResource(R.dimen.zb_dimen_15dp),
                        dimensionResource(R.dimen.zb_dimen_10dp)
                    ),
                verticalArrangement = Arrangement.Bottom
            ) {
                // Unlike InAppSubscribeScreen, which remembers the plan name once, this calls
                // getSelectedPlan on every recomposition of the column.
                val planName = getSelectedPlan()
                // app package check; other builds have no plan codes
                val selectedPlanCodeList: ArrayList<String> = if ("com.zoho.zsm" == "com.zoho.zsm") {
                    if (planName.contains("premium", true))
                        arrayListOf("com.zoho.billing.premium.monthly", "com.zoho.billing.premium.yearly")
                    else if (planName.contains("standard", true))
                        arrayListOf("com.zoho.billing.standard.monthly", "com.zoho.billing.standard.yearly")
                    else arrayListOf()
                } else arrayListOf()

                // The yearly flag ignores the plan code, so a paid yearly user on some other plan
                // still gets the summary heading and only the yearly card.
                val isYearlyPlan = licenseDetails?.payPeriod == "YEAR" && licenseDetails?.paidUser == true
                // Example: plan code equal to the monthly or yearly code for the selected plan and
                // payPeriod "MONT" gives true, which hides the monthly card and leaves the yearly
                // card as an upgrade.
                val isMonthlyPlan =
                    selectedPlanCodeList.contains(licenseDetails?.planCode) && licenseDetails?.payPeriod == "MONT"

                // Index 0 of the code list is the monthly code and index 1 the yearly code; each
                // lookup takes the first matching plan state across all map entries.
                val (firstList, secondList) = Pair(
                    filterPlansByCode(plansEntrySet, selectedPlanCodeList[0])[0],
                    filterPlansByCode(plansEntrySet, selectedPlanCodeList[1])[0]
                )
                val firstPriceObject = firstList
                val secondPricObject = secondList
                val monthlyPrice = firstPriceObject.price
                val yearlyPrice = secondPricObject.price
                val monthlyFormattedPrice = firstPriceObject.priceFormatted
                val yearlyFormattedPrice = secondPricObject.priceFormatted
                // Starts on 2, so the yearly card is preselected; the button later reads intValue
                // - 1 as an index into selectedPlanCodeList.
                val selectedPlanOption = remember { mutableIntStateOf(2) }

                // Owning either code of this plan, except on a monthly period, shows the
                // already-subscribed text instead of any options.
                if (selectedPlanCodeList.contains(licenseDetails?.planCode) && !isMonthlyPlan) {
                    VerticalSpacer(R.dimen.zb_dimen_5dp)
                    TextComponents.StyledText(
                        text =  stringResource(R.string.zb_already_subscribed),
                        textAlign = TextAlign.Center,
                        color = colorResource(R.color.zf_grey_color)
                    )
                } else{
                    val columnModifier = Modifier.weight(0.5f)
                    // Prices are divided by 1,000,000 before formatting, e.g. 4990000 becomes
                    // 4.99; a null price formats as 0. The first element of priceFormatted is
                    // passed as the third argument.
                    val formattedMonthlyPrice = InvoiceUtil.formatCurrency(LocalContext.current, ((monthlyPrice ?: 0.0f) / 1000000).toDouble(), monthlyFormattedPrice?.get(0)?.toString())

                    // Converts the yearly price to a per-month figure in the same step, e.g.
                    // 59880000 / 12000000 = 4.99 per month.
                    val formattedYearlyPriceInPerMonth = InvoiceUtil.formatCurrency(LocalContext.current, ((yearlyPrice ?: 0.0f)/ (1000000 * 12)).toDouble(),yearlyFormattedPrice?.get(0)?.toString())

                    // Savings of yearly over twelve months of monthly, in whole percent: monthly
                    // 1000000 and yearly 9600000 give (1000000 - 800000) / 1000000 * 100 = 20. The
                    // division by 1,000,000 cancels out, so raw prices are used.
                    val percentageOfSavings = (((monthlyPrice?.toFloat() ?: 0.0f) - ((yearlyPrice?.div(12) ?: 0.0f)))/(monthlyPrice?.toFloat() ?:0.0f) *100).roundToInt()
                    VerticalSpacer(R.dimen.zb_dimen_5dp)
                    // Heading reads as a summary when the user already holds a yearly or monthly
                    // plan, and as a choice prompt otherwise.
                    TextComponents.RegularText(text =  stringResource(if (isYearlyPlan || isMonthlyPlan) R.string.zb_summary else R.string.zb_choose_option).uppercase(),
                        aligment = TextAlign.Start)
                    VerticalSpacer(R.dimen.zb_dimen_15dp)
                    Row(
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The monthly card appears only for users on neither period; otherwise the
                        // yearly card is the only option, and it is already selected by default.
                        if (!isYearlyPlan && !isMonthlyPlan) {
                            // monthly option
                            Row(
                                modifier = columnModifier
                                    .padding(dimensionResource(R.dimen.zb_dimen_15dp))
                                    .border(
                                        dimensionResource(R.dimen.dp1),
                                        if (selectedPlanOption.intValue == 1) colorResource(R.color.green_primary_dark_theme_color)
                                        else colorResource(R.color.zb_grey_border_color),
                                        RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
                                    )
                                    .background(
                                        if (selectedPlanOption.intValue == 1) colorResource(R.color.zb_nav_item_selected_bg)
                                        else colorResource(R.color.white),
                                        RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
                                    )
                                    .height(IntrinsicSize.Max)
                                    .clickable {
                                        // Selecting monthly recolours this card's border and
                                        // background and moves the tick badge here on the next
                                        // recomposition.
                                        selectedPlanOption.intValue = 1
                                    }
                            ) {
                                Column(modifier = Modifier.weight(1f)) {
                                    Column(
                                        modifier = Modifier.padding(
                                            start = dimensionResource(R.dimen.zb_dimen_10dp),
                                            top = dimensionResource(R.dimen.zb_dimen_10dp)
                                        )
                                    ) {
                                        TextComponents.StyledText(
                                            text = formattedMonthlyPrice,
                                            color = MaterialTheme.colorScheme.onPrimary,
                                            style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp)
                                        )
                                        VerticalSpacer(R.dimen.zb_dimen_5dp)
                                        Row {
                                            TextComponents.RegularText(text = stringResource(R.string.zb_per_org),
                                                color = colorResource(R.color.zb_per_org_per_year))
                                            VerticalSpacer(R.dimen.dp8)
                                            IconComponents.DrawableIcon(
                                                R.drawable.diagonal_square_dot,
                                                colorFilter = ColorFilter.tint(colorResource(R.color.black)),
                                                modifier = Modifier
                                                    .size(dimensionResource(R.dimen.dp4))
                                                    .rotate(45f)
                                                    .align(Alignment.CenterVertically)
                                            )
                                            VerticalSpacer(R.dimen.dp8)
                                            TextComponents.RegularText(text = stringResource(R.string.zb_per_month),
                                                color = colorResource(R.color.zb_per_org_per_year))
                                        }
                                        VerticalSpacer(R.dimen.zb_dimen_5dp)
                                    }
                                    Row(verticalAlignment = Alignment.Bottom) {
                                        TextComponents.RegularText(
                                            text = stringResource(R.string.zb_billed_period, stringResource(R.string.monthly)),
                                            modifier = Modifier.padding(
                                                start = dimensionResource(R.dimen.zb_dimen_10dp),
                                                bottom = dimensionResource(R.dimen.zb_dimen_10dp)
                                            ),
                                            aligment = TextAlign.Start,
                                            fontSize = 14.sp
                                        )
                                        if (selectedPlanOption.intValue == 1) {
                                            Box(
                                                modifier = Modifier.weight(1f),
                                                contentAlignment = Alignment.BottomEnd
                                            ) {
                                                // Passes this card's inner Column scope so
                                                // SelectedTickBadge can apply Column alignment to
                                                // the end edge.
                                                SelectedTickBadge(this@Column)
                                            }
                                        }
                                    }
                                }
                            }
                            VerticalSpacer()
                        }
                        // yearly option
                        RoundedCardBox(
                            columnModifier
                                .border(
                                    dimensionResource(R.dimen.dp1),
                                    if (selectedPlanOption.intValue == 2) colorResource(R.color.green_primary_dark_theme_color)
                                    else colorResource(R.color.zb_grey_border_color),
                                    RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
                                )
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp)))
                                .clickable {
                                    selectedPlanOption.intValue = 2
                                },
                            R.dimen.zb_dimen_15dp,
                            if (selectedPlanOption.intValue == 2) R.color.zb_nav_item_selected_bg else R.color.white
                        ) {
                            Column {
                                // The badge colours depend on which option is selected, so it is
                                // told the current option rather than a boolean.
                                SavePercentageBadge(percentageOfSavings, selectedPlanOption.intValue)
                                Row(verticalAlignment = Alignment.Bottom) {
                                    // Shows the per-month equivalent of the yearly price, not the
                                    // yearly total that the subscribe button shows.
                                    TextComponents.RegularText(
                                        text = formattedYearlyPriceInPerMonth,
                                        modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_10dp)),
                                        aligment = TextAlign.Start
                                    )
                                    if (selectedPlanOption.intValue == 2) {
                                        Box(
                                            modifier = Modifier.weight(1f),
                                            contentAlignment = Alignment.BottomEnd
                                        ) {
                                            // Receives the scope of the Column that holds the
                                            // badge and price row, so the tick aligns to its end.
                                            SelectedTickBadge(this@Column)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    VerticalSpacer(R.dimen.zb_dimen_20dp)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(R.dimen.zb_dimen_10dp))
                            .background(
                                colorResource(R.color.primary_theme_color),
                                RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
                            )
                            .clickable {
                                // Option 1 maps to index 0 (monthly code) and option 2 to index 1
                                // (yearly code); if the getter returns null for that code, the tap
                                // does nothing.
                                getProductDetails.getProductDetails(selectedPlanCodeList[selectedPlanOption.intValue - 1])
                                    ?.let { productDetails ->
                                        launchBillingFlow(productDetails, activity)
                                    }
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextComponents.RegularText(
                            text = stringResource(R.string.zb_subscribe_for),
                            color = colorResource(R.color.white),
                            aligment = TextAlign.Start,
                            modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp)).weight(1f)
                        )
                        // Uses the formatted strings from the plan states as they are, falling
                        // back to an empty string, so a null yearly price still renders as
                        // "/year".
                        val selectedFormattedPrice = if (selectedPlanOption.intValue == 1) {
                            monthlyFormattedPrice ?: ""
                        } else {
                            yearlyFormattedPrice ?: ""
                        }
                        TextComponents.StyledText(
                            text = selectedFormattedPrice + if (selectedPlanOption.intValue == 1) "/month" else "/year",
                            color = colorResource(R.color.white),
                            textAlign = TextAlign.End,
                            modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp)),
                            style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp)
                        )
                    }
                }

                    // Runs after both branches, so the already-subscribed text and the option
                    // cards end with the same gap.
                    VerticalSpacer(R.dimen.zb_dimen_5dp)
            }

        }

}
/**
 * Expects the scope of the Column it sits in; the align call inside it is only valid through that
 * scope.
 */
@Composable
fun SelectedTickBadge(
    scope: ColumnScope
) {
    // Only the top-start and bottom-end corners are rounded, at the same 15dp radius the option
    // cards use, so the tick fits into the card's bottom-end corner.
    IconComponents.DrawableIcon(
        icon = R.drawable.ic_list_selected_tick,
        modifier = with(scope) { Modifier.align(Alignment.End) }.background(
            color = colorResource(R.color.primary_theme_color),
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.zb_dimen_15dp),
                bottomEnd = dimensionResource(R.dimen.zb_dimen_15dp)
            )
        )

    )
}

/**
 * Tapping pops the navigation back stack, returning to whatever destination opened this screen
 * rather than navigating to a new route.
 */
@Composable
fun CompareAllPlansLink(navController: NavHostController) {
    // Modifier order matters: the outer padding sits outside the clickable area, while the border
    // and inner padding lie inside it, so only the bordered pill responds to taps.
    TextComponents.RegularText(text =  stringResource(R.string.zb_compare_plans),
        modifier =Modifier
            .padding(dimensionResource(R.dimen.zb_dimen_15dp))
            .clickable { navController.popBackStack() }
            .border(
                dimensionResource(R.dimen.dp1),
                colorResource(R.color.primary_theme_color),
                RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_15dp))
            )
            .padding(
                dimensionResource(R.dimen.zb_dimen_10dp),
                dimensionResource(R.dimen.zb_dimen_5dp)
            )
        ,
        aligment = TextAlign.Center,
        color = colorResource(R.color.primary_theme_color))
    VerticalSpacer(R.dimen.zb_dimen_5dp)
}

/**
 * Centred block with an explore-features heading followed by the compare-plans link, both taking
 * the same navController.
 */
@Composable
fun ExploreFeaturesSection(navController: NavHostController) {
    // Padding is start 15, top 20, end 25 and bottom 0, from the dimension resources named here.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                dimensionResource(R.dimen.zb_dimen_15dp),
                dimensionResource(R.dimen.zb_dimen_20dp),
                dimensionResource(R.dimen.zf_size_25dp),
                0.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        TextComponents.RegularText(text =  stringResource(R.string.zb_explore_all_features))
        VerticalSpacer()

        CompareAllPlansLink(navController)
        VerticalSpacer()

    }
}

/**
 * A null pair renders as an empty heading and empty description rather than being skipped.
 */
@Composable
fun FeatureBulletRow(featureData: Pair<String, String>?) {
    Column(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.zb_dimen_15dp), 0.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconComponents.DrawableIcon(
                R.drawable.zb_bulletin_star,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.zb_dimen_10dp))
                    .size(dimensionResource(R.dimen.zb_dimen_16dp))
                ,
                colorFilter = ColorFilter.tint(colorResource(R.color.action_text_color))
        )

            // The let block ignores its receiver, so the heading size is always 16.sp.
            TextComponents.HeadingText(
                text = featureData?.first ?: "",
                textAlign = TextAlign.Start,
                fontSize =  TextUnit.Unspecified.let{ 16.sp }
            )
        }
        // The 26dp start inset equals the 16dp star icon plus its 10dp end padding, so the
        // description lines up under the heading text.
        TextComponents.RegularText(text =  featureData?.second ?: "",
            modifier =Modifier.padding(start = 26.dp),
            aligment = TextAlign.Start
        )

    }
}


/**
 * Entry composable for the subscription screen. Plan name, plan codes, feature items and text
 * colour are computed once per composition and kept across recompositions.
 */
@Composable
fun InAppSubscribeScreen(
    viewModel: InAppSubscribeViewModel,
    getSelectedPlan: () -> String,
    navController: NavHostController,
    getProductDetails: ViewModelGetterFunction,
    launchBillingFlow: BillingFlowLauncher
) {
    // Lifecycle-aware collection, so state updates stop being collected while the lifecycle is
    // below the started state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The plan name is captured once; later changes to what getSelectedPlan returns will not reach
    // the feature list or colour, though SubscriptionContent reads it again.
    val selectedPlan = remember {
        getSelectedPlan()
    }

    // Same plan-name to plan-code mapping as in SubscriptionContent; premium is tested before
    // standard, so a name containing both words picks premium.
    val selectedPlanCodeList: ArrayList<String> = remember {
        // app package check; other builds have no plan codes
        if ("com.zoho.zsm" == "com.zoho.zsm") {
            when {
                selectedPlan.contains(
                    "premium",
                    true
                ) -> arrayListOf("com.zoho.billing.premium.monthly", "com.zoho.billing.premium.yearly")

                selectedPlan.contains("standard", true) ->
                    arrayListOf("com.zoho.billing.standard.monthly", "com.zoho.billing.standard.yearly")

                else -> arrayListOf()
            }
        } else {
            arrayListOf()
        }
    }

    // Keyed on the remembered list, which is itself never replaced, so this runs once; with no
    // codes, null is passed to getPlanDetails.
    val items = remember(selectedPlanCodeList) {
        AnalyticsUtil.getPlanDetails(selectedPlanCodeList.firstOrNull())?.second
    }

    // Reads the textColor entry from the first plan's colour map, falling back to the black text
    // colour when there is no code, no map or no such entry.
    val textColor = remember(selectedPlanCodeList) {
        val firstPlan = selectedPlanCodeList.firstOrNull()
        val params = firstPlan?.let { AnalyticsUtil.getPlanColors(it) }
        (params?.get("textColor") as Int?) ?: R.color.black_text_color
    }

    // While loading, neither the feature list nor the pricing panel is composed.
    if (state.isLoading) {
        LoadingIndicatorBox()
    } else {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            val lazyListState = rememberLazyListState()
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The weighted Column takes all height left over after the pricing panel, keeping
                // the panel pinned at the bottom while the feature list scrolls above it.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LazyColumn(
                        state = lazyListState
                    ) {
                        // Called inside the LazyColumn content block, so PlanListContent
                        // contributes items to that list.
                        PlanListContent(items, selectedPlan, textColor,viewModel,navController)
                    }
                }
                VerticalSpacer(R.dimen.zb_dimen_10dp)
                val inAppSubscribeUIState = state
                SubscriptionContent(
                    inAppSubscribeUIState,
                    getSelectedPlan,
                    getProductDetails,
                    launchBillingFlow
                )
            }
        }
    }

}


/**
 * Shows the rounded savings figure as "N%" inside the zb_save_percentage string, placed at the
 * card's top-end corner.
 */
@Composable
fun SavePercentageBadge(percentageOfSavings: Int, selectedPlanOption: Int) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The colour given to RoundedBadgeContainer is light green unless monthly is selected,
        // while the background below uses the opposite test.
        TextComponents.RegularText(text =  stringResource(
            R.string.zb_save_percentage,
            "$percentageOfSavings%"
        ),
            modifier = RoundedBadgeContainer(
                colorResource(if (selectedPlanOption != 1) R.color.zb_iap_light_green else R.color.white),
                Modifier
                    .align(Alignment.TopEnd)
                    .clip(
                        RoundedCornerShape(
                            0.dp,
                            dimensionResource(R.dimen.zb_dimen_15dp),
                            0.dp,
                            dimensionResource(R.dimen.zb_dimen_15dp)
                        )
                    )
                    .background(
                        color = if (selectedPlanOption == 1) colorResource(R.color.zb_iap_light_green) else colorResource(
                            R.color.white
                        )
                    )
            ).padding(
                dimensionResource(R.dimen.zb_dimen_10dp),
                dimensionResource(R.dimen.zb_dimen_5dp)
            ),
            aligment = TextAlign.Center,
            color = colorResource(R.color.green),
            fontSize = 12.sp)
    }
}

/**
 * Flattens every list in the entry set and keeps the plan states whose planId equals planCode, in
 * iteration order and with duplicates kept. A null set or no matches returns an empty list.
 */
fun filterPlansByCode(plan: Set<Map.Entry<Int, ArrayList<PlanDetailsUiState>>>?, planCode: String): ArrayList<PlanDetailsUiState> {
    val filteredPlans = ArrayList<PlanDetailsUiState>()
    // The lambda parameter below is also named plan and shadows the set parameter inside the
    // filter; the map key is never used.
    plan?.forEach { (key, value) ->
        val matchingItems = value.filter { plan ->
            plan.planId == planCode }
        filteredPlans.addAll(matchingItems)
    }
    return filteredPlans
}
