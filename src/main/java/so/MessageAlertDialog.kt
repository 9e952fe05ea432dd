package so

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/** A dialog with a message and one button; [cancelable] lets a tap outside or back dismiss it too. */
@Composable
fun MessageAlertDialog(message: String, buttonText: String, cancelable: Boolean, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = { if (cancelable) onDismiss() },
        confirmButton = { TextButton(onClick = onDismiss) { Text(buttonText) } },
        text = { Text(message) },
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
    )
}
