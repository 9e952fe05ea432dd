package com.finance.attachments.ui.photopicker

import androidx.compose.runtime.MutableState

/**
 * Writes the source URI string unchanged into the view model's saved state under "sourceUri", null
 * included.
 */
internal suspend fun saveSourceUri(viewModel: CropViewModel, sourceUri: MutableState<String?>) {
    // Save URIs as strings
    viewModel.savedStateHandle["sourceUri"] = sourceUri.value
}
