package com.zoho.invoice.settings.subscription2.navigation

import android.content.Context
import androidx.compose.material3.SetTopBarTitleAction
import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.stripe.android.uicore.elements.SubscriptionPlanCodeProvider
import com.zoho.finance.util.BackPressCallbackFunction
import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity
import com.zoho.invoice.settings.subscription2.screens.SubscriptionPlanContent
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.zsm.R

/**
 * Content of the in-app-subscribe home page (the plan-list screen).
 */
class HomePageContent(
    private val setTopBarTitle: SetTopBarTitleAction,
    private val setTopBarActions: BottomBarContentSetter,
    private val setNavigationIcon: BackPressCallbackFunction,
    private val viewModel: InAppSubscribeViewModel,
    private val currencyFormatId: Int,
    private val dateFormatId: Int,
    private val showRestorePurchase: Boolean,
    private val isPlanListEmpty: Boolean,
    private val isLoading: Boolean,
    private val planDetailsProvider: SubscriptionPlanCodeProvider,
    private val navigateToPlanFeaturesScreen: GettingStartedAndSubscribeActions,
    private val onCancelPlanClick: () -> Unit,
    private val onRestorePurchaseClick: () -> Unit,
    private val orgDateFormat: () -> String,
    private val orgCurrencyFormatted: () -> String,
    private val orgMode: String,
    private val isUserEligible: Boolean,
    private val setSelectedPlanToExplore: SelectPlanToExploreAction,
    private val getPlanListFromServer: (Context) -> Unit,
    private val onContactSupportClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // This is null when the host is not a NewSubscriptionActivity; the navigation-icon
        // callback is still built with that null.
        val activity = LocalContext.current as? NewSubscriptionActivity
        // The title, actions and navigation icon are pushed into shared state on every
        // recomposition, so each of them replaces whatever a previously shown page set.
        setTopBarTitle(stringResource(R.string.zb_iap_subscriptions))

        setTopBarActions { SubscribeActionButton(onContactSupportClick)(this) }
        // Unlike the title and actions, this call does not wrap the icon in a class of this
        // package.
        setNavigationIcon({ activity?.finish() })

        // The flags and formats passed here were captured when the nav graph was built, so they do
        // not follow later view-model changes unless the graph is rebuilt. The plan content fetches
        // the plans while its fetchPlans flag is set: that is whether the plan list is still empty.
        SubscriptionPlanContent(
            viewModel,
            currencyFormatId,
            dateFormatId,
            isPlanListEmpty,
            showRestorePurchase,
            isLoading,
            planDetailsProvider,
            navigateToPlanFeaturesScreen,
            onCancelPlanClick,
            onRestorePurchaseClick,
            orgDateFormat,
            orgCurrencyFormatted,
            orgMode,
            isUserEligible,
            setSelectedPlanToExplore,
            getPlanListFromServer,
        )
    }
}
