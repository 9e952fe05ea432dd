package com.zoho.finance.util

import android.content.Context
import android.content.SharedPreferences

object DateUtil {
    /**
     * Reads whether the document temp flow is enabled from the service preferences.
     */
    fun isDocumentTempFlowEnabled(context: Context): Boolean {
        val servicePrefs: SharedPreferences =
            context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // Returns false when the flag has never been written.
        return servicePrefs.getBoolean("is_document_temp_flow_enabled", false)
    }

    /**
     * Whether uploads send the file under the key "file" (the temporary document flow) instead of
     * "document".
     */
    fun isFileKeySupported(context: Context): Boolean = isDocumentTempFlowEnabled(context)
}
