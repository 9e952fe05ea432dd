/*
 * Registers the sender email preference destinations on a NavGraphBuilder: four full screens and
 * three dialogs, each keyed by a typed route class. Screen destinations pass their composable
 * scope and back stack entry to the screen wrapper, while dialogs pass only the entry. The same
 * view model, navController and sharedViewModel instances are handed to every destination that
 * takes them.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import di.modules.SenderEmailViewModel

class SenderEmailNavGraphLambda(private val viewModel : SenderEmailPreferenceViewModel, private val onBackPressed: () -> Unit, private val navController : NavHostController, private val sharedViewModel : SenderEmailViewModel) :
    Function1<NavGraphBuilder, Unit> {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<SenderEmailPreferenceMainRoute> { entry ->
            SenderEmailPreferenceNavigation(viewModel, onBackPressed, navController).invoke(this, entry)
        }
        builder.composable<ListViewRoute> { entry ->
            ListView2(navController, viewModel).invoke(this, entry)
        }
        builder.composable<AddAddressRoute> { entry ->
            AddAddressCallback(navController, viewModel).invoke(this, entry)
        }
        builder.composable<OrientationTypeRoute> { entry ->
            OrientationType(sharedViewModel, viewModel, navController).invoke(this, entry)
        }
        // The edit sheet closes on back press but not on outside taps, spans the full window width
        // instead of the platform dialog width, and does not fit inside the window decor insets.
        builder.dialog<EditSenderEmailPreferenceRoute>(
            dialogProperties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) { entry ->
            EditSenderEmailPreferenceBottomSheet(sharedViewModel, navController).invoke(entry)
        }
        // The two delete dialogs use default dialog properties.
        builder.dialog<DeleteSenderEmailPreferenceRoute> { entry ->
            DeleteSenderEmailPreferenceDialog(navController, viewModel).invoke(entry)
        }
        builder.dialog<ContactPersonDeleteRoute> { entry ->
            ContactPersonDeleteListener(navController, viewModel).invoke(entry)
        }
    }
}
