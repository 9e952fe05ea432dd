package com.finance.attachments.ui.photopicker

import androidx.compose.runtime.MutableState

/**
 * Copies the current request code into the view model's saved state under the "requestCode" key.
 */
internal suspend fun saveRequestCode(viewModel: CropViewModel, requestCode: MutableState<Int>) {
    viewModel.savedStateHandle["requestCode"] = requestCode.value
}
