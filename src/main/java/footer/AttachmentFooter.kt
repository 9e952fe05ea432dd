package footer

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.finance.attachments.ui.AttachmentAction
import com.finance.attachments.ui.AttachmentPreviewState
import com.finance.attachments.ui.PickerState
import com.zoho.zsm.R

/**
 * The sources a file can be added from: the camera, or the file picker. Each choice, and cancel,
 * first runs [onDismiss] (the sheet that holds the list closes). The camera goes through the
 * state's limit and permission checks; the picker is not opened once the limit is reached.
 */
@Composable
fun AttachmentFooter(
    modifier: Modifier?,
    attachmentsState: AttachmentPreviewState,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val rowModifier = Modifier
        .fillMaxWidth()
        .padding(dimensionResource(R.dimen.zb_dimen_16dp))
    Column(modifier = (modifier ?: Modifier).fillMaxWidth()) {
        Text(
            text = stringResource(R.string.zf_camera_capture),
            modifier = Modifier.clickable {
                onDismiss()
                attachmentsState.onStateChanged(AttachmentAction.MaxAttachmentsReachedAction)
            }.then(rowModifier),
        )
        Text(
            text = stringResource(R.string.all_files),
            modifier = Modifier.clickable {
                onDismiss()
                if (attachmentsState.hasReachedLimit()) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.zf_attach_maximum, attachmentsState.maxAttachments),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    attachmentsState.setUiState(PickerState.OpenPhotoPicker.instance)
                }
            }.then(rowModifier),
        )
        Text(
            text = stringResource(R.string.zohoinvoice_android_common_cancel),
            modifier = Modifier.clickable { onDismiss() }.then(rowModifier),
        )
    }
}
