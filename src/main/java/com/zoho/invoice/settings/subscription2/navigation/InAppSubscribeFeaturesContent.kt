/*
 * Shows the features page for the plan selected in the view model. It titles the top bar from the
 * plan code, puts a compare-plans link in the actions slot, points back-press at navigateUp, and
 * renders InAppSubscribeScreen with a BillingFlowLauncher so the purchase starts from here.
 */
package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.FeaturesTitleSetter
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.finance.attachments.ui.AttachmentStateRestorer
import com.zoho.invoice.settings.subscription2.screens.InAppSubscribeScreen
import com.zoho.invoice.settings.subscription2.screens.ViewModelGetterFunction
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.zsm.R

class InAppSubscribeFeaturesContent(
    private val setTopBarTitle: FeaturesTitleSetter,
    private val viewModel: InAppSubscribeViewModel,
    private val setTopBarAction: BottomBarContentSetter,
    private val onBackPress: AttachmentStateRestorer,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        // Matching ignores case and checks premium first, so a code holding both words is titled
        // Premium. Every code without premium gets the Standard title.
        val stringId = if (viewModel.selectedPlanCode.contains("premium", ignoreCase = true)) {
            R.string.zb_premium
        } else if (viewModel.selectedPlanCode.contains("standard", ignoreCase = true)) {
            R.string.zb_standard
        } else {
            R.string.zb_standard
        }

        setTopBarTitle(stringResource(stringId))

        setTopBarAction { NavigateUpActionContent(navController)(this) }
        onBackPress({ navController.navigateUp() })
        InAppSubscribeScreen(viewModel, { viewModel.selectedPlanCode }, navController, ViewModelGetterFunction(viewModel::getProductDetails), BillingFlowLauncher(viewModel))
    }
}
