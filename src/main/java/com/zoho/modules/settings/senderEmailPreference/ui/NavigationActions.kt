package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.navigation.NavHostController

/** Closes the screen or sheet on top of the sender e-mail navigation. */
fun NavHostController.navigateBackAction(): () -> Unit = { popBackStack() }

/** Closes the sheet of [route] and whatever was opened above it. */
fun NavHostController.navigateBackFromBottomSheet(route: Any): () -> Unit = { popBackStack(route, inclusive = true) }

/** Closes the dialog on top. */
fun NavHostController.navigateUpFromDialog() {
    navigateUp()
}
