/*
 * Runs SharedPreferences edits through AsyncRunner.launch. These edits clear a fixed preference
 * file, store a Details object as Gson JSON under a key, or remove a key. An exception thrown
 * while launching is reported as a non-fatal, but only when diagnostics are permitted.
 * removeSpecificKey has no such catch.
 */
package com.zoho.invoice.handler.common.localDataStore

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.crash.AppticsNonFatals
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AsyncRunner
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.model.transaction.Details
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LocalDataStoreHelper {

    @JvmStatic
    fun clearLocalDataStore(context: Context) {
        // Only the "local_data_store_prefs" file is cleared, and other preference files are left
        // untouched.
        val prefs = context.getSharedPreferences("local_data_store_prefs", Context.MODE_PRIVATE)
        try {
            AsyncRunner.launch { prefs.edit().clear().apply() }
        } catch (throwable: Exception) {
            // Reporting needs diagnosticsPermitted to be exactly true, so a null app instance
            // counts as not permitted.
            if(BaseAppDelegate.instance?.diagnosticsPermitted == true){
                SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, throwable, "throwable", throwable, null)
            }
        }
    }

    @JvmStatic
    fun putSerializable(
        prefs: SharedPreferences,
        key: String,
        value: Details?
    ) {
        val onSuccess: (() -> Unit)? = null
        try {
            AsyncRunner.launch {
                // A null value writes nothing, so any existing entry under the key keeps its
                // previous JSON rather than being removed.
                value?.let {
                    SharedPreferencesUtil.putPreference(
                        prefs,
                        key,
                        BaseAppDelegate.gson.toJson(it)
                    )

                    withContext(Dispatchers.Main) {
                        onSuccess?.invoke()
                    }
                }
            }
        } catch (throwable: Exception) {
            if(BaseAppDelegate.instance?.diagnosticsPermitted == true){
                SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, throwable, "throwable", throwable, null)
            }
        }
    }

    @JvmStatic
    fun removeSpecificKey(prefs: SharedPreferences, key: String) {
        AsyncRunner.launch { prefs.edit().remove(key).apply() }
    }
}
