/*
 * Edit sheet for an existing sender: the name can be edited, the email is shown read-only, and the
 * save button passes the name state and its validity state to SaveEmailPreferenceAction. The
 * outcome comes back through the view model's result, which this composable collects. Loading or
 * Error disables saving. A Success resets the view-model state and closes the sheet.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.finance.attachments.ui.AttachmentsClickHandler
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.foundation.text.KeyboardOptions
import com.zoho.invoice.compose.components.BottomSheet
import com.zoho.invoice.compose.components.SaveButton
import com.zoho.zsm.R
import di.modules.SenderEmailViewModel
import di.modules.SenderEmailResult
import di.modules.SenderEmailState

/**
 * Displays an edit form within a bottom sheet to modify sender email preference details.
 *
 * This composable shows input fields for sender name and email address, and allows saving the changes.
 * Upon successful update, it dismisses itself and resets its state.
 *
 * @param senderEmailPreferenceSharedViewModel The [SenderEmailViewModel] managing the edit state and result.
 * @param editData The [EditSenderEmailPreferenceBottomSheet] data containing the sender's existing name and optional email.
 * @param onDismiss Callback invoked to close the sheet, also after a successful update.
 */
@Composable
fun ShowSenderEmailEditSheet(
    senderEmailPreferenceSharedViewModel: SenderEmailViewModel,
    editData: EditSenderEmailPreferenceBottomSheet,
    onDismiss: () -> Unit
) {
    // Saveable, so typed text survives activity recreation. It starts from the existing contact
    // name, or from empty text when that name is null.
    val nameTextFieldState = rememberSaveable { mutableStateOf(editData.contactName.orEmpty()) }
    // True means the name is treated as valid. It is only remembered, not saved, so after
    // recreation it returns to true while the typed text is kept.
    val isNameFieldError = remember { mutableStateOf(true) }

    // Collected only while the lifecycle is at least STARTED. Both the success check and the
    // button state read it.
    val editResultState = senderEmailPreferenceSharedViewModel.result.collectAsStateWithLifecycle()

    BottomSheet(
        headerTitle = stringResource(R.string.zb_edit_sender),
        onCloseBottomSheet = AttachmentsClickHandler(1, senderEmailPreferenceSharedViewModel, onDismiss),
        fullHeight = false
    ) {
        val editResult = editResultState.value
        // These steps run during composition each time the content composes with a Success: clear
        // the state, set the result to no action, close the sheet, and skip drawing the form.
        if (editResult is SenderEmailResult.Success) {
            senderEmailPreferenceSharedViewModel.dispatch(SenderEmailState.EmptyState)
            senderEmailPreferenceSharedViewModel.senderEmailResult.value = SenderEmailResult.SenderEmailNoAction
            onDismiss()
            return@BottomSheet
        }
        Column(
            modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OutlinedTextField(
                modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_16dp)),
                label = { Text(stringResource(R.string.name)) },
                isError = !isNameFieldError.value,
                supportingText = if (isNameFieldError.value) null else { { Text(stringResource(R.string.zohoinvoice_android_customer_errormsg_name)) } },
                onValueChange = remember(nameTextFieldState) {
                    { text: String ->
                        nameTextFieldState.value = text
                    }
                },
                value = nameTextFieldState.value,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            )
            // The email cannot be changed here; a null email shows as empty text.
            OutlinedTextField(
                modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_16dp)),
                label = { Text(stringResource(R.string.online_paymentgateway_field_emailaddress)) },
                readOnly = true,
                value = editData.email ?: "",
                onValueChange = {}
            )
            val isSaveButtonEnabled = remember {
                // This recomputes whenever editResultState changes because the value is read
                // inside, so remember needs no key. For example, Loading gives false, and a later
                // Success or no action gives true.
                derivedStateOf {
                    when (editResultState.value) {
                        is SenderEmailResult.Error -> {
                            false
                        }
                        SenderEmailResult.Loading -> {
                            false
                        }
                        else -> {
                            true
                        }
                    }
                }
            }
            // The action receives the same name and flag states that the fields read, so any
            // change it makes to them shows up in this form.
            SaveButton(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.zf_size_10dp)),
                enabled = isSaveButtonEnabled.value,
                onSaveClick = SaveEmailPreferenceAction(nameTextFieldState, isNameFieldError, senderEmailPreferenceSharedViewModel, editData)
            )
        }
    }
}
