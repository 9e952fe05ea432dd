package com.zoho.finance.module.custommodule.details.viewmodel

import android.content.Context
import android.os.Environment
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import records.service.RecordsApi

/**
 * Fetches a custom module record as PDF (the record's path with accept=pdf, and print=true when it
 * is to be printed) into the app's download folder.
 */
@HiltViewModel
class PdfDownloadViewModel @Inject constructor(
    private val recordsApi: RecordsApi,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /** The saved file, or the reason the download failed. */
    suspend fun download(moduleApiName: String, recordId: String, print: Boolean): Result<File> =
        withContext(Dispatchers.IO) {
            runCatching {
                val params = mutableMapOf("accept" to "pdf")
                if (print) params["print"] = "true"
                val response = recordsApi.getEntityRecords(moduleApiName, recordId, params)
                val body = response.body()
                check(response.isSuccessful && body != null) { response.message() }
                val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
                File(folder, "${moduleApiName}_$recordId.pdf").also { file ->
                    file.outputStream().use { out -> body!!.byteStream().use { it.copyTo(out) } }
                }
            }
        }
}
