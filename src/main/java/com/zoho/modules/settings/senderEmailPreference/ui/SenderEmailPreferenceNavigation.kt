/*
 * Hosts the sender e-mail preference flow: one NavHost of screens, bottom sheets and a delete
 * dialog that share one SenderEmailPreferenceViewModel and one SenderEmailViewModel. Flows from
 * both view models are collected as state, and LaunchedEffect blocks keyed on them turn each
 * change into a toast or a call. A set-email result from the first view model is passed to the
 * second, and the second's state (set success or failure, add, edit) is passed back to the first.
 * Routes are typed objects whose fields (index, domain name, contact ID) are read back with
 * toRoute. A second overload draws only the home screen against a controller it is given.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import com.zoho.zsm.R
import di.modules.SenderEmailState
import di.modules.SenderEmailViewModel
import senderemail.SenderEmailItemData as SetSenderEmailData
import androidx.compose.foundation.layout.DomainTypeNavigation
import com.finance.attachments.ui.AttachmentActionLambda
import com.zoho.finance.module.custommodule.creation.ui.NavigationActionLambda

@Composable

fun SenderEmailPreferenceNavigation(
    viewModel: SenderEmailPreferenceViewModel = hiltViewModel(),
    senderEmailViewModel: SenderEmailViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so the same controller lives across recompositions; every destination below
    // navigates through it.
    val navController: NavHostController = rememberNavController()
    // Each collected value is the key of a LaunchedEffect below, so an effect runs again only when
    // its value changes.
    val orgViewState by viewModel.uiState.collectAsStateWithLifecycle()
    val domainName by viewModel.domainName.collectAsStateWithLifecycle()
    val emailResult by viewModel.emailResult.collectAsStateWithLifecycle()
    val senderEmailState by senderEmailViewModel.state.collectAsStateWithLifecycle()

    // A result flows through here once per new value: success forwards the e-mail to
    // senderEmailViewModel, whose state is watched further down.
    LaunchedEffect(emailResult) {
        when (emailResult) {
            is State.Success -> {
                // The success payload is read as a String, the sender e-mail to set.
                senderEmailViewModel.onSetSenderEmailClicked((emailResult as State.Success<String>).data)
            }

            is State.Error.ApiError -> {
                // API errors only show their message; loading or other states do nothing.
                toast(context, (emailResult as State.Error.ApiError).errorMessage)
            }

            else -> {}
        }
    }

    // The server's message about a change (a sender e-mail deleted) shows once as a toast.
    val message by viewModel.messageState.collectAsStateWithLifecycle()
    LaunchedEffect(message) {
        toast(context, message)
        // Clearing the message changes the effect key, so the same text can show again if it is
        // sent a second time.
        viewModel.messageState.value = null
    }

    // Only API errors of the organization state are surfaced here; the screens read the other
    // states from the view model.
    LaunchedEffect(orgViewState) {
        if (orgViewState is State.Error.ApiError) {
            (orgViewState as State.Error.ApiError).run {
                toast(context, errorMessage)
            }
        }
    }

    LaunchedEffect(domainName) {
        // Null or empty names, including the initial value, are skipped; a real name means a
        // domain was authenticated, so a toast shows and the organization details are reloaded.
        if (!domainName.isNullOrEmpty()) {
            toast(context, context.getString(R.string.zb_authenticated_email_sender_email_pref))
            viewModel.orgDetails()
        }
    }

    // Routes senderEmailViewModel's state back into the preference view model: set success and
    // failure, plus add and edit requests.
    LaunchedEffect(senderEmailState) {
        when (senderEmailState) {
            is State.Success<*> -> {
                (senderEmailState as State.Success<SetSenderEmailData>).run {
                    // The success payload is treated as the sender e-mail item just set.
                    viewModel.onEmailSetSuccess(data)
                }
            }

            is State.Error.ApiError -> {
                (senderEmailState as State.Error.ApiError).run {
                    // The failure is passed on whole, so the view model can read its message.
                    viewModel.onSetEmailFailure((senderEmailState as State.Error.ApiError))
                }
            }

            // The add screen's sender is added on the server, once; the screen hears the result.
            is SenderEmailState.AddSenderEmailPreference -> {
                viewModel.addSenderEmail(senderEmailState as SenderEmailState.AddSenderEmailPreference, senderEmailViewModel.senderEmailResult)
                // Resetting to EmptyState lets a later add request with the same values change the
                // key and run again.
                senderEmailViewModel.dispatch(SenderEmailState.EmptyState)
            }

            // The edit sheet's save: the name goes to the server and the sheet hears the result.
            is SenderEmailState.EditSenderEmailPreference ->
                viewModel.updateSenderEmail(senderEmailState as SenderEmailState.EditSenderEmailPreference, senderEmailViewModel.senderEmailResult)

            else -> {}
        }
    }

    // All four transitions are None, so screens, sheets and the dialog switch without animation;
    // the home screen is the start.
    NavHost(
        navController,
        startDestination = SenderEmailPreferenceHomeScreen.INSTANCE,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None }
    ) {
        composable<SenderEmailPreferenceHomeScreen> {
            SenderEmailPreferenceHomeScreenView(
                onBackPressed = onBackPressed,
                viewModel = viewModel,
                navController = navController
            )
        }

        // The route carries only an index into SenderEmailPreferenceDomainType.entries, so index 0
        // picks the first declared type and an index past the end throws. Edit, delete and
        // authenticate open the same sheets and dialog as the home screen.
        composable<SenderEmailPreferenceRoute> { entry ->
            DomainPreferenceLambda(
                viewModel = viewModel,
                domainType = SenderEmailPreferenceDomainType.entries[entry.toRoute<SenderEmailPreferenceRoute>().index],
                onEditClick = { EditSenderEmailClickAction({ sheet -> navController.navigate(sheet) }, it.senderEmail)() },
                onDeleteClick = { navController.navigate(DeleteSenderEmailPreferenceDialog(it.senderEmail?.organizationContactId)) },
                onAuthenticateDomainClick = { navController.navigate(AuthenticateDomainBottomSheet(it)) },
                onBackPressed = { navController.popBackStack() },
            )()
        }

        // The set-email screen gets both view models, the controller and its own back-stack entry.
        composable<SetEmail> {
            UsersListComposable(senderEmailViewModel, viewModel, navController, it)
        }

        // The edit sheet's content comes from a SenderEmailPreferenceRouteDestination built with
        // senderEmailViewModel and the controller.
        bottomSheet<EditSenderEmailPreferenceBottomSheet>(SenderEmailPreferenceRouteDestination(senderEmailViewModel, navController).bottomSheetDestination)

        // Adding calls the view model's addDomain; the back action is built for the AddDomain
        // route.
        bottomSheet<AddDomain> {
            AddDomainBottomSheetView(
                onAddClicked = viewModel::addDomain,
                onBackPressed = navController.navigateBackFromBottomSheet(AddDomain())
            )
        }

        // The sheet's content reads its domain name from the entry inside
        // SenderEmailPreferenceRouteContent.
        bottomSheet<AuthenticateDomainBottomSheet> { backStackEntry ->
            SenderEmailPreferenceRouteContent(
                navController = navController,
                viewModel = viewModel
            )(backStackEntry)
        }

        // The contact ID comes back from the route and may be null; delete goes to the view model,
        // cancel navigates up from the dialog.
        dialog<DeleteSenderEmailPreferenceDialog> { navBackStackE ->
            DeleteSenderEmailPreferenceDialogView(
                orgContactId = navBackStackE.toRoute<DeleteSenderEmailPreferenceDialog>().orgContactID,
                onDeleteClicked = viewModel::deleteSenderEmail,
                onCancelClicked = navController::navigateUpFromDialog
            )
        }
    }
}

/**
 * Builds no NavHost of its own: it draws only HomeScreen, so every route it navigates to must
 * exist in the graph that owns the given controller.
 */
@Composable
fun SenderEmailPreferenceNavigation(
    viewModel: SenderEmailPreferenceViewModel,
    onBack: () -> Unit,
    navController: NavHostController
) {
    // Each action holder is given the same controller plus a distinct integer argument; changing
    // one of these integers changes which action it builds. The edit, delete and authenticate
    // actions open their routes with the chosen sender e-mail or domain.
    HomeScreen(
        homeScreenViewModel = viewModel,
        onViewAllOptionClick = { DomainTypeNavigation(navController, 3)(it) },
        onAddNewSenderClick = { AttachmentActionLambda(navController, 3)() },
        onEditEmailPreferenceClick = { EditSenderEmailClickAction({ sheet -> navController.navigate(sheet) }, it.senderEmail)() },
        onDeleteEmailPreferenceClick = { navController.navigate(DeleteSenderEmailPreferenceDialog(it.senderEmail?.organizationContactId)) },
        onAuthenticateDomainClick = { navController.navigate(AuthenticateDomainBottomSheet(it)) },
        onEmailDeliveryMethodClick = { NavigationActionLambda(navController, 2)() },
        onBackPressed = onBack,
    )
}
