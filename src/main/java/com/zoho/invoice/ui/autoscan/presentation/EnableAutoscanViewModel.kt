package com.zoho.invoice.ui.autoscan.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.ErrorState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * State of the sheet that turns on autoscan once the terms are accepted: the organisation's scan
 * preference is saved (request 345, the organisation's preferences) and, once the server accepts
 * it, kept in the preferences the inbox reads (is_scan_preference_enabled).
 */
@HiltViewModel
class EnableAutoscanViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
) : ViewModel(), ApiResponseListener {

    private val apiController = ZIApiController(context, this)

    private val mutableUiState = MutableStateFlow(BaseUiState())
    val uiState: StateFlow<BaseUiState> = mutableUiState.asStateFlow()

    /** Whether the terms are accepted; the enable button waits for it. */
    val termsAccepted = MutableStateFlow(false)

    fun enableAutoscan() {
        if (!termsAccepted.value || mutableUiState.value.isLoading) return
        mutableUiState.value = BaseUiState(isLoading = true)
        val json = JSONObject().put("is_scan_preference_enabled", true)
        apiController.sendPUTRequest(345, dataHash = hashMapOf("json" to json.toString()))
    }

    /** Drops a shown error, so the sheet can be used again. */
    fun clearError() {
        mutableUiState.value = mutableUiState.value.copy(errorState = null)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("is_scan_preference_enabled", true).apply()
        mutableUiState.value = BaseUiState(isDetailsSavedOrDeleted = true, toastMessage = (response as? ResponseHolder)?.message)
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as? ResponseHolder
        mutableUiState.value = BaseUiState(errorState = ErrorState(holder?.errorCode, holder?.message))
    }
}
