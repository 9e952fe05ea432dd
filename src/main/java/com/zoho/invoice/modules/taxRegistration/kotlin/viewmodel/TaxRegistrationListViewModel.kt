/*
 * Keeps the organization's tax registration rows, a busy flag and the last error message as three
 * read-only state flows for a list screen. fetchRegistrations sends a GET through ZIApiController
 * and, on success, replaces the rows with the parsed array. The two mark functions post a status
 * action and, once the server accepts it, chain into fetchRegistrations, so the busy flag stays
 * set until the fresh list lands. Each request builds its own controller and listener, so the
 * three flows are the only state the requests share.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The organization's tax registrations, read from the server (GET settings/taxregistrations) each
 * time the list screen shows and after a registration is marked active or inactive. A failed read
 * keeps the rows already shown and holds the server's message.
 */
@HiltViewModel
class TaxRegistrationListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Replaced whole on each successful read, never edited in place; starts empty, so no rows show
     * before the first response.
     */
    private val _registrations = MutableStateFlow<List<TaxRegistration>>(emptyList())
    val registrations: StateFlow<List<TaxRegistration>> = _registrations.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /**
     * Sets the busy flag before sending and clears it in both callbacks; a failure leaves the
     * current rows as they were.
     */
    fun fetchRegistrations() {
        _isLoading.value = true
        val controller = ZIApiController(context, object : ApiResponseListener {
            override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
                val json = (response as? ResponseHolder)?.jsonString
                // A missing body, or a body without the taxregistrations member, yields null here,
                // and orEmpty below turns that into an empty list; for example, a response of {}
                // clears the rows.
                val list = json?.let { Gson().fromJson(it, JsonObject::class.java)?.getAsJsonArray(LIST_KEY) }
                _registrations.value = list?.map { Gson().fromJson(it, TaxRegistration::class.java) }.orEmpty()
                // A good read clears any earlier error, so a retry that succeeds hides the
                // message.
                _errorMessage.value = null
                _isLoading.value = false
            }

            override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
                // Falls to null when the response is not a ResponseHolder, which reads the same as
                // having no error.
                _errorMessage.value = (response as? ResponseHolder)?.message
                _isLoading.value = false
            }
        })
        controller.sendGETRequest(LIST_REQUEST, module = TAX_REGISTRATIONS)
    }

    fun markRegistrationActive(registrationId: String) = markRegistration(registrationId, "markasactive")

    fun markRegistrationInactive(registrationId: String) = markRegistration(registrationId, "markasinactive")

    /** Sends the status change (settings/taxregistrations/<id>/<action>), then reads the list again. */
    private fun markRegistration(registrationId: String, action: String) {
        _isLoading.value = true
        val controller = ZIApiController(context, object : ApiResponseListener {
            // The busy flag is not cleared here: fetchRegistrations sets it again and clears it
            // when the refreshed list arrives, so the screen stays busy across both requests.
            override fun notifySuccessResponse(requestCode: Int?, response: Any?) = fetchRegistrations()

            override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
                _errorMessage.value = (response as? ResponseHolder)?.message
                _isLoading.value = false
            }
        })
        controller.sendPOSTRequest(MARK_REQUEST, registrationId, action = action, module = TAX_REGISTRATIONS)
    }

    /**
     * StateFlow skips a value equal to the current one, so resetting to null after a message is
     * shown lets the same message register as new next time.
     */
    fun clearError() {
        _errorMessage.value = null
    }

    companion object {
        /** The module list request; the module names the path. */
        const val LIST_REQUEST = 667
        /** A record's status action (markasactive/markasinactive) under the module's path. */
        const val MARK_REQUEST = 442
        /**
         * Member of the list response that holds the array of registrations.
         */
        const val LIST_KEY = "taxregistrations"
        const val TAX_REGISTRATIONS = "settings/taxregistrations"
    }
}
