package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

/**
 * Wraps the authenticate-domain sheet so the route argument is read from the back stack entry each
 * time it is shown.
 */
class SenderEmailPreferenceRouteContent(
    private val navController: NavHostController,
    private val viewModel: SenderEmailPreferenceViewModel
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // No authenticate action is passed, so this sheet only shows the domain and can open
        // links.
        AuthenticateDomainBottomSheetView(
            authenticateClicked = null,
            domainName = backStackEntry.toRoute<AuthenticateDomainBottomSheet>().domainName,
            openUrl = viewModel::openUrl,
            onBackPressed = navController.navigateBackAction()
        )
    }
}
