/*
 * Backs the tax registration form: one TaxRegistrationUiState in a state flow carries the mode,
 * form values, edition config, field errors, request status, deregistration sheet and dialog. It
 * also exposes three shared flows named for save, cancel and delete, of which register emits on
 * the saved one. loadTaxRegistration fills the config from preferences and the local database and
 * resets the form. When the route carries an id, it also fetches that registration and makes it
 * the baseline for hasUnsavedChanges. Edits go through updateField and onDateSelected, and
 * register validates against the meta of the chosen type, then POSTs a new record or PUTs the
 * route's one.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.organization.metaparams.SupportedTaxRegistrationMeta
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationMode
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.DatePickerTarget
import com.zoho.zsm.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import database.DatabaseAccessor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/** The values the tax registration form edits; dates are yyyy-MM-dd. */
data class TaxRegistrationFormState(
    val type: String? = null,
    val taxRegNo: String? = null,
    val taxRegLabel: String? = null,
    val taxRegisteredDate: String? = null,
    val taxDeregisteredDate: String? = null,
    val taxRegistrationId: String? = null,
)

/** What the organization's edition allows on the form, read from the saved tax registration meta. */
data class TaxRegistrationConfig(
    val canDeregister: Boolean = false,
    val usesRegistrationMeta: Boolean = false,
    val taxRegNumberLabel: String? = null,
    val taxRegNumberLabels: List<String> = emptyList(),
    val taxRegTypeLabel: String? = null,
)

/** An error to show once; the timestamp tells two errors with the same text apart. */
data class RegistrationError(
    val customMessage: String? = null,
    val exceptionMessage: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
)

/** The request state of the form: busy, a message to show, or an error. */
data class RegistrationStatus(
    val loading: Boolean = false,
    val toastMessage: String? = null,
    @StringRes val toastMessageRes: Int? = null,
    val errorState: RegistrationError? = null,
) {
    /**
     * Function form of loading, for callers that read the flag as a call.
     */
    fun isLoading(): Boolean = loading
}

/** The draft of the deregistration sheet: the chosen date and the registration it applies to. */
data class DeregisterUiState(
    val deregisterDate: String? = null,
    val isConfirmed: Boolean = false,
    val reason: String? = null,
    val selectedRegistration: String? = null,
    val isDeregistered: Boolean = false,
)

/** A confirmation dialog the form can open. */
enum class RegistrationDialogAction { Undo }

/**
 * One immutable snapshot of the form screen; every change in the view model goes through copy
 * inside _uiState.update, so a collector sees whole states. isFetching and isInitialLoad start
 * true and are turned off only by loadTaxRegistration.
 */
data class TaxRegistrationUiState(
    val mode: TaxRegistrationMode = TaxRegistrationMode.Empty,
    val isFetching: Boolean = true,
    val isInitialLoad: Boolean = true,
    val isViewMode: Boolean = false,
    val status: RegistrationStatus = RegistrationStatus(),
    val baseUiState: BaseUiState = BaseUiState(),
    val formState: TaxRegistrationFormState = TaxRegistrationFormState(),
    val config: TaxRegistrationConfig = TaxRegistrationConfig(),
    val supportedTaxRegistrations: List<SupportedTaxRegistrationMeta> = emptyList(),
    val fieldErrors: Map<TaxRegistrationField, String> = emptyMap(),
    val formatState: Boolean = false,
    val deregisterState: DeregisterUiState? = null,
    val dialogAction: RegistrationDialogAction? = null,
) {
    /** The open deregistration sheet, if any. */
    val deregistration: DeregisterUiState? get() = deregisterState
}

/**
 * Holds the tax registration form (new, or the one named by the route's taxRegistrationId), its
 * deregistration sheet and undo dialog, and reports a save, cancel or delete to the screen.
 */
@HiltViewModel
class TaxRegistrationViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once from the route's saved state; null or blank means a new registration, which
     * decides both the starting mode here and POST versus PUT in register.
     */
    private val taxRegistrationId: String? = savedStateHandle.get<String>("taxRegistrationId")

    /**
     * _uiState is public and uiStateFlow hands out the same mutable flow, so code outside can
     * write the state directly; uiState is the read-only view.
     */
    @Suppress("PropertyName")
    val _uiState = MutableStateFlow(
        TaxRegistrationUiState(mode = if (taxRegistrationId.isNullOrBlank()) TaxRegistrationMode.Empty else TaxRegistrationMode.Active)
    )
    val uiStateFlow: MutableStateFlow<TaxRegistrationUiState> get() = _uiState
    val uiState: StateFlow<TaxRegistrationUiState> = _uiState.asStateFlow()

    /** The form as loaded; a difference from it counts as an unsaved change. */
    var initialFormState: TaxRegistrationFormState = TaxRegistrationFormState()
        private set

    /**
     * extraBufferCapacity 1 lets tryEmit succeed without suspending while a collector is busy,
     * holding one event; with no subscriber at all a SharedFlow without replay drops it.
     */
    private val _registrationSaved = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val registrationSaved: SharedFlow<Unit> = _registrationSaved.asSharedFlow()
    private val _registrationCanceled = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val registrationCanceled: SharedFlow<Unit> = _registrationCanceled.asSharedFlow()
    private val _registrationDeleted = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val registrationDeleted: SharedFlow<Unit> = _registrationDeleted.asSharedFlow()

    /**
     * Uses data class equality, so a value typed and then restored counts as unchanged; but a
     * field loaded as null and edited to "" counts as changed, because "" is not null.
     */
    fun hasUnsavedChanges(): Boolean = _uiState.value.formState != initialFormState

    /** Reads the edition's registration settings and supported registrations, then shows the form. */
    fun loadTaxRegistration(mode: TaxRegistrationMode) {
        val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        @Suppress("UNCHECKED_CAST")
        val supported = (DatabaseAccessor(context).getObjectFromDB("supportedTaxRegistrationMeta") as? List<SupportedTaxRegistrationMeta>).orEmpty()
        val numberLabel = prefs.getString("tax_registration_number_field_name", null)
        val config = TaxRegistrationConfig(
            canDeregister = prefs.getBoolean("is_tax_deregistration_supported", false),
            usesRegistrationMeta = supported.isNotEmpty(),
            taxRegNumberLabel = numberLabel,
            taxRegNumberLabels = supported.flatMap { meta ->
                meta.taxRegistrationNumberLabel?.taxRegNumLabelList?.mapNotNull { it.id?.takeIf { id -> id.isNotBlank() } }.orEmpty()
            }.distinct(),
            taxRegTypeLabel = prefs.getString("tax_registration_type_field_name", null),
        )
        // The type is preset only when exactly one registration type is supported; with none or
        // several it stays null.
        val form = TaxRegistrationFormState(type = supported.singleOrNull()?.taxRegType)
        // The baseline is set to this blank form first, so a new registration starts with no
        // unsaved changes; for an existing one, the server's row replaces it on arrival.
        initialFormState = form
        _uiState.update {
            // isViewMode is true for any mode other than Empty.
            it.copy(
                mode = mode,
                isFetching = false,
                isInitialLoad = false,
                isViewMode = mode != TaxRegistrationMode.Empty,
                config = config,
                supportedTaxRegistrations = supported,
                formState = form,
            )
        }
        // An existing registration (the route's id) is read from the server and shown on the form.
        if (!taxRegistrationId.isNullOrBlank()) ZIApiController(context, object : ApiResponseListener {
            // Replaces both the baseline and the form with the server's row, so values edited
            // before it arrives are overwritten.
            override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
                // A body without a tax_registration member returns early and leaves the blank form
                // set above.
                val row = BaseAppDelegate.gson.fromJson((response as ResponseHolder).jsonString, JsonObject::class.java)?.get("tax_registration")?.let { BaseAppDelegate.gson.fromJson(it, TaxRegistration::class.java) } ?: return
                initialFormState = TaxRegistrationFormState(row.type, row.taxRegNo, row.taxRegLabel, row.taxRegisteredDate, row.taxDeregisteredDate, row.taxRegistrationId)
                _uiState.update { it.copy(formState = initialFormState) }
            }

            override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
                // On failure the form keeps the blank state set above and only status.errorState
                // changes.
                _uiState.update { it.copy(status = it.status.copy(errorState = RegistrationError(customMessage = (response as? ResponseHolder)?.message))) }
            }
        }).sendGETRequest(GET_REQUEST, taxRegistrationId, module = TAX_REGISTRATIONS)
    }

    fun clearToastMessage() {
        // Clears the message in both places the state holds one, text and resource id alike, so
        // whichever the screen reads is reset.
        _uiState.update { it.copy(status = it.status.copy(toastMessage = null, toastMessageRes = null), baseUiState = it.baseUiState.copy(toastMessage = null)) }
    }

    fun clearErrorState() {
        _uiState.update { it.copy(status = it.status.copy(errorState = null), baseUiState = it.baseUiState.copy(errorState = null)) }
    }

    /**
     * Replaces one form value and drops only that field's validation error, so its message goes
     * away as soon as the user edits it while other errors stay.
     */
    fun updateField(field: TaxRegistrationField, value: String?) {
        _uiState.update { state ->
            val form = state.formState
            val updated = when (field) {
                TaxRegistrationField.Type -> form.copy(type = value)
                TaxRegistrationField.TaxRegNo -> form.copy(taxRegNo = value)
                TaxRegistrationField.TaxRegLabel -> form.copy(taxRegLabel = value)
                TaxRegistrationField.RegisteredDate -> form.copy(taxRegisteredDate = value)
                TaxRegistrationField.DeregisteredDate -> form.copy(taxDeregisteredDate = value)
            }
            state.copy(formState = updated, fieldErrors = state.fieldErrors - field)
        }
    }

    /**
     * Dates reach the form as plain strings; no format check happens on this path.
     */
    fun updateDateField(field: TaxRegistrationField, date: String) = updateField(field, date)

    /** A picked date (UTC midnight millis) goes to the form field or to the deregistration draft. */
    fun onDateSelected(target: DatePickerTarget, millis: Long?) {
        // A null millis changes nothing.
        if (millis == null) return
        // Formatting in UTC keeps a UTC-midnight value on its own day; a device zone west of UTC
        // would otherwise show the day before.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
        when (target) {
            is DatePickerTarget.FieldDate -> updateDateField(target.field, date)
            // The draft is created if the sheet has none, and its other values are kept when it
            // exists.
            DatePickerTarget.DeregistrationDate -> _uiState.update {
                it.copy(deregisterState = (it.deregisterState ?: DeregisterUiState()).copy(deregisterDate = date))
            }
        }
    }

    /**
     * Checks the mandatory fields, then sends the registration (settings/taxregistrations: a new one
     * is created, the one of the route is updated); once the server has taken it, it is handed back
     * as saved. A refusal shows the server's message.
     */
    fun register() {
        // Both validation and the body below use this snapshot, so edits made after the call are
        // not sent.
        val state = _uiState.value
        val errors = validate(state)
        if (errors.isNotEmpty()) {
            _uiState.update { it.copy(fieldErrors = errors) }
            // On any error nothing is sent and the loading flag is left alone.
            return
        }
        val form = state.formState
        // JSONObject.put with a null value drops the key, so unset form values are left out of the
        // body rather than sent as null; the id goes in the route, not the body.
        val json = JSONObject().apply {
            put("type", form.type)
            put("tax_reg_no", form.taxRegNo)
            put("tax_reg_label", form.taxRegLabel)
            put("tax_registered_date", form.taxRegisteredDate)
            put("tax_deregistered_date", form.taxDeregisteredDate)
        }
        _uiState.update { it.copy(status = it.status.copy(loading = true)) }
        val controller = ZIApiController(context, object : ApiResponseListener {
            override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
                // The sent values become the new baseline, so hasUnsavedChanges turns false unless
                // the user edited during the request.
                initialFormState = form
                _uiState.update { it.copy(status = it.status.copy(loading = false)) }
                _registrationSaved.tryEmit(Unit)
            }

            override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
                val holder = response as? ResponseHolder
                _uiState.update {
                    // Loading ends and the server's message goes to errorState; the form and
                    // fieldErrors stay as they were.
                    it.copy(status = it.status.copy(loading = false, errorState = RegistrationError(customMessage = holder?.message)))
                }
            }
        })
        // The whole body travels as one form value under JSONString.
        val data = hashMapOf<String, Any>("JSONString" to json.toString())
        if (taxRegistrationId.isNullOrBlank()) {
            // A create sends an empty id with POST_REQUEST; an update puts the route's id into the
            // PUT.
            controller.sendPOSTRequest(POST_REQUEST, "", dataHash = data, module = TAX_REGISTRATIONS)
        } else {
            controller.sendPUTRequest(PUT_REQUEST, taxRegistrationId, dataHash = data, module = TAX_REGISTRATIONS)
        }
    }

    /**
     * Maps each failing field to its message, and an empty map means the form may be sent. meta is
     * the supported entry whose type equals the form's, so a null or unknown type has no meta;
     * then only the type check can fail.
     */
    private fun validate(state: TaxRegistrationUiState): Map<TaxRegistrationField, String> {
        val errors = mutableMapOf<TaxRegistrationField, String>()
        val form = state.formState
        val meta = state.supportedTaxRegistrations.firstOrNull { it.taxRegType == form.type }
        // The type is required only when the edition lists supported registrations.
        if (state.supportedTaxRegistrations.isNotEmpty() && form.type.isNullOrBlank()) {
            errors[TaxRegistrationField.Type] = context.getString(R.string.tax_registration_field_required)
        }
        val numberField = meta?.taxRegistrationNumberField
        val number = form.taxRegNo.orEmpty()
        if (number.isBlank()) {
            if (numberField?.isMandatory == true) errors[TaxRegistrationField.TaxRegNo] = context.getString(R.string.tax_registration_field_required)
        } else {
            val regex = numberField?.regex?.takeIf { it.isNotBlank() }
            // A pattern that fails to compile counts as a match, so a faulty regex in the meta
            // does not block saving. With regex [0-9]{3}, "12a" fails the whole-string match and
            // gets the message.
            if (regex != null && runCatching { !Regex(regex).matches(number) }.getOrDefault(false)) {
                // The meta's description is the message when it has text; otherwise the generic
                // invalid-number string is used.
                errors[TaxRegistrationField.TaxRegNo] = numberField.description?.takeIf { it.isNotBlank() }
                    ?: context.getString(R.string.tax_registration_invalid_number)
            }
        }
        // The registered date is checked only when the chosen type's meta marks it mandatory, and
        // its format is not checked.
        if (meta?.taxRegistrationDate?.isMandatory == true && form.taxRegisteredDate.isNullOrBlank()) {
            errors[TaxRegistrationField.RegisteredDate] = context.getString(R.string.tax_registration_field_required)
        }
        return errors
    }

    /** Opens the deregistration sheet for the registration on the form. */
    fun markAsDeregistered() {
        _uiState.update {
            // The sheet opens with no date; isDeregistered mirrors whether the form already has a
            // deregistered date, and selectedRegistration holds the form's number, not its id.
            it.copy(deregisterState = DeregisterUiState(selectedRegistration = it.formState.taxRegNo, isDeregistered = !it.formState.taxDeregisteredDate.isNullOrBlank()))
        }
    }

    /** Takes the sheet's date as the deregistered date and closes the sheet. */
    fun saveDeregistration() {
        // Without a non-blank date in the sheet this returns, and the sheet stays open.
        val date = _uiState.value.deregisterState?.deregisterDate?.takeIf { it.isNotBlank() } ?: return
        _uiState.update { it.copy(formState = it.formState.copy(taxDeregisteredDate = date), deregisterState = null) }
        // register validates and sends the whole form with the new date; if validation fails, the
        // sheet is already closed and the date stays on the form unsaved.
        register()
    }

    fun dismissDeregistration() {
        _uiState.update { it.copy(deregisterState = null) }
    }

    /**
     * Sends the whole form as it stands, including whatever deregistered date updateField last
     * set.
     */
    fun saveDeregisteredDate() = register()

    fun requestUndoDeregistration() {
        _uiState.update { it.copy(dialogAction = RegistrationDialogAction.Undo) }
    }

    /** Clears the deregistered date, so the registration counts as registered again. */
    fun undoDeregistration() {
        // Only the form changes; nothing is sent until register runs, so a loaded date now makes
        // hasUnsavedChanges true.
        _uiState.update { it.copy(formState = it.formState.copy(taxDeregisteredDate = null), dialogAction = null) }
    }

    fun dismissDialog() {
        _uiState.update { it.copy(dialogAction = null) }
    }

    private companion object {
        /**
         * Passed as the module of every request in this class.
         */
        const val TAX_REGISTRATIONS = "settings/taxregistrations"

        /** Generic {module} routes of ZIApiController. */
        const val GET_REQUEST = 33
        const val POST_REQUEST = 173
        const val PUT_REQUEST = 427
    }
}
