package com.finance.attachments.ui.photopicker

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

/**
 * A launcher of the system file picker for files of [mimeTypes], several at once; the chosen
 * files go to [onPhotosSelected] (nothing happens when none is chosen). Answers the action that
 * opens the picker.
 */
@Composable
fun rememberPhotoPickerLauncher(
    mimeTypes: List<String>,
    onPhotosSelected: (List<Uri>) -> Unit,
): () -> Unit {
    val onSelected by rememberUpdatedState(onPhotosSelected)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.isNotEmpty()) onSelected(uris)
    }
    return remember(launcher, mimeTypes) { { launcher.launch(mimeTypes.toTypedArray()) } }
}
