/*
 * Builds the subscription flow's navigation graph: when invoked with a NavGraphBuilder it
 * registers a home (plan list) destination, a features destination and a compare-plans
 * destination. The three MutableStates passed in, holding the back-press handler, the title text
 * and the top-bar actions content, are shared by every destination. Each route wraps them in its
 * own setter objects, so whichever destination is composing overwrites what the bar shows.
 * View-model callbacks go in as bound references, while flags and preference values are read once
 * per invoke and handed on as plain values.
 */
package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.animation.core.BackPressHandlerSetter
import androidx.compose.animation.core.ComparePlansTitleSetter
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SetTopBarTitleAction
import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.FeaturesTitleSetter
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.finance.attachments.ui.AttachmentStateRestorer
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.stripe.android.uicore.elements.SubscriptionPlanCodeProvider
import com.zoho.finance.util.BackPressCallbackFunction
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

class InAppSubscribeNavGraph(
    private val onBackPressState: MutableState<() -> Unit>,
    private val screenTextState: MutableState<String>,
    private val menuClickActionState: MutableState<@Composable (RowScope.() -> Unit)>,
    private val navController: NavHostController,
    private val viewModel: InAppSubscribeViewModel,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(builder: NavGraphBuilder) {
        // Bound references keep this view model instance and run only when the screen calls them.
        val onRestorePurchaseClick = viewModel::handlePreviousPurchases
        val onContactSupportClick = { viewModel.onContactSupportClick() }
        val prefRepo = viewModel.prefRepo
        // These flags and preference values are read once each time the graph is built, not
        // observed, so later changes reach no destination until invoke runs again.
        val showRestorePurchase = viewModel.showRestorePurchase.value
        val getPlanListFromServer = viewModel::getPlanListFromServer
        // A null plan list counts as empty, the same as a list with no plans.
        val isPlanListEmpty = viewModel.planList.isNullOrEmpty()
        val isLoading = viewModel.uiState.value.isLoading
        val orgDateFormat = viewModel::getOrgDateFormat
        val orgCurrencyFormatted = viewModel::getOrgCurrencyFormatted
        // The home page's cancel-plan click runs refreshPurchases.
        val onCancelSubscriptionClick = viewModel::refreshPurchases
        val dateFormatId = prefRepo.getDateFormatId()
        val orgMode = prefRepo.getOrgMode()
        val isUserEligible = prefRepo.isUserEligible()
        val currencyFormatId = prefRepo.getCurrencyFormatId()
        // Each setter wraps one of the shared states. The home, features and compare-plans routes
        // each get their own set, built here once rather than on every composition of the route.
        val onBackPress = BackPressCallbackFunction(onBackPressState, 1)
        val setTopAppBarTitle = SetTopBarTitleAction(screenTextState, 2)
        val setActionMenuContent = BottomBarContentSetter(menuClickActionState)
        val onPlanClick = GettingStartedAndSubscribeActions(navController, 4)
        val setSelectedPlanToExplore = SelectPlanToExploreAction(viewModel, 2)
        val getSubscriptionPlanDetails = SubscriptionPlanCodeProvider(viewModel, 1)

        // HomePageContent is created anew on each composition of this destination, but always from
        // the same captured values and setters.
        builder.composable(
            "in_app_subscribe_home_page",
            content = {
                HomePageContent(
                setTopAppBarTitle,
                setActionMenuContent,
                onBackPress,
                viewModel,
                currencyFormatId,
                dateFormatId,
                showRestorePurchase,
                isPlanListEmpty,
                isLoading,
                getSubscriptionPlanDetails,
                onPlanClick,
                onCancelSubscriptionClick,
                onRestorePurchaseClick,
                orgDateFormat,
                orgCurrencyFormatted,
                orgMode,
                isUserEligible,
                setSelectedPlanToExplore,
                getPlanListFromServer,
                onContactSupportClick,
                )()
            },
        )

        val featuresTopBarTitle = FeaturesTitleSetter(screenTextState, 2)
        val featuresActionMenuContent = BottomBarContentSetter(menuClickActionState)
        val featuresOnBackPress = AttachmentStateRestorer(onBackPressState, 2)
        builder.composable(
            "in_app_subscribe_features_page",
            content = { InAppSubscribeFeaturesContent(featuresTopBarTitle, viewModel, featuresActionMenuContent, featuresOnBackPress, navController)() },
        )

        val comparePlansOnBackPress = BackPressHandlerSetter(onBackPressState, 1)
        val comparePlansTopBarTitle = ComparePlansTitleSetter(screenTextState, 3)
        val comparePlansActionMenuContent = BottomBarContentSetter(menuClickActionState)
        builder.composable(
            "in_app_subscribe_compare_plans_page",
            content = { ComparePlansPageContent(comparePlansTopBarTitle, comparePlansOnBackPress, comparePlansActionMenuContent, viewModel, navController)() },
        )
    }
}
