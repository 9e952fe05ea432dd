/*
 * Navigation destination that decodes its route, maps the route's index to a domain type and shows
 * the domain preference screen, with each screen event wired to the nav controller.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.text.input.internal.selection.b_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountCallbackLambda
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

@Composable
internal fun AnimatedContentScope.DomainTypeScreenComposable(
    viewModel: SenderEmailPreferenceViewModel,
    navController: NavHostController,
    it: NavBackStackEntry
) {
    val args = it.toRoute<ListView2>()
    // args.index is used as an ordinal into SenderEmailPreferenceDomainType.entries. A value
    // outside 0 until entries.size throws IndexOutOfBoundsException, so the route must be built
    // from a valid ordinal.
    val domainType = SenderEmailPreferenceDomainType.entries[args.index]
    // The delete dialog value is itself the destination and is pushed onto the back stack, while
    // back pops the current entry.
    DomainPreferenceScreen(
        viewModel = viewModel,
        type = domainType,
        onNavigateToSettings = b_2(navController, 1),
        onShowDeleteDialog = { deleteSenderEmailPreferenceDialog: DeleteSenderEmailPreferenceDialog ->
            navController.navigate(deleteSenderEmailPreferenceDialog)
        },
        onCreationSuccess = CreateAccountCallbackLambda(navController, 2),
        onBackClick = PopBackStackAction(navController)
    )
}
