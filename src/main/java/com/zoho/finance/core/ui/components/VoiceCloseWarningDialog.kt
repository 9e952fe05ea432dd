package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R

/**
 * A warning dialog before something is closed or deleted: title, message, an icon and a confirm and a cancel
 * button. It is the app's [AlertDialog] under the names its callers use.
 */
@Composable
fun VoiceCloseWarningDialog(
    title: String,
    message: String,
    closeWarningIcon: @Composable () -> Unit = {},
    onDismiss: () -> Unit,
    confirmText: String,
    cancelText: String,
    onConfirmCommands: () -> Unit,
    onCancel: () -> Unit = onDismiss,
    buttonStyle: AlertDialogButtonStyle? = null,
) {
    AlertDialog(
        title = title,
        message = message,
        icon = closeWarningIcon,
        onDismissClick = onDismiss,
        positiveButtonText = confirmText,
        negativeButtonText = cancelText,
        onPositiveClick = onConfirmCommands,
        onNegativeClick = onCancel,
        positiveButtonStyle = buttonStyle,
    )
}

/** The same dialog for callers that reach it as VoiceCloseWarningDialog.Show. */
object VoiceCloseWarningDialog {
    @Composable
    fun Show(
        title: String,
        message: String,
        icon: @Composable () -> Unit = {},
        onDismissRequest: () -> Unit,
        confirmText: String,
        cancelText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit = onDismissRequest,
        buttonStyle: AlertDialogButtonStyle? = null,
    ) = VoiceCloseWarningDialog(
        title = title,
        message = message,
        closeWarningIcon = icon,
        onDismiss = onDismissRequest,
        confirmText = confirmText,
        cancelText = cancelText,
        onConfirmCommands = onConfirm,
        onCancel = onCancel,
        buttonStyle = buttonStyle,
    )

    /** The dialog before a deletion: Delete confirms, Cancel runs [onCancel]. */
    @Composable
    fun dialog(title: String, message: String, onDismiss: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit) = Show(
        title = title,
        message = message,
        onDismissRequest = onDismiss,
        confirmText = stringResource(R.string.zohoinvoice_android_common_delete),
        cancelText = stringResource(R.string.zohoinvoice_android_common_cancel),
        onConfirm = onConfirm,
        onCancel = onCancel,
    )
}
