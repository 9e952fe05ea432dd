package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.zoho.invoice.settings.subscription2.screens.SubscriptionFeatureTable
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.zsm.R

/**
 * The compare-plans page: the feature table of the plans; its title replaces the previous page's, it has no top-bar
 * action, and back returns to the page it was opened from.
 */
class ComparePlansPageContent(
    private val setTopBarTitle: (Any?) -> Any?,
    private val onBackPress: (Any?) -> Any?,
    private val setTopBarAction: BottomBarContentSetter,
    private val viewModel: InAppSubscribeViewModel,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        setTopBarTitle(stringResource(R.string.zb_compare_plans))
        setTopBarAction {}
        onBackPress({ navController.navigateUp() })
        SubscriptionFeatureTable(viewModel)
    }
}
