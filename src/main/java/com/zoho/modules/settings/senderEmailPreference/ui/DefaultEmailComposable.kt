/*
 * Navigation destination for the default sender email. It reads the view model's current response
 * on each composition and shows the delivery method screen for that address.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

@Composable
internal fun AnimatedContentScope.DefaultEmailComposable(
    viewModel: SenderEmailPreferenceViewModel,
    navController: NavHostController,
    it: NavBackStackEntry
) {
    val response = viewModel.responseFlow.value
    // Address of the first email marked as default across all configurations
    val emailAddress =
        response.emailConfDetails?.firstNotNullOfOrNull { detail ->
            detail.emailList?.firstOrNull { it.isDefault == true }
        }?.email
    // No configuration mode is passed. defaultEmailId is null when there are no configurations or
    // no email is flagged as default.
    EmailDeliveryMethodScreen(
        emailConfModeDetail = null,
        defaultEmailId = emailAddress,
        onBackClick = DefaultEmailBackAction(navController)
    )
}
