/*
 * Shows a failed search as an error dialog. The code and message come from the throwable's
 * localized message when Gson can parse it as an ErrorState; otherwise the raw message is shown
 * under id -1.
 */
package com.zoho.finance.module.task.list.ui.search

import android.content.Context
import com.finance.attachments.ui.SubmissionResultConsumer
import com.google.gson.Gson
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.showAppDialog
import com.zoho.invoice.model.ErrorState

/**
 * Shows the error dialog for a failed search, reading code and message from the
 * error's JSON message when it can be parsed.
 */
class SearchErrorHandler(
    private val error: Throwable,
    private val context: Context
) {
    fun handle() {
        try {
            // A message that is not valid JSON makes Gson throw, which moves control to the catch
            // branch.
            val errorState = Gson().fromJson(error.localizedMessage, ErrorState::class.java)
            showAppDialog(
                id = errorState?.errorCode ?: -1,
                context = context,
                listener = null,
                message = errorState?.message ?: error.localizedMessage ?: "Search failed"
            )
        } catch (e: Exception) {
            showAppDialog(
                id = -1,
                context = context,
                listener = null,
                message = error.localizedMessage ?: "Search failed"
            )
            // This reports the parse exception, not the search error, and only when diagnostics
            // are permitted.
            if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) {
                SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
    }
}
