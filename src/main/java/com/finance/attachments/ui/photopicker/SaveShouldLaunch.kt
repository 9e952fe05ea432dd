package com.finance.attachments.ui.photopicker

import androidx.compose.runtime.MutableState

/**
 * Copies the current launch flag into the view model's saved state under the "shouldLaunch" key.
 */
internal suspend fun saveShouldLaunch(viewModel: CropViewModel, shouldLaunch: MutableState<Boolean>) {
    viewModel.savedStateHandle["shouldLaunch"] = shouldLaunch.value
}
