package com.zoho.modules.settings.senderEmailPreference.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.zoho.invoice.compose.components.BottomSheet
import com.zoho.invoice.compose.components.SaveButton
import com.zoho.zsm.R
import kotlinx.serialization.Serializable

/** The add-sender screen (New sender). */
@Serializable
data object SetEmail

/** The sheet that adds the organisation's own sender domain. */
@Serializable
class AddDomain

/**
 * Registers a sheet destination: shown as a full-width dialog that closes on back press only, the
 * sheet drawing itself inside it.
 */
inline fun <reified T : Any> NavGraphBuilder.bottomSheet(noinline content: @Composable (NavBackStackEntry) -> Unit) {
    dialog<T>(
        dialogProperties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        ),
        content = content
    )
}

/** Shows [message] as a short toast; an empty or null message shows nothing. */
fun toast(context: Context, message: String?) {
    if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** The sender e-mail home screen inside the navigation host. */
@Composable
fun SenderEmailPreferenceHomeScreenView(
    onBackPressed: () -> Unit,
    viewModel: com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel,
    navController: androidx.navigation.NavHostController
) {
    SenderEmailPreferenceNavigation(viewModel = viewModel, onBack = onBackPressed, navController = navController)
}

// A sheet with one text field and its action button; the button is enabled once the field holds text.
@Composable
private fun SingleFieldSheet(
    title: String,
    buttonText: String,
    keyboardType: KeyboardType,
    onDone: (String) -> Unit,
    onBackPressed: () -> Unit
) {
    val value = rememberSaveable { mutableStateOf("") }
    BottomSheet(headerTitle = title, fullHeight = false, onCloseBottomSheet = onBackPressed) {
        Column {
            OutlinedTextField(
                value = value.value,
                onValueChange = { value.value = it.trim() },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.zb_dimen_16dp))
            )
            SaveButton(text = buttonText, enabled = value.value.isNotEmpty()) {
                onDone(value.value)
                onBackPressed()
            }
        }
    }
}

/** Asks for the organisation's own domain to send from. */
@Composable
fun AddDomainBottomSheetView(onAddClicked: (String) -> Unit, onBackPressed: () -> Unit) {
    SingleFieldSheet(
        title = stringResource(R.string.zb_authenticated_domains),
        buttonText = stringResource(R.string.zohoinvoice_android_common_add),
        keyboardType = KeyboardType.Uri,
        onDone = onAddClicked,
        onBackPressed = onBackPressed
    )
}

/** Confirms the removal of a sender e-mail. */
@Composable
fun DeleteSenderEmailPreferenceDialogView(
    orgContactId: String?,
    onDeleteClicked: (String?) -> Unit,
    onCancelClicked: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onCancelClicked,
        text = { Text(stringResource(R.string.zohoinvoice_android_common_delete_message)) },
        confirmButton = {
            TextButton(onClick = {
                onDeleteClicked(orgContactId)
                onCancelClicked()
            }) { Text(stringResource(R.string.zohoinvoice_android_common_delete)) }
        },
        dismissButton = {
            TextButton(onClick = onCancelClicked) { Text(stringResource(R.string.zohoinvoice_android_common_cancel)) }
        }
    )
}
