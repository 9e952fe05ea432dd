package com.zoho.finance.module.custommodule.details.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.zoho.zsm.R

/** Shows the message of the last record action in the snackbar, with its OK; nothing for no message. */
suspend fun showStatusSnackbar(snackbarHostState: SnackbarHostState, context: Context, message: String?) {
    if (message.isNullOrBlank()) return
    snackbarHostState.currentSnackbarData?.dismiss()
    snackbarHostState.showSnackbar(message, context.getString(R.string.zb_cm_ok))
}
