package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.x0_2
import androidx.compose.foundation.text.o0_2
import androidx.compose.foundation.text.p0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.k_2
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.finance.attachments.ui.AttachmentStateRestorer
import com.zoho.invoice.settings.subscription2.screens.SubscriptionScreensKt
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.zsm.R

class InAppSubscribeFeaturesContent(
    private val setTopBarTitle: k_2,
    private val viewModel: InAppSubscribeViewModel,
    private val setTopBarAction: BottomBarContentSetter,
    private val onBackPress: AttachmentStateRestorer,
    private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer?, p2: Int) {
        // A plan code that matches neither tier falls back to the standard title. Premium is
        // tested first, so a code containing both words gets the premium title.
        val stringId = if (viewModel.selectedPlanCode.contains("premium", ignoreCase = true)) {
            R.string.zb_premium
        } else if (viewModel.selectedPlanCode.contains("standard", ignoreCase = true)) {
            R.string.zb_standard
        } else {
            R.string.zb_standard
        }

        setTopBarTitle(stringResource(stringId))

        // The action and back handler overwrite the shared state left by the home page.
        setTopBarAction(NavigateUpActionContent(navController))
        onBackPress(o0_2(navController, 2))
        // The purchase callback launches the billing flow for the plan chosen on this screen.
        SubscriptionScreensKt.InAppSubscribeScreen(viewModel, p0_2(viewModel, 5), navController, x0_2(viewModel, 1), BillingFlowLauncher(viewModel), composer, 520)
    }
}
