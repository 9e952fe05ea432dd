/*
 * Supplies the composable content for the sender-email edit bottom sheet. It decodes the back
 * stack entry's route into EditSenderEmailPreferenceBottomSheet arguments, passes in the shared
 * view model, and navigates up when the sheet is dismissed.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import di.modules.SenderEmailViewModel

class SenderEmailPreferenceRouteDestination(
    private val actions: SenderEmailViewModel,
    private val navController: NavHostController
) {
    val bottomSheetDestination: @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
        ShowSenderEmailEditSheet(
            senderEmailPreferenceSharedViewModel = actions,
            editData = backStackEntry.toRoute<EditSenderEmailPreferenceBottomSheet>(),
            onDismiss = { navController.navigateUp() },
        )
    }
}
