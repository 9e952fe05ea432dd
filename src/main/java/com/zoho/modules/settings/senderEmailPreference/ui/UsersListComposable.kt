package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import di.modules.SenderEmailViewModel

/**
 * Users list screen that recomposes with each new value of the view model's users, collecting only
 * while the lifecycle is at least started.
 */
@Composable
internal fun AnimatedContentScope.UsersListComposable(
    senderEmailHandler: SenderEmailViewModel,
    viewModel: SenderEmailPreferenceViewModel,
    navController: NavHostController,
    it: NavBackStackEntry
) {
    val uiState by viewModel.users.collectAsStateWithLifecycle()
    AddNewSenderEmailScreen(
        senderEmailPreferenceSharedViewModel = senderEmailHandler,
        senderEmails = uiState,
        onDismiss = navController.navigateBackAction()
    )
}
