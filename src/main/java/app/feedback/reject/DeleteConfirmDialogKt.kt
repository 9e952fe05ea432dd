/*
 * Shows a delete confirmation built on the shared AlertDialog, with a fixed delete label and
 * custom colors for the positive button.
 */
package app.feedback.reject

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.AlertDialog
import com.zoho.finance.core.ui.components.AlertDialogButtonStyle
import com.zoho.zsm.R

@Composable
fun DeleteConfirmDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onExtra: (() -> Unit)? = onDismiss,
) {
    // onExtra defaults to onDismiss, so cancel behaves like dismissal unless the caller passes
    // another action. Each color's packed ULong value is reinterpreted as a Long and passed in
    // order: delete red, white, grey, primary text.
    AlertDialog(
        title = title,
        message = message,
        icon = {},
        onDismissClick = onDismiss,
        positiveButtonText = stringResource(R.string.zb_cm_delete_button),
        negativeButtonText = stringResource(R.string.zb_cm_cancel),
        onPositiveClick = onConfirm,
        onNegativeClick = onExtra,
        positiveButtonStyle = AlertDialogButtonStyle(
            colorResource(R.color.zf_core_delete_red).value.toLong(),
            colorResource(R.color.zf_core_white).value.toLong(),
            colorResource(R.color.zf_grey_25).value.toLong(),
            colorResource(R.color.zf_core_primary_text).value.toLong()
        ),
    )
}
