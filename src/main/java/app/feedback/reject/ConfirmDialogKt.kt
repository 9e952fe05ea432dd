/*
 * Wraps the shared AlertDialog as a two-button confirmation with a caller-chosen positive label
 * and a fixed cancel label.
 */
package app.feedback.reject

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.AlertDialog
import com.zoho.zsm.R

@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    confirmButtonText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Cancel and outside dismissal both run onDismiss, so callers handle a single close path.
    AlertDialog(
        title = title,
        message = message,
        icon = {},
        onDismissClick = onDismiss,
        positiveButtonText = confirmButtonText,
        negativeButtonText = stringResource(R.string.zb_cm_cancel),
        onPositiveClick = onConfirm,
        onNegativeClick = onDismiss,
    )
}
