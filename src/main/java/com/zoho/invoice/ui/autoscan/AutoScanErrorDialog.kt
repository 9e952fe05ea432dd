package com.zoho.invoice.ui.autoscan

import android.content.Context
import androidx.compose.runtime.State
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.ui.autoscan.presentation.EnableAutoscanViewModel
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

/**
 * Shows a dialog when the autoscan UI state contains an ErrorState.
 * Falls back to [fallbackError] when the error message is blank.
 */
internal fun showAutoScanError(
    uiState: State<BaseUiState>,
    context: Context,
    fallbackError: String,
    viewModel: EnableAutoscanViewModel
) {
    val errorState = uiState.value.errorState
    // Nothing is shown unless the state holds an error.
    if (errorState == null) return
    val message = errorState.message ?: ""
    // A null message is treated as blank, so the fallback text is used. The last argument is
    // false, and ErrorDismissListener is given the view model.
    DialogUtils.showDialogWithPlaceholder(
        context,
        "",
        message.ifBlank { fallbackError },
        R.string.zohoinvoice_android_common_ok,
        ErrorDismissListener(viewModel),
        false
    )
}
