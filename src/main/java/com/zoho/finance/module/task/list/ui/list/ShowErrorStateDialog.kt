/*
 * Parses a JSON error message into an ErrorState with the shared Gson instance and shows its
 * message in an app dialog.
 */
package com.zoho.finance.module.task.list.ui.list

import android.content.Context
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.showAppDialog
import com.zoho.invoice.model.ErrorState

suspend fun showErrorStateDialog(errorMessage: String?, context: Context) {
    // A null message returns without a dialog.
    val errorState = BaseAppDelegate.gson.fromJson(errorMessage ?: return, ErrorState::class.java)
    val type = errorState.errorCode
    showAppDialog(
        id = type ?: 0,
        context = context,
        message = errorState.message
    )
}
