/*
 * Validates a reason and sends a contact rejection or request for more details, then reports the
 * outcome as a single UI state. submit stops on a blank reason, otherwise marks loading and posts
 * through ZIApiController; the controller answers through this view model's listener callbacks,
 * which replace uiState with a success or an error state. resetState puts the state back to its
 * defaults.
 */
package com.zoho.invoice.modules.contact.requestRejectContact.data.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.ErrorState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the sheet that rejects a submitted vendor ("is_permanent_rejection") or asks it for
 * more details: the typed reason is required, then sent with request 468 on the contact
 * ("entity_id" of the sheet's arguments).
 */
@HiltViewModel
class RequestRejectContactViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ApiResponseListener {

    /**
     * A missing "entity_id" argument gives an empty id, not null.
     */
    private val contactId: String = savedStateHandle.get<String>("entity_id").orEmpty()
    /**
     * Comparing with true makes an absent or null flag count as false, so the default action is
     * "requestmoredetails".
     */
    private val isPermanentRejection: Boolean = savedStateHandle.get<Boolean>("is_permanent_rejection") == true
    private val apiController = ZIApiController(context, this)

    var reason: String = ""

    /** Shows the "reason required" error under the field. */
    val errorVisible = MutableStateFlow(false)
    val progressVisibility: StateFlow<Boolean> = errorVisible.asStateFlow()

    private val mutableUiState = MutableStateFlow(BaseUiState())
    val uiState: StateFlow<BaseUiState> = mutableUiState.asStateFlow()

    fun submit() {
        // A reason of only whitespace counts as empty: the error flag is raised and no request is
        // sent. This method never lowers the flag.
        if (reason.isBlank()) {
            errorVisible.value = true
            return
        }
        // Each assignment replaces the whole BaseUiState, so the loading flag is gone once a
        // response callback sets its own state.
        mutableUiState.value = BaseUiState(isLoading = true)
        // The reason is trimmed before encoding, so " late " is sent as "late".
        apiController.sendPOSTRequest(
            468,
            contactId,
            CompanyUtil.encodeAndPrependParam("&reason=", reason.trim()),
            action = if (isPermanentRejection) "reject" else "requestmoredetails",
            module = "contacts",
        )
    }

    fun resetState() {
        mutableUiState.value = BaseUiState()
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // The toast message is null when the response is not a ResponseHolder.
        mutableUiState.value = BaseUiState(isDetailsSavedOrDeleted = true, toastMessage = (response as? ResponseHolder)?.message)
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // A response that is not a ResponseHolder yields an ErrorState with a null code and
        // message.
        val holder = response as? ResponseHolder
        mutableUiState.value = BaseUiState(errorState = ErrorState(holder?.errorCode, holder?.message))
    }
}
