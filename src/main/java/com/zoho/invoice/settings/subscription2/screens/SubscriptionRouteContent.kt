/*
 * Wraps one InAppSubscribeScreen call in a composable function object, so the route's screen
 * content can be passed around and invoked later with its dependencies already bound.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zoho.invoice.settings.subscription2.navigation.BillingFlowLauncher
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

class SubscriptionRouteContent(
    private val viewModel: InAppSubscribeViewModel,
    private val selectedPlanProvider: () -> String,
    private val navController: NavHostController,
    private val productDetailsProvider: ViewModelGetterFunction,
    private val launchBillingFlow: BillingFlowLauncher,
    private val changedFlags: Int
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        InAppSubscribeScreen(
            viewModel = viewModel,
            getSelectedPlan = selectedPlanProvider,
            navController = navController,
            getProductDetails = productDetailsProvider,
            launchBillingFlow = launchBillingFlow
        )
    }
}
