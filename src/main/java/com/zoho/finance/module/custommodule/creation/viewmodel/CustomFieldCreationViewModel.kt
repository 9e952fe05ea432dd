package com.zoho.finance.module.custommodule.creation.viewmodel

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.customfield.model.FieldSelectionEvent
import app.customfield.event.CustomFieldEvent
import app.customfield.model.CustomFieldDetail
import app.customfield.model.FieldSelectionState
import app.customfield.model.FormUiState
import app.lookup.LookupHeader
import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState
import com.zoho.finance.core.custommodules.model.FieldSelectionType
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import customfield.FieldSubOptions
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import lookup.LookupState
import kotlinx.coroutines.flow.stateIn
import app.detail.CustomModuleRecordDetails
import app.lookup.ContentUpdateScope
import app.lookup.UploadStatus
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.common.AttachmentAction
import com.zoho.finance.module.custommodule.common.CustomModuleCommonConstants
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem
import com.zoho.invoice.util.PreferenceUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import records.service.RecordsApi
import app.lookup.SubmitAction
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import customfield.FieldValidationParams
import event.UiEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

/**
 * The form that creates a custom module record, or edits the record of the route
 * ([CustomModuleRoute]'s recordId, customModuleApiName, isEdit): the values of its fields, its table
 * rows, the option picker a field has open, and the files attached to the record and to its
 * attachment fields.
 */
@HiltViewModel
class CustomFieldCreationViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val recordsApi: RecordsApi,
    @ApplicationContext context: Context,
) : ViewModel() {

    /** The record the form edits, with the details shown around the form. */
    data class RecordState(val recordDetails: CustomModuleRecordDetails? = null)

    private val recordId: String? = savedStateHandle["recordId"]
    private val moduleApiName: String? = savedStateHandle["customModuleApiName"]

    private val orgId: String = PreferenceUtil.getOrgId(context)
    val userId: String? = PreferenceUtil.getUserId(context).ifEmpty { null }

    val uploadStatus = MutableStateFlow<UploadStatus>(UploadStatus.Idle)

    val recordState = MutableStateFlow(RecordState())

    /** The button beside save: submit a draft or rejected record, approve one pending approval, else none. */
    val buttonState: StateFlow<SubmitAction> = recordState.map { record ->
        when (record.recordDetails?.status) {
            "draft", "rejected" -> SubmitAction.Submit
            "pending_approval" -> SubmitAction.Approve
            else -> SubmitAction.None
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SubmitAction.None)

    /** The values of the form's fields, by field api name. */
    val fieldValues = MutableStateFlow(CustomFieldValuesState())

    /** The rows of each table field, by the table's api name. */
    val tableRowValues = MutableStateFlow<Map<String, List<Map<String, FieldValue?>>>>(emptyMap())

    /** The same rows under the name the table's row actions use. */
    val tableFieldValues: MutableStateFlow<Map<String, List<Map<String, FieldValue?>>>> get() = tableRowValues

    /** Drops the row at [index] of the table [tableApiName]; an index outside the table changes nothing. */
    fun removeTableRow(index: Int, tableApiName: String) {
        tableRowValues.update { tables ->
            val rows = tables[tableApiName]
            if (rows == null || index !in rows.indices) tables
            else tables + (tableApiName to rows.filterIndexed { i, _ -> i != index })
        }
    }

    /** Whether the table row form adds a row or edits one. */
    var rowEditMode: ContentUpdateScope = ContentUpdateScope.AddRow

    /** The api name of the table field whose row the table row form holds. */
    private val tableRowFormApiName = MutableStateFlow<String?>(null)

    /** The table row form: the table (found among the module's fields) and its title. */
    val formState: StateFlow<FormUiState> = combine(recordState, tableRowFormApiName) { record, apiName ->
        tableRowForm(record, apiName)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, FormUiState())

    /** The module's fields, as the loaded record lists them. */
    val layoutState: StateFlow<LookupState> = recordState.map { record ->
        LookupState(record.recordDetails?.moduleFields?.let { CustomFieldDetail(fields = it) })
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LookupState())

    /** The values the table row form edits. */
    val currentValues: StateFlow<CustomFieldValuesState> get() = fieldValues

    /** The error of each field of the form, by api name. */
    val validationState = MutableStateFlow(CustomModuleFieldValidationState())
    val fieldValidationState: MutableStateFlow<CustomModuleFieldValidationState> get() = validationState

    /** The errors of the table row form's columns: the row form shares the form's values and errors. */
    val secondaryFieldValidationState: MutableStateFlow<CustomModuleFieldValidationState> get() = validationState

    /** One-off events for the screen: a haptic pulse, the first field in error to scroll to. */
    val events = Channel<UiEvent>(Channel.BUFFERED)

    /** The api names of the formula fields whose result is being calculated. */
    val loadingFields = MutableStateFlow<Set<String>>(emptySet())

    /** The api names of the fields whose value changed since the form was last drawn. */
    val errorKeys: StateFlow<Set<String>> get() = refreshedFields

    /** The row as it was when the table row form opened (empty for a new row). */
    private val _savedValues = MutableStateFlow(CustomFieldValuesState())
    val savedValues: StateFlow<CustomFieldValuesState> = _savedValues.asStateFlow()

    /** The api names of the fields whose value changed since the form was last drawn. */
    private val _refreshedFields = MutableStateFlow<Set<String>>(emptySet())
    val refreshedFields: StateFlow<Set<String>> = _refreshedFields.asStateFlow()

    private val _fieldSelectionState = MutableStateFlow(FieldSelectionState.Closed)
    val fieldSelectionState: StateFlow<FieldSelectionState> = _fieldSelectionState.asStateFlow()

    /** The api name of the field whose picker is open. */
    private var selectionFieldApiName: String? = null

    /** The records a lookup picker pages in. */
    val lookupPagingData = MutableStateFlow<PagingData<FieldOptionPagingItem>>(PagingData.empty())

    /** The records the picker of the table row form's field pages in. */
    val selectionFieldPagedList: Flow<PagingData<FieldOptionPagingItem>> get() = lookupPagingData

    /** The columns (header_context) of the external lookup's records, as its paging source reads them. */
    val exLookupSearchResults = MutableStateFlow<List<LookupHeader>>(emptyList())

    /** The columns (header_context) of the popup lookup's records, as its paging source reads them. */
    val popUpLookupSearchResults = MutableStateFlow<List<LookupHeader>>(emptyList())

    private val _selectedPopupLookups = MutableStateFlow<Set<String>>(emptySet())
    val selectedPopupLookups: StateFlow<Set<String>> = _selectedPopupLookups.asStateFlow()

    private val _selectedExternalLookups = MutableStateFlow<Set<String>>(emptySet())
    val selectedExternalLookups: StateFlow<Set<String>> = _selectedExternalLookups.asStateFlow()

    /** The files attached to the record. */
    val attachmentDetails = MutableStateFlow<List<AttachmentDetails>>(emptyList())
    val attachments: StateFlow<List<AttachmentDetails>> = attachmentDetails.asStateFlow()

    /** The file of each attachment or image field, by field api name. */
    val attachmentValues = MutableStateFlow<Map<String, AttachmentDetails>>(emptyMap())
    val customFieldAttachments: StateFlow<Map<String, AttachmentDetails>> = attachmentValues.asStateFlow()

    /** The values of the form's fields, under the name the attachment actions use. */
    val valuesState: MutableStateFlow<CustomFieldValuesState> get() = fieldValues

    /** The field whose files the preview shows ([attachmentApiName] when it opened) and its file. */
    var pendingAttachmentKey: String? = null
    val pendingAttachment = MutableStateFlow<AttachmentDetails?>(null)

    /** The attachment field last tapped. */
    var attachmentApiName: String = ""

    private val _attachmentAction = MutableStateFlow<AttachmentAction>(AttachmentAction.Idle)
    val attachmentAction: Flow<AttachmentAction> = _attachmentAction

    /** The files of the attachment field that the preview shows. */
    val attachmentsState = MutableStateFlow<AttachmentPreviewState?>(null)
    val fieldAttachmentState: StateFlow<AttachmentPreviewState?> = attachmentsState.asStateFlow()

    init {
        if (moduleApiName != null) loadRecord(moduleApiName, recordId)
    }

    fun getOrgId(): String? = orgId.ifEmpty { null }

    /** The record the form edits; for a new record (no [id]), the module's fields from its edit page. */
    private fun loadRecord(module: String, id: String?) {
        uploadStatus.value = UploadStatus.Loading
        viewModelScope.launch {
            try {
                recordState.value = RecordState((if (id == null) recordsApi.getEditPage(module) else recordsApi.getRecord(module, id)).moduleRecord)
                if (id != null) attachmentDetails.value = recordsApi.getAttachments(module, id).documents.orEmpty()
                // The record's values fill the form: an edited record shows what it holds, a clone starts as its copy.
                if (id != null) fieldValues.value = CustomFieldValuesState(recordState.value.recordDetails?.moduleFields.orEmpty()
                    .filter { it.apiName != null && it.value != null }.associate { it.apiName!! to recordValue(it) })
                // The file each attachment or image field holds: its value is the file's id.
                attachmentValues.value = recordState.value.recordDetails?.moduleFields.orEmpty()
                    .filter { CustomFieldDataType.fromValue(it.dataType) in listOf(CustomFieldDataType.ATTACHMENT, CustomFieldDataType.IMAGE) }
                    .mapNotNull { field ->
                        val fileId = (field.documentId ?: field.value)?.ifEmpty { null } ?: return@mapNotNull null
                        field.apiName?.let { it to AttachmentDetails(fileId, field.valueFormatted, field.fileType ?: "png", null) }
                    }.toMap()
                uploadStatus.value = UploadStatus.Idle
            } catch (e: Exception) {
                uploadStatus.value = UploadStatus.ValidationError(0, e.message.orEmpty())
            }
        }
    }

    /** A field's saved value as the form holds it, by the field's data type. */
    private fun recordValue(field: CustomFieldDetail): FieldValue = when (CustomFieldDataType.fromValue(field.dataType)) {
        CustomFieldDataType.LOOKUP -> FieldValue.LookupValue(field.value!!, field.valueFormatted ?: field.value!!)
        CustomFieldDataType.EXTERNAL_LOOKUP -> FieldValue.ExternalLookupValue(field.value!!, field.valueFormatted ?: field.value!!)
        CustomFieldDataType.ATTACHMENT, CustomFieldDataType.IMAGE -> FieldValue.AttachmentValue(field.documentId ?: field.value!!)
        CustomFieldDataType.DATE, CustomFieldDataType.DATETIME -> FieldValue.DateTimeValue(field.value)
        else -> FieldValue.TextValue(field.value, field.valueFormatted)
    }

    /** The form keeps its values across a stop; a resumed form redraws the fields that changed. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) _refreshedFields.value = fieldValues.value.values.keys
    }

    /** The form screen went to the background; its values stay for when it comes back. */
    fun onScreenStopped() = onLifecycleEvent(Lifecycle.Event.ON_STOP)

    /** Clears what the table row form holds before another row is loaded into it. */
    fun resetFieldState() {
        val columns = tableRowForm(recordState.value, tableRowFormApiName.value).tableField()?.columnFields().orEmpty().mapNotNull { it.apiName }.toSet()
        fieldValues.update { it.copy(values = it.values - columns) }
        _refreshedFields.value = emptySet()
        validationState.update { CustomModuleFieldValidationState(it.value - columns) }
    }

    /** Opens the table row form on a new row of the table field [tableApiName]. */
    fun setSelectedTable(tableApiName: String) {
        tableRowFormApiName.value = tableApiName
        rowEditMode = ContentUpdateScope.AddRow
        resetFieldState()
    }

    /** The table row form of the table field [tableApiName]; the form shows that table from now on. */
    fun getTableRowForm(tableApiName: String): FormUiState {
        tableRowFormApiName.value = tableApiName
        return tableRowForm(recordState.value, tableApiName)
    }

    private fun tableRowForm(record: RecordState, tableApiName: String?): FormUiState {
        val table = tableApiName?.let { findField(record.recordDetails?.moduleFields.orEmpty(), it) }
        return FormUiState(title = table?.label ?: tableApiName, table = table)
    }

    private fun findField(fields: List<CustomFieldDetail>, apiName: String): CustomFieldDetail? {
        for (field in fields) {
            if (field.apiName == apiName) return field
            val inner = findField(field.fields.orEmpty() + field.subFields.orEmpty(), apiName)
            if (inner != null) return inner
        }
        return null
    }

    /** Keeps the row the table row form opened with; returns its values. */
    fun prefillTableRow(): Map<String, FieldValue?> {
        val row = fieldValues.value
        _savedValues.value = row
        return row.values
    }

    /** A value typed or chosen in a field of the form (or of the table row form). */
    fun onCustomFieldEvent(event: CustomFieldEvent, @Suppress("UNUSED_PARAMETER") fieldContext: FieldContext?) {
        val value: FieldValue? = when (event) {
            is CustomFieldEvent.ValueChanged -> FieldValue.TextValue(event.value, event.formattedValue)
            is CustomFieldEvent.ValueCleared -> null
            is CustomFieldEvent.DateEvent -> FieldValue.DateTimeValue(event.date)
            is CustomFieldEvent.DateTimeEvent -> FieldValue.DateTimeValue(event.date)
            is CustomFieldEvent.CheckedChanged -> FieldValue.TextValue(event.checked.toString())
            is CustomFieldEvent.OptionSelected -> event.option?.let { FieldValue.TextValue(it.id, it.displayName) }
            is CustomFieldEvent.OptionsSelected ->
                FieldValue.TextValue(event.options.joinToString(",") { it.id }, event.options.joinToString(", ") { it.displayName.orEmpty() })
            is CustomFieldEvent.FieldClickEvent -> return
        }
        setFieldValue(event.fieldApi, value)
        validationState.update { CustomModuleFieldValidationState(it.value - event.fieldApi) }
    }

    /**
     * Saves the table row form into the rows of the table field [tableApiName]: a new row is added
     * at the end, an edited row replaces the one at its index. Then [onSaved] leaves the form.
     */
    fun saveTableRow(tableApiName: String, context: Context, onSaved: () -> Any?) {
        // A mandatory column left empty keeps the row form open, with its error under it.
        val columns = formState.value.tableField()?.columnFields().orEmpty().filter { it.apiName != null }
        // The form's values are shared with the record form, so the row keeps only its columns.
        val row = fieldValues.value.values.filterKeys { key -> columns.any { it.apiName == key } }
        val validate = FieldValidationStateUpdater(Ref.ObjectRef(), this, context)
        columns.forEach { validate(FieldValidationParams(it.apiName!!, it.label, it.isMandatory, jsonOf(row[it.apiName!!]).takeUnless { v -> v.isJsonNull }?.asString)) }
        if (columns.any { secondaryFieldValidationState.value.hasError(it.apiName!!) }) return
        tableRowValues.update { tables ->
            val rows = tables[tableApiName].orEmpty()
            val mode = rowEditMode
            val newRows = if (mode is ContentUpdateScope.EditRow && mode.index in rows.indices) {
                rows.toMutableList().also { it[mode.index] = row }
            } else {
                rows + listOf(row)
            }
            tables + (tableApiName to newRows)
        }
        onSaved()
    }

    /** Marks the field as changed, so the form redraws it (and the fields that depend on it). */
    fun refreshField(apiName: String) {
        _refreshedFields.update { it + apiName }
    }

    private fun setFieldValue(apiName: String, value: FieldValue?) {
        fieldValues.update { it.copy(values = it.values + (apiName to value)) }
        refreshField(apiName)
    }

    /** Opens the picker of a field. */
    fun openFieldSelection(apiName: String, state: FieldSelectionState) {
        selectionFieldApiName = apiName
        _fieldSelectionState.value = state.copy(isVisible = true)
    }

    /** Sets the picker's state; null closes it (the picker's dismiss, FieldSelectionCloseAction). */
    fun updateSelectionState(state: FieldSelectionState?) {
        if (state == null) closeFieldSelection() else _fieldSelectionState.value = state
    }

    private fun closeFieldSelection() {
        selectionFieldApiName = null
        _fieldSelectionState.value = FieldSelectionState.Closed
    }

    fun onFieldValueSelected(event: FieldSelectionEvent) {
        val apiName = selectionFieldApiName
        when (event) {
            is FieldSelectionEvent.Search -> _fieldSelectionState.update { it.copy(searchQuery = event.query) }
            FieldSelectionEvent.ClearSearch -> _fieldSelectionState.update { it.copy(searchQuery = "") }
            FieldSelectionEvent.OnSearch -> Unit
            FieldSelectionEvent.Dismissed -> closeFieldSelection()
            is FieldSelectionEvent.SearchFieldSelected ->
                _fieldSelectionState.update { it.copy(selectedOptionId = event.optionId) }
            is FieldSelectionEvent.OptionSelected -> {
                if (apiName != null) setFieldValue(apiName, FieldValue.LookupValue(event.option.id, event.option.name))
                closeFieldSelection()
            }
            is FieldSelectionEvent.TimeSelected -> {
                if (apiName != null) setFieldValue(apiName, FieldValue.DateTimeValue(event.option.id))
                closeFieldSelection()
            }
            is FieldSelectionEvent.OnLookupItemSelected -> onLookupSelected(event.item)
            is FieldSelectionEvent.FieldSelectionEvent2 -> openFieldSelection(
                event.fieldDetails.fieldId,
                FieldSelectionState(
                    title = event.displayName ?: event.fieldDetails.fieldName,
                    entityName = event.moduleName,
                    selectionType = if (event.isExternal) FieldSelectionType.EXTERNAL_LOOKUP else FieldSelectionType.LOOKUP,
                    selectedValue = event.initialValue,
                ),
            )
            is FieldSelectionEvent.DateTimeSelection -> if (event.suboptionId == FieldSubOptions.TIME) {
                openFieldSelection(
                    event.fieldDetails.fieldId,
                    FieldSelectionState(
                        title = event.fieldDetails.fieldName,
                        selectionType = FieldSelectionType.TIME,
                        selectedValue = event.dateTime,
                    ),
                )
            }
            is FieldSelectionEvent.LookupValueRemoved -> setFieldValue(event.fieldDetails.fieldId, null)
        }
    }

    /** An event of the lookup picker of the form: a picked record becomes the field's value. */
    fun onLookupSelected(event: FieldSelectionEvent) = onFieldValueSelected(event)

    /** An event of the popup (multi-record) lookup's picker: a picked record is added or removed. */
    fun onPopupLookupSelected(event: FieldSelectionEvent) =
        if (event is FieldSelectionEvent.OnLookupItemSelected) onPopupLookupSelected(event.item) else onFieldValueSelected(event)

    /** An event of the external lookup's picker. */
    fun onExternalLookupSelected(event: FieldSelectionEvent) =
        if (event is FieldSelectionEvent.OnLookupItemSelected) onExternalLookupSelected(event.item) else onFieldValueSelected(event)

    fun onLookupSelected(item: FieldOptionPagingItem) {
        setFieldValue(item.fieldName, FieldValue.LookupValue(item.id, item.displayValue))
        closeFieldSelection()
    }

    /** Adds or removes a record of a multi-record (popup) lookup. */
    fun onPopupLookupSelected(item: FieldOptionPagingItem) {
        _selectedPopupLookups.update { if (item.id in it) it - item.id else it + item.id }
    }

    fun onExternalLookupSelected(item: FieldOptionPagingItem) {
        _selectedExternalLookups.update { if (item.id in it) it - item.id else it + item.id }
        setFieldValue(item.fieldName, FieldValue.ExternalLookupValue(item.id, item.displayValue))
    }

    fun onAttachmentAction(action: AttachmentAction) {
        if (action == AttachmentAction.Idle) attachmentsState.value = null
        _attachmentAction.value = action
    }

    /** The tapped field's files open in the preview; after a delete, or dismissed, the preview closes. */
    fun onEvent(event: CustomModuleCommonConstants) {
        if (event == CustomModuleCommonConstants.ShowAttachments) {
            pendingAttachmentKey = attachmentApiName
            pendingAttachment.value = attachmentValues.value[attachmentApiName]
            onAttachmentAction(AttachmentAction.CustomFieldAttachment)
        } else {
            onAttachmentAction(AttachmentAction.Idle)
        }
    }

    /** The record's files after the attachment sheet added or removed some. */
    fun updateAttachmentCount(files: List<AttachmentDetails>) {
        attachmentDetails.value = files
    }

    /** Reloads the record's files from the server. */
    fun refreshCustomFieldAttachment(files: List<AttachmentDetails>) {
        attachmentDetails.value = files
        val module = moduleApiName ?: return
        val id = recordId ?: return
        viewModelScope.launch {
            try {
                attachmentDetails.value = recordsApi.getAttachments(module, id).documents.orEmpty()
            } catch (e: Exception) {
                uploadStatus.value = UploadStatus.ValidationError(0, e.message.orEmpty())
            }
        }
    }

    /** The file of the attachment or image field [apiName]; null removes it. */
    fun setFieldAttachment(apiName: String, file: AttachmentDetails?) {
        attachmentValues.update { if (file == null) it - apiName else it + (apiName to file) }
        setFieldValue(apiName, FieldValue.AttachmentValue(file?.documentID.orEmpty()))
    }

    /** Approves the record being edited. */
    fun approveRecord() {
        val module = moduleApiName ?: return
        val id = recordId ?: return
        uploadStatus.value = UploadStatus.Uploading
        viewModelScope.launch {
            uploadStatus.value = try {
                recordsApi.approve(module, id)
                UploadStatus.Success
            } catch (e: Exception) {
                UploadStatus.ValidationError(0, e.message.orEmpty())
            }
        }
    }

    /** The save button: the record is saved once the form is valid ([onProceed]). */
    fun openAttachmentDialog(@Suppress("UNUSED_PARAMETER") context: Context, onProceed: () -> Unit) =
        validateAndProceed(context, onProceed)

    /**
     * Validates each shown field of the form (its error shows under it); runs [onProceed] when none
     * has an error, else the screen is sent a warning haptic and scrolls to the first field in error.
     */
    fun validateAndProceed(context: Context, onProceed: () -> Unit) {
        val values = fieldValues.value.values
        val validated = Ref.ObjectRef<String?>()
        val validate = FieldValidationHandler(validated, this, context)
        var firstError: String? = null
        for (field in layoutState.value.details()?.fields().orEmpty().filter { it.isVisible(values) }) {
            val apiName = field.apiName ?: continue
            val value = when (apiName) {
                in tableRowValues.value -> tableRowValues.value[apiName]?.takeIf { it.isNotEmpty() }?.size?.toString()
                in values -> jsonOf(values[apiName]).takeUnless { it.isJsonNull }?.asString
                else -> field.value
            }
            validate(FieldValidationParams(apiName, field.label, field.isMandatory, value))
            if (firstError == null && fieldValidationState.value.hasError(apiName)) firstError = validated.element
        }
        val errorApiName = firstError ?: return onProceed()
        viewModelScope.launch { ValidationErrorSender(this@CustomFieldCreationViewModel, errorApiName).invoke() }
    }

    /**
     * Saves the record ("save"), then submits it for approval ("submit") or approves it ("approve").
     * A new record is created under the module, an edited one is updated; files picked for the
     * record are sent after it. The saved record's id becomes the route's recordId.
     */
    fun performAction(action: String) {
        val module = moduleApiName ?: return
        uploadStatus.value = UploadStatus.Uploading
        viewModelScope.launch {
            uploadStatus.value = try {
                val id = saveRecord(module)
                uploadNewAttachments(module, id)
                val answer = when (action) {
                    "submit" -> recordsApi.submitForApproval(module, id)
                    "approve" -> recordsApi.approve(module, id)
                    else -> null
                }
                savedStateHandle["recordId"] = id
                savedStateHandle["isEdit"] = true
                if (answer != null && answer.code != 0) UploadStatus.ValidationError(answer.code, answer.message)
                else UploadStatus.Success
            } catch (e: Exception) {
                UploadStatus.ValidationError(0, e.message.orEmpty())
            }
        }
    }

    /** The record's JSON: each field's value by api name, each table's rows as a list of such objects. */
    private fun recordJson(): JsonObject = JsonObject().apply {
        fieldValues.value.values.forEach { (apiName, value) -> add(apiName, jsonOf(value)) }
        tableRowValues.value.forEach { (apiName, rows) ->
            add(apiName, JsonArray().apply {
                rows.forEach { row -> add(JsonObject().apply { row.forEach { (key, value) -> add(key, jsonOf(value)) } }) }
            })
        }
    }

    private fun jsonOf(value: FieldValue?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is FieldValue.TextValue -> value.value?.let(::JsonPrimitive) ?: JsonNull.INSTANCE
        is FieldValue.LookupValue -> JsonPrimitive(value.id)
        is FieldValue.ExternalLookupValue -> JsonPrimitive(value.id)
        is FieldValue.AttachmentValue -> JsonPrimitive(value.value)
        is FieldValue.DateTimeValue -> value.dateTime?.let(::JsonPrimitive) ?: JsonNull.INSTANCE
    }

    /** Sends the record; answers the saved record's id. */
    private suspend fun saveRecord(module: String): String {
        val body = recordJson().toString().toRequestBody("application/json".toMediaType())
        // A clone (the route's isEdit false) opens on the record it copies and is created anew.
        val editedId = savedStateHandle.get<String>("recordId")?.takeIf { savedStateHandle.get<Boolean>("isEdit") == true }
        val response = if (editedId != null) recordsApi.updateRecord(module, editedId, body) else recordsApi.createRecord(module, body)
        val text = (if (response.isSuccessful) response.body() else response.errorBody())?.string().orEmpty()
        val answer = JsonParser.parseString(text.ifEmpty { "{}" }).asJsonObject
        val code = answer.get("code")?.asInt ?: 0
        if (!response.isSuccessful || code != 0) throw IllegalStateException(answer.get("message")?.asString ?: response.message())
        // The saved record: under module_record, else the one object of the answer.
        val record = answer.getAsJsonObject("module_record")
            ?: answer.entrySet().firstOrNull { it.value.isJsonObject }?.value?.asJsonObject
        val id = record?.get("module_record_id")?.asString
            ?: record?.entrySet()?.firstOrNull { it.key.endsWith("_id") && it.value.isJsonPrimitive }?.value?.asString
        return id ?: editedId ?: throw IllegalStateException("The saved record has no id.")
    }

    /** Sends the files picked for the record that the server does not hold yet. */
    private suspend fun uploadNewAttachments(module: String, id: String) {
        val parts = attachmentDetails.value.filter { it.documentID.isNullOrEmpty() && !it.fileLocalPath.isNullOrEmpty() }
            .map { file ->
                val local = File(file.fileLocalPath)
                MultipartBody.Part.createFormData("attachment", file.documentName ?: local.name, local.asRequestBody())
            }
        if (parts.isEmpty()) return
        recordsApi.uploadAttachment(id, module, parts.toMutableList<MultipartBody.Part?>())
        attachmentDetails.value = recordsApi.getAttachments(module, id).documents.orEmpty()
    }

    companion object {
        /** A formula's result as the value of a field of its return data type. */
        fun toFieldValue(@Suppress("UNUSED_PARAMETER") viewModel: CustomFieldCreationViewModel, value: String, returnDataType: String?): FieldValue =
            when (CustomFieldDataType.fromValue(returnDataType)) {
                CustomFieldDataType.DATE, CustomFieldDataType.DATETIME -> FieldValue.DateTimeValue(value)
                else -> FieldValue.TextValue(value)
            }
    }
}
