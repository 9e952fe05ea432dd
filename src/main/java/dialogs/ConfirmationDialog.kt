package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R

/**
 * Asks [message] with OK and Cancel while [showDialog] is true. Either button, or dismissing, closes
 * it by setting [showDialog] to false; only OK runs [onConfirm].
 */
@Composable
fun ConfirmationDialog(message: String, showDialog: MutableState<Boolean>, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = { showDialog.value = false },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = {
                showDialog.value = false
                onConfirm()
            }) { Text(stringResource(R.string.button_ok)) }
        },
        dismissButton = {
            TextButton(onClick = { showDialog.value = false }) {
                Text(stringResource(R.string.zohoinvoice_android_common_cancel))
            }
        }
    )
}
