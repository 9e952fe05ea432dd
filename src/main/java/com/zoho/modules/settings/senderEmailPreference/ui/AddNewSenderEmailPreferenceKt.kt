/*
 * Builds the screen for adding a sender: the user types a name and picks or enters an email
 * address, then saves through the shared SenderEmailViewModel, whose result drives the form.
 * Screen state lives in remembered MutableState holders. Those holders go to small action objects
 * for back press, save and keyboard Done. The same holders feed two bottom sheets: one to choose a
 * listed sender and one to type a new address checked against the platform email pattern. Leaving
 * always goes through onScreenDismiss. It resets the view model and calls onDismiss once, whether
 * the trigger is a Success result or the leave dialog.
 */
@file:JvmName("AddNewSenderEmailPreferenceKt")

package com.zoho.modules.settings.senderEmailPreference.ui

import dimens.DimensionResolver
import android.util.Patterns
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zoho.invoice.compose.components.ActionDialog
import com.zoho.invoice.compose.components.BottomSheet
import com.zoho.invoice.compose.components.ClearableTextField
import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.compose.components.ComponentTitle
import com.zoho.invoice.compose.components.EmptyStateIcon
import com.zoho.invoice.compose.components.SaveActionButton
import com.zoho.invoice.compose.components.SaveButton
import com.zoho.invoice.compose.components.SaveButtonDecoration
import com.zoho.invoice.compose.components.SelectionField
import com.zoho.invoice.compose.components.ToolbarTitle
import com.zoho.invoice.compose.components.formTextFieldColors
import com.zoho.invoice.util.hasValue

import com.zoho.zsm.R

import senderdata.SenderEmailUser
import di.modules.SenderEmailState
import di.modules.SenderEmailResult
import di.modules.SenderEmailViewModel

/**
 * Shows the name field and the email selection field while the view model's result is anything but
 * Success, and closes the screen once it becomes Success. The sender list is read for display and
 * gets its avatar colours assigned here.
 */
@Composable
fun AddNewSenderEmailScreen(
    senderEmailPreferenceSharedViewModel: SenderEmailViewModel,
    senderEmails: ArrayList<SenderEmailUser>?,
    onDismiss: () -> Unit,
) {
    // These holders use plain remember rather than rememberSaveable, so typed text and open sheets
    // reset if the activity is recreated; validationStates below does not.
    val nameTextFieldValue = remember { mutableStateOf("") }
    val emailTextFieldValue = remember { mutableStateOf("") }
    val showSingleUser = remember { mutableStateOf(false) }
    val showSenderEmailAddressDetailsSheet = remember { mutableStateOf(false) }
    val warningDialogShown = remember { mutableStateOf(false) }

    // Index 0 holds whether the name is valid and index 1 whether the email is valid, as read
    // further down. The save action receives this same list, so it is the one that flips these
    // flags.
    val validationStates: List<MutableState<Boolean>> = rememberSaveable(init = ToggleStateListProvider())
    val result = senderEmailPreferenceSharedViewModel.result.collectAsStateWithLifecycle()
    // Shared with onScreenDismiss so the dismiss work runs once even though the Success branch
    // calls it on every recomposition.
    val isOnScreenDismissCalled = remember { mutableStateOf(false) }

    // Keyed on the list instance, so colours are drawn again only when a different list object
    // arrives, not on each recomposition. Each sender is changed in place: first of the random
    // pair becomes the background, second the text colour.
    remember(senderEmails) {
        senderEmails?.forEach { sender ->
            val pair = AvatarColors.gradientPairs.random()
            sender.textColor = pair.second
            sender.backgroundColor = pair.first
        }
    }

    // One handler serves both the system back button and the toolbar arrow. It is given the
    // warning flag, which is the only thing that opens the leave dialog below.
    val onBackPressed =
        ValidateEmailPreferenceClickAction(
            nameTextFieldValue,
            emailTextFieldValue,
            warningDialogShown,
            isOnScreenDismissCalled,
            senderEmailPreferenceSharedViewModel,
            onDismiss
        )

    // Cancelling the dialog only clears the flag and keeps the user on the form; choosing leave
    // goes through the same guarded dismiss as a successful save.
    if (warningDialogShown.value) {
        LeaveConfirmationDialog(
            onDismissRequest = { warningDialogShown.value = false },
            onLeaveButtonClick = {
                onScreenDismiss(isOnScreenDismissCalled, senderEmailPreferenceSharedViewModel, onDismiss)
            }
        )
    }

    BackHandler(onBack = onBackPressed)
    // In the bottom bar, derivedStateOf recomputes the save button's visibility only when result
    // changes. The save click receives the same name, email and validation holders the form uses.
    Scaffold(
        topBar = {
            ToolbarTitle(
                toolbarColor = colorResource(id = R.color.zb_setting_status),
                title = stringResource(id = R.string.zb_new_sender),
                onBackPressed = onBackPressed
            )
        },
        bottomBar = {
            val saveEnabled by remember { derivedStateOf { result.value.isSaveActionVisible() } }
            SaveActionButton(
                modifier = Modifier.imePadding(),
                visible = saveEnabled,
                onClick = SaveSenderEmailAction(
                    senderEmailPreferenceSharedViewModel,
                    nameTextFieldValue,
                    emailTextFieldValue,
                    validationStates
                ),
            )
        },
        containerColor = colorResource(id = R.color.settings_root_bg_color),
        content = { contentPadding ->
            Box(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // onScreenDismiss is called straight from composition here, so it can run on
                // several recompositions; its flag turns every call after the first into a no-op.
                when (result.value) {
                    is SenderEmailResult.Success ->
                        onScreenDismiss(isOnScreenDismissCalled, senderEmailPreferenceSharedViewModel, onDismiss)

                    else -> {
                        Column(
                            modifier = Modifier
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Defaults to no error when the list has no entry 0, for example an
                            // empty list, so the field is never red without a stored flag.
                            val isNameError = validationStates
                                .getOrNull(0)
                                ?.let { !it.value }
                                ?: false

                            // Same lookup as isNameError but yields the message text; null keeps
                            // the field free of error text.
                            val hasNameError = validationStates
                                .getOrNull(0)
                                ?.let {
                                    if (!it.value) {
                                        stringResource(
                                            id = R.string.zohoinvoice_android_customer_errormsg_name
                                        )
                                    } else null
                                }

                            // Pressing Next on the keyboard opens the sender selection sheet
                            // instead of moving focus, since the email is chosen, not typed, here.
                            ClearableTextField(
                                modifier = Modifier
                                    .padding(dimensionResource(R.dimen.zf_size_16dp)),
                                label = stringResource(id = R.string.name),
                                isMandatory = true,
                                errorMessage = hasNameError,
                                isErrorState = isNameError,
                                value = nameTextFieldValue.value,
                                imeAction = ImeAction.Next,
                                keyboardActions = KeyboardActions(onNext = { showSingleUser.value = true }),
                                colors = formTextFieldColors().copy(
                                    focusedContainerColor = Color.Transparent,
                                    unfocusedContainerColor = Color.Transparent
                                ),
                                onValueChange = {
                                    nameTextFieldValue.value = it
                                }
                            )

                            Column(
                                modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_16dp)),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Mirrors the name check on index 1; a missing entry gives null
                                // and no message.
                                val hasEmailError = validationStates
                                    .getOrNull(1)
                                    ?.let {
                                        if (!it.value) {
                                            stringResource(
                                                id = R.string.zohoinvoice_android_customer_errormsg_email
                                            )
                                        } else null
                                    }

                                // Tapping the field opens the selection sheet; the clear icon
                                // empties the chosen email without touching validation flags.
                                SelectionField(
                                    label = stringResource(id = R.string.online_paymentgateway_field_emailaddress),
                                    isMandatory = true,
                                    value = emailTextFieldValue.value,
                                    hint = stringResource(R.string.zb_choose_sender_email_address),
                                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_10dp)),
                                    errorMessage = hasEmailError,
                                    contentPadding = PaddingValues(
                                        start = dimensionResource(id = R.dimen.dp_3),
                                        top = dimensionResource(id = R.dimen.zf_size_12dp),
                                        end = dimensionResource(id = R.dimen.zf_size_12dp),
                                        bottom = dimensionResource(id = R.dimen.zf_size_12dp)
                                    ),
                                    textStyle = MaterialTheme.typography.bodyMedium.copy(
                                        color = MaterialTheme.colorScheme.onSecondary
                                    ),
                                    onClearClick = {
                                        emailTextFieldValue.value = ""
                                    },
                                    onClick = {
                                        showSingleUser.value = true
                                    }
                                )

                                // At most one sheet shows, and the selection sheet wins. Setting
                                // the new-address flag from addNewClickedEvent has a visible
                                // effect only once showSingleUser turns false and the selection
                                // sheet leaves.
                                if (showSingleUser.value) {
                                    SenderEmailSelectionSheet(
                                        senderEmails, dismiss = {
                                            showSingleUser.value = false
                                        },
                                        selectedEmail = emailTextFieldValue.value,
                                        addNewClickedEvent = {
                                            showSenderEmailAddressDetailsSheet.value = true
                                        },
                                        clicked = {
                                            emailTextFieldValue.value = it
                                            showSingleUser.value = false
                                        }
                                    )
                                } else if (showSenderEmailAddressDetailsSheet.value) {
                                    // Closing clears only this sheet's flag; a valid address
                                    // entered there is written into the email holder before the
                                    // close runs.
                                    NewSenderEmailAddressSheet({
                                        showSenderEmailAddressDetailsSheet.value = false
                                    }, onValueChange = {
                                        emailTextFieldValue.value = it
                                    })
                                }
                            }
                        }
                    }
                }
            }
        },
    )
}

/**
 * Used by both exit paths: a Success result and the leave button in the confirmation dialog.
 */
fun onScreenDismiss(
    isOnScreenDismissCalled: MutableState<Boolean>,
    senderEmailPreferenceSharedViewModel: SenderEmailViewModel,
    onDismiss: () -> Unit,
) {
    // Runs only once, even if the dismiss is requested again during recomposition
    if (!isOnScreenDismissCalled.value) {
        // The flag is set before the dispatch and result reset, so any recomposition those changes
        // trigger already sees the dismiss as done.
        isOnScreenDismissCalled.value = true
        // Resets the shared view model and puts its result back to no action before leaving, so the
        // next time this screen opens it does not see the old Success and dismiss itself at once.
        senderEmailPreferenceSharedViewModel.dispatch(SenderEmailState.EmptyState)
        senderEmailPreferenceSharedViewModel.senderEmailResult.value = SenderEmailResult.SenderEmailNoAction
        onDismiss()
    }
}

/**
 * Centred empty state with an icon shifted sideways, a title and a description, all taken from
 * resources.
 */
@Composable
fun UsersNotFoundState() {
    Column(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.dimen_20dp))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EmptyStateIcon(
            drawableId = R.drawable.ic_zb_common_empty_state,
            modifier = Modifier.offset(x = dimensionResource(R.dimen.zf_size_25dp))
        )
        ComponentTitle(
            color = colorResource(id = R.color.zb_tertiary_text),
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.zf_size_13dp)),
            fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp),
            text = stringResource(id = R.string.zb_users_not_found),
        )
        ComponentText(
            text = stringResource(id = R.string.zb_no_users_found_desc),
            color = colorResource(id = R.color.zb_grey_60),
        )
    }
}

/**
 * Wraps ActionDialog with fixed warning text and icon. The stay handler does nothing here, so
 * closing the dialog is reported only through onDismissRequest.
 */
@Composable
fun LeaveConfirmationDialog(
    onDismissRequest: () -> Unit,
    onLeaveButtonClick: () -> Unit
) {
    ActionDialog(
        iconTint = colorResource(id = R.color.zb_warning_color),
        title = stringResource(R.string.zb_leave_this_page),
        message = stringResource(R.string.zb_leave_this_page_desc),
        icon = { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) },
        onDismiss = onDismissRequest,
        dismissButtonLabel = stringResource(R.string.zb_stay_here),
        actionButtonLabel = stringResource(R.string.zb_leave),
        onStayClick = { },
        onConfirm = onLeaveButtonClick
    )
}

/**
 * The text and validity holders are created inside the sheet content, so each opening starts with
 * an empty field and no error. Both the keyboard Done action and the save button receive the same
 * holders and callbacks.
 */
@Composable
fun NewSenderEmailAddressSheet(
    dismiss: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    BottomSheet(
        headerTitle = stringResource(R.string.zb_new_email_address),
        onCloseBottomSheet = dismiss,
        fullHeight = false,
        content = {
            val focusRequester = remember { FocusRequester() }
            val emailTextFieldValue = remember { mutableStateOf("") }
            val validEmailState = remember { mutableStateOf(true) }

            LaunchedEffect(Unit) {
                // Runs once when the sheet content enters composition, putting the cursor in the
                // field straight away.
                focusRequester.requestFocus()
            }
            ClearableTextField(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.zf_size_16dp))
                    .focusRequester(focusRequester),
                label = stringResource(R.string.online_paymentgateway_field_emailaddress),
                hint = stringResource(id = R.string.zb_enter_valid_email_address),
                isErrorState = !validEmailState.value,
                errorMessage = if (!validEmailState.value)
                    stringResource(R.string.zohoinvoice_android_customer_errormsg_email) else null,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(onDone = EmailDoneKeyboardAction(emailTextFieldValue, validEmailState, onValueChange, dismiss)),
                value = emailTextFieldValue.value,
                onValueChange = {
                    emailTextFieldValue.value = it
                }
            )
            SaveButton(decoration = SaveButtonDecoration.LINE_BACKGROUND) {
                validateAndSubmitEmail(emailTextFieldValue, validEmailState, onValueChange, dismiss)
            }
        }
    )
}

fun validateAndSubmitEmail(
    emailTextFieldValue: MutableState<String>,
    isValidEmailAddress: MutableState<Boolean>,
    onDoneClick: (String) -> Unit,
    onCloseClick: () -> Unit
) {
    val email = emailTextFieldValue.value
    // Both checks must pass: the text must satisfy hasValue and match the whole of
    // Patterns.EMAIL_ADDRESS, not just contain an address.
    if (!email.hasValue() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        isValidEmailAddress.value = false
    } else {
        isValidEmailAddress.value = true
        // The value is handed back before onCloseClick so the caller has the new email
        // before the sheet is removed.
        onDoneClick(emailTextFieldValue.value)
        onCloseClick()
    }
}

/**
 * Lists the given senders for search and selection, marking selectedEmail. Picking one passes its
 * address to clicked; the sheet's own close and the content's dismiss both call dismiss.
 */
@Composable
fun SenderEmailSelectionSheet(
    senderEmails: ArrayList<SenderEmailUser>?,
    dismiss: () -> Unit,
    selectedEmail: String,
    addNewClickedEvent: () -> Unit,
    clicked: (String) -> Unit,
) {
    // Remembered without a key, so the handler keeps the list it got when the sheet first
    // composed; a different list passed while the sheet stays open is not picked up.
    val senderEmailSearchHandler = remember { UserAutoCompleteSearchHandler(senderEmails) }

    BottomSheet(
        headerTitle = stringResource(R.string.zb_select_sender_email_address),
        fullHeight = true,
        onCloseBottomSheet = dismiss,
        content = {
            SenderEmailSearchContent(
                senderEmailSearchHandler,
                addNewClickedEvent,
                dismiss,
                selectedEmail,
                { senderEmail -> clicked(senderEmail) }
            )
        }
    )
}
