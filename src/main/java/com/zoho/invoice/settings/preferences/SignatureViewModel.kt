package com.zoho.invoice.settings.preferences

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.google.gson.annotations.SerializedName
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.templates.model.Template
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The signature of a transaction template: loads it, deletes it or turns it off for the template.
 * Each answer reaches the sheet through uiState.
 */
class SignatureViewModel(application: Application) : AndroidViewModel(application), ApiResponseListener {

    /** What the sheet shows of the signature, and whether the last action changed it. */
    class SignatureInfo {
        var label: String? = null
        @SerializedName("signature_name")
        var signatureName: String? = null
        var isUpdated = false
        var isDisabled = false
    }

    class SignatureResponse {
        var signature: SignatureInfo? = null
    }

    var template: Template? = null
    /** The picked image: its URI and the path of the copy the sheet shows. */
    var selectedSignature: Pair<Uri?, String?>? = null

    private val apiController = ZIApiController(application, this)
    private val _uiState = MutableStateFlow<SignatureUiState<SignatureInfo>>(SignatureUiState.Loading)
    val uiState: StateFlow<SignatureUiState<SignatureInfo>> = _uiState.asStateFlow()

    fun fetchSignatureDetails() {
        _uiState.value = SignatureUiState.Loading
        apiController.sendGETRequest(TEMPLATES, template?.templateId, action = "signature")
    }

    fun deleteSignature() {
        _uiState.value = SignatureUiState.Loading
        apiController.sendDeleteRequest(DELETE_TEMPLATE_PART, template?.templateId, action = "signature")
    }

    fun disableSignature() {
        _uiState.value = SignatureUiState.Loading
        apiController.sendPUTRequest(TEMPLATES, template?.templateId, action = "signature/disable", dataHash = hashMapOf(ACTION to DISABLE))
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        val info = runCatching { ResponseJsonExtractor.extract<SignatureResponse>(response).signature }.getOrNull() ?: SignatureInfo()
        when (requestCode) {
            DELETE_TEMPLATE_PART -> info.isUpdated = true
            TEMPLATES -> if (response.dataHash?.get(ACTION) == DISABLE) info.isDisabled = true
        }
        _uiState.value = SignatureUiState.Success(info)
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        _uiState.value = SignatureUiState.Error((response as? ResponseHolder)?.message ?: "")
    }

    companion object {
        const val TEMPLATES = 139
        const val DELETE_TEMPLATE_PART = 140
        /** Kept with the request, so its answer tells a disable from a fetch. */
        private const val ACTION = "signature_action"
        private const val DISABLE = "disable"
    }
}
