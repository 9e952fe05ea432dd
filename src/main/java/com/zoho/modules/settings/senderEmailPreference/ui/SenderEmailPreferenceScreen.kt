/*
 * Entry composable that hands the view model and back callback to SenderEmailPreferenceNavigation.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import di.modules.SenderEmailViewModel

@Composable
fun SenderEmailPreferenceScreen(
    viewModel: SenderEmailPreferenceViewModel,
    uiState: SenderEmailViewModel,
    onBackPressed: () -> Unit
) {
    // rememberNavController keeps one controller across recompositions, so the back stack survives
    // redraws.
    SenderEmailPreferenceNavigation(
        viewModel = viewModel,
        onBack = onBackPressed,
        navController = rememberNavController()
    )
}
