package com.finance.attachments.ui.photopicker

import android.net.Uri
import androidx.compose.runtime.MutableState

/**
 * Writes the destination Uri into the view model's saved state under "destinationUri" as its
 * string form, or null when unset.
 */
internal suspend fun saveDestinationUri(viewModel: CropViewModel, destinationUri: MutableState<Uri?>) {
    // Save URIs as strings
    viewModel.savedStateHandle["destinationUri"] = destinationUri.value?.toString()
}
