/*
 * Draws the authenticate-domain bottom sheet for a back-stack entry, taking the domain name from
 * that entry's AuthenticateDomainBottomSheet route and closing through the held controller.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

class SenderEmailPreferenceRouteContent(
    private val navController: NavHostController,
    private val viewModel: SenderEmailPreferenceViewModel
) {
    /**
     * The entry must belong to the AuthenticateDomainBottomSheet destination, because its
     * arguments are decoded as that route type.
     */
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // No success action is passed: the sheet shows the domain's DKIM record and verifies it.
        AuthenticateDomainBottomSheetView(
            onAuthenticationSuccess = null,
            domainName = backStackEntry.toRoute<AuthenticateDomainBottomSheet>().domainName,
            onCloseBottomSheet = navController.navigateBackAction()
        )
    }
}
