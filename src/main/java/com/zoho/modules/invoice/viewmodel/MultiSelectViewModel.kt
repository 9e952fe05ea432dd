package com.zoho.modules.invoice.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.AttachmentHelper
import dialog.BundleKeys
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The bulk actions on the rows selected in a list. [selectedMonth] holds the selection (module, id
 * key, ids) and the result of the last action ("print_pdf"/"download_pdf" with the downloaded file's
 * "filePath" and "fileUri", or its "errormessage"); the action bar shows it and then clears it.
 */
@HiltViewModel
class MultiSelectViewModel @Inject constructor(val repository: MultiSelectRepository) : ViewModel(), ApiResponseListener {

    val entityState = MutableStateFlow<MultiSelectEntityState?>(null)

    val selectedMonth = MutableStateFlow<UIState?>(null)

    fun sendEvent(event: MultiSelectEvent) {
        val state = selectedMonth.value ?: UIState()
        selectedMonth.value = when (event) {
            is MultiSelectEvent.ShowDialog -> state.copy(action = event.action, additionalInfo = HashMap())
            is InvoiceActionEvent.ClearMessageEvent -> state.copy(action = "", additionalInfo = HashMap())
        }
    }

    /** Downloads the selected rows as one PDF, to print ("print_pdf") or keep ("download_pdf"), in [copies] copies. */
    fun performAction(context: Context, action: String, copies: String) {
        val state = selectedMonth.value ?: return
        val entity = entityState.value?.entity ?: state.module
        val dataHash = hashMapOf<String, Any?>(
            "action" to action,
            "folderName" to AttachmentHelper.getAttachmentFolderName(entity, isOther = false),
        )
        val params = StringBuilder("&accept=pdf")
            .append("&").append(state.entityIdKey).append("s=").append(state.selectedIDs.joinToString(","))
            .append("&copies=").append(copies)
        val path = if (action == "print_pdf") "print" else "pdf"
        ApiRequestHelper.downloadFile(
            ZIApiController(context, this), 323, "", ".pdf", "", state.fileName.ifEmpty { "$entity.pdf" },
            dataHash = dataHash, module = "$entity/$path", additionalParams = params.toString(),
        )
    }

    /**
     * Submits ("submit") or approves ("approve") the selected rows in one request. The result goes to
     * [selectedMonth] under the action: the server's message, the ids it handled and the rows that
     * failed (failed_approval_items), or the error message.
     */
    fun performApprovalAction(action: String) {
        val state = selectedMonth.value ?: return
        val entity = entityState.value?.entity ?: state.module
        val ids = ArrayList(state.selectedIDs)
        viewModelScope.launch {
            val info = HashMap<String, Any>()
            runCatching {
                repository.performBulkAction(entity, action, mapOf("${state.entityIdKey}s" to ids.joinToString(",")))
            }.onSuccess { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    val failed = body.data?.ids.orEmpty()
                    val failedIds = failed.mapNotNull { it.entityId }.toSet()
                    info[BundleKeys.MESSAGE] = body.message ?: body.data?.message ?: ""
                    info["ids"] = ids.filter { it !in failedIds }
                    info["failed_approval_items"] = failed
                } else {
                    info["errormessage"] = response.message()
                }
            }.onFailure { info["errormessage"] = it.message ?: "" }
            selectedMonth.value = (selectedMonth.value ?: state).copy(action = action, additionalInfo = info)
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as? ResponseHolder
        val state = selectedMonth.value ?: UIState()
        val info = HashMap<String, Any>()
        holder?.dataHash?.get("filePath")?.let { info["filePath"] = it }
        holder?.dataHash?.get("fileUri")?.let { info["fileUri"] = it }
        selectedMonth.value = state.copy(action = holder?.dataHash?.get("action")?.toString() ?: "download_pdf", additionalInfo = info)
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as? ResponseHolder
        val state = selectedMonth.value ?: UIState()
        // No file path: the bar shows the error message instead of opening the file.
        val info = hashMapOf<String, Any>("filePath" to "", "errormessage" to (holder?.message ?: ""))
        selectedMonth.value = state.copy(action = holder?.dataHash?.get("action")?.toString() ?: "download_pdf", additionalInfo = info)
    }
}
