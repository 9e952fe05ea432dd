/*
 * Remembers a FilePreviewState keyed on the current Context. Restoring ignores the saved value and
 * builds a fresh state, so fileName, fileUrl and callbacks do not survive.
 */
package filepreview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberFilePreviewState(): FilePreviewState {
    val context = LocalContext.current
    return rememberSaveable(
        context,
        saver = Saver(FilePreviewStateSaver(), { FilePreviewState(context) }),
        init = { FilePreviewState(context) }
    )
}
