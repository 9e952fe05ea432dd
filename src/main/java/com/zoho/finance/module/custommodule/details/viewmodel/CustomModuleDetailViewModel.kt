package com.zoho.finance.module.custommodule.details.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api3.Result
import app.detail.CustomButton
import app.detail.CustomModuleDetail
import approval.ApprovalError
import com.finance.attachments.ui.AttachmentPreviewState
import com.finance.attachments.ui.PickerState
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.common.AttachmentAction
import com.zoho.finance.module.custommodule.common.AttachmentSectionState
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import components.ToastState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import uievents.UiEvent
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import model.MenuOption
import model.MenuProperties
import records.service.RecordsApi
import ta.DetailCacheStore

/**
 * The record details screen of a custom module: loads the record of the route ([RecordRoute]'s
 * recordId and moduleApiName), its attachments and the module's custom buttons, and runs the menu
 * actions (approve, submit, delete, custom buttons) against the module's API.
 */
@HiltViewModel
class CustomModuleDetailViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val recordsApi: RecordsApi,
    @ApplicationContext context: Context,
    internal val gson: Gson,
    internal val detailCacheStore: DetailCacheStore,
) : ViewModel() {

    internal val recordId: String? = savedStateHandle["recordId"]
    internal val moduleApiName: String? = savedStateHandle["moduleApiName"]
    private val modulePluralName: String? = savedStateHandle["modulePluralName"]

    /** Only administrators may delete a record. */
    val isAdmin: Boolean = PreferenceUtil.isAdmin(context)

    /** The first load of the record (shimmer), the record shown, or an action running over it (overlay). */
    @JvmField
    val loadState = MutableStateFlow<ModuleDetailLoadState>(ModuleDetailLoadState.InitialLoading)

    internal val detailState = MutableStateFlow(CustomModuleDetail())
    val detailsState: StateFlow<CustomModuleDetail> = detailState.asStateFlow()

    /** The record's saved state, where the first completed fetch is noted. */
    internal val preferences get() = savedStateHandle
    internal val savedState get() = savedStateHandle

    /** Alerts, toasts and haptics of the actions' results, for the screen. */
    internal val uiEvents = Channel<UiEvent>(Channel.BUFFERED)

    /** The files attached to the record; null until they are loaded. */
    val attachmentsState = MutableStateFlow<List<AttachmentDetails>?>(null)

    private val _customButtons = MutableStateFlow<List<CustomButton>>(emptyList())
    val customButtons: StateFlow<List<CustomButton>> = _customButtons.asStateFlow()
    internal val customButtonsFlow get() = _customButtons

    private val attachmentAction = MutableStateFlow<AttachmentAction>(AttachmentAction.Idle)

    /** The record's grid, or the preview of a field's file while one is open. */
    val attachmentSectionState: Flow<AttachmentSectionState> = attachmentAction.map { action ->
        when (action) {
            AttachmentAction.CustomFieldAttachment -> AttachmentSectionState.Preview
            else -> AttachmentSectionState.Attachments
        }
    }

    private val _fieldAttachmentState = MutableStateFlow<AttachmentPreviewState?>(null)
    val fieldAttachmentState: StateFlow<AttachmentPreviewState?> = _fieldAttachmentState.asStateFlow()

    /** Keys of the menus ("menu_edit", "menu_delete" ...) whose action is running. */
    private val _loadingMenus = MutableStateFlow<Set<String>>(emptySet())
    val loadingMenus: StateFlow<Set<String>> = _loadingMenus.asStateFlow()

    /** Status message of the last action, shown in the snackbar. */
    private val _showSnackbar = MutableStateFlow<String?>(null)
    val showSnackbar: StateFlow<String?> = _showSnackbar.asStateFlow()

    private val _menuAction = MutableStateFlow<DetailMenuAction>(DetailMenuAction.None)
    val menuAction: StateFlow<DetailMenuAction> = _menuAction.asStateFlow()

    private var attachmentState: AttachmentPreviewState? = null

    private val resources = context.resources

    private val _screenEvents = MutableSharedFlow<DetailEvent>(extraBufferCapacity = 8)

    /** Edit/clone requests of the menus. */
    val screenEvents: SharedFlow<DetailEvent> = _screenEvents.asSharedFlow()

    /** A downloaded PDF goes to the screen with the other one-off events. */
    internal val downloadEvents get() = _screenEvents

    /**
     * The bottom bar: the approval step that the record's status allows (submit a draft, resubmit a
     * rejected record, approve a pending one), then edit.
     */
    val menuProperties: StateFlow<MenuProperties> = detailState
        .map { detail ->
            val edit = MenuOption("menu_edit", resources.getString(R.string.zb_cm_edit))
            val approval = when (detail.moduleRecord?.status) {
                "draft" -> MenuOption("menu_submit_for_approval", resources.getString(R.string.zb_cm_submit))
                "rejected" -> MenuOption("menu_submit_for_approval", resources.getString(R.string.zb_cm_resubmit))
                "pending_approval" -> MenuOption("menu_approve", resources.getString(R.string.zb_cm_approve))
                else -> null
            }
            MenuProperties(
                primaryAction = approval ?: edit,
                secondaryAction = if (approval != null) edit else null,
                canEdit = true,
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MenuProperties())

    /** The title of the top bar: the module's plural name. */
    val title: String?
        get() = detailState.value.moduleRecord?.modulePluralName ?: modulePluralName

    init {
        fetchRecordDetails(true)
        refreshAttachments()
        fetchCustomButtons()
    }

    fun getModuleApiName(): String = moduleApiName ?: ""

    fun getRecordId(): String? = recordId

    /** The API path of the record's attachments. */
    fun getAttachmentPath(): String? =
        if (moduleApiName == null || recordId == null) null else "$moduleApiName/$recordId/attachment"

    /** Loads the record (the first time or again); the message given is shown once it has loaded. */
    internal fun fetchRecordDetails(isInitialLoad: Boolean, pendingSnackBarMessage: String? = null) {
        val module = moduleApiName ?: return
        val id = recordId ?: return
        ModuleStateSetter(this, isInitialLoad).invoke()
        viewModelScope.launch {
            handleResult(resultOf { recordsApi.getRecord(module, id) }, onError = { showError(it.errorMessage) }) {
                applyDetailSuccess(Ref.BooleanRef(), it)
            }
            loadState.value = ModuleDetailLoadState.Success
            if (!pendingSnackBarMessage.isNullOrEmpty()) uiEvents.send(UiEvent.ShowAlert(pendingSnackBarMessage))
        }
    }

    /** A call's answer as a result: its data, or the error's message. */
    private suspend fun <T> resultOf(call: suspend () -> T): Result<T> =
        try {
            Result.SuccessResult(call())
        } catch (e: Exception) {
            Result.ErrorResult(-1, e.message ?: "")
        }

    /** Hands a call's result on: its data to [onSuccess]; an error's message to the snackbar. */
    internal suspend fun <T> handleResult(scope: CoroutineScope, result: Result<T>, onSuccess: suspend (Result.SuccessResult<T>) -> Unit) {
        when (result) {
            is Result.SuccessResult -> onSuccess(result)
            is Result.ErrorResult -> showError(result.errorMessage)
            Result.LoadingResult -> Unit
        }
    }

    internal suspend fun <T> collectResult(source: CoroutineScope, result: Result<T>, onSuccess: suspend (Result.SuccessResult<T>) -> Unit) =
        handleResult(source, result, onSuccess)

    internal suspend fun <T> handleApiResult(scope: CoroutineScope, result: Result<T>, successHandler: suspend (Result.SuccessResult<T>) -> Unit) =
        handleResult(scope, result, successHandler)

    private fun fetchCustomButtons() {
        val module = moduleApiName ?: return
        viewModelScope.launch {
            try {
                onCustomButtonsFetched(Result.SuccessResult(recordsApi.getCustomButtonsMeta(mapOf("entity" to module))))
            } catch (e: Exception) {
                // The menu simply shows no custom buttons.
            }
        }
    }

    /** The record as last shown (its detail and attachments) is kept in the detail cache. */
    internal suspend fun persistSnapshot() = persistDetailToCache()

    /** The detail cache's key of this record. */
    internal fun buildCacheKey(): String = recordId.orEmpty()

    fun refreshAttachments() {
        val module = moduleApiName ?: return
        val id = recordId ?: return
        viewModelScope.launch {
            refreshAttachments(this, resultOf { recordsApi.getAttachments(module, id).documents.orEmpty() }, Ref.BooleanRef())
        }
    }

    /** A deleted attachment's list is loaded again. */
    internal fun refreshAfterDelete() = refreshAttachments()

    /** The files picked in the record's attachment state are sent to the record; the list is then reloaded. */
    fun observeAttachmentState(state: AttachmentPreviewState) {
        attachmentState = state
        state.onAttachmentsChanged = { files -> uploadAttachments(files) }
    }

    private fun uploadAttachments(files: List<AttachmentDetails>) {
        val module = moduleApiName ?: return
        val id = recordId ?: return
        val parts = files.filter { !it.fileLocalPath.isNullOrEmpty() }.map { file ->
            val local = File(file.fileLocalPath)
            MultipartBody.Part.createFormData("attachment", file.documentName ?: local.name, local.asRequestBody())
        }
        if (parts.isEmpty()) return
        viewModelScope.launch {
            try {
                recordsApi.uploadAttachment(id, module, parts.toMutableList<MultipartBody.Part?>())
                attachmentsState.value = recordsApi.getAttachments(module, id).documents.orEmpty()
            } catch (e: Exception) {
                _showSnackbar.value = e.message
            }
        }
    }

    /** Opens the preview of a field's file over the record's attachments. */
    fun showFieldAttachment(state: AttachmentPreviewState) {
        _fieldAttachmentState.value = state
        attachmentAction.value = AttachmentAction.CustomFieldAttachment
    }

    fun onAttachmentAction(action: AttachmentAction) {
        when (action) {
            AttachmentAction.LoadMore -> refreshAttachments()
            // The picker of the record's attachment state opens; what is picked is uploaded.
            AttachmentAction.Upload -> attachmentState?.setUiState(PickerState.OpenPhotoPicker.instance)
            AttachmentAction.Idle -> _fieldAttachmentState.value = null
            else -> Unit
        }
        attachmentAction.value = action
    }

    fun deleteAttachment(attachment: AttachmentDetails) {
        val module = moduleApiName ?: return
        val id = recordId ?: return
        runAction(null, { scope, result -> onDeleteAttachmentResult(scope, result) }) {
            val result = recordsApi.deleteDocument(id, module, attachment.documentID)
            attachmentsState.update { files -> files?.filter { it.documentID != attachment.documentID } }
            result
        }
    }

    /**
     * Adds a comment to the record ({module}/{id}/comments, its text as the description); the record
     * then loads again, with the comment among its comments. The body follows the task and contact
     * comments; the module's first-commit repository (CommentRepositoryImpl, out) also sent a public
     * flag and a replied-to comment, which no built call carries.
     */
    fun addComment(comment: String) {
        val module = moduleApiName ?: return
        val id = recordId ?: return
        viewModelScope.launch {
            try {
                val body = JsonObject().apply { addProperty("description", comment) }.toString()
                    .toRequestBody("application/json".toMediaType())
                recordsApi.addComment(module, id, body, mutableMapOf())
                fetchRecordDetails(false)
            } catch (e: Exception) {
                showError(e.message)
            }
        }
    }

    /** Opens the dialog (or message, or download, or the comments sheet) of a menu. */
    fun onMenuAction(action: DetailMenuAction) {
        _menuAction.value = action
        confirmAction = action
    }

    /** What the open confirmation dialog asks about; it stays once the dialog has closed. */
    private var confirmAction: DetailMenuAction = DetailMenuAction.None

    /** The confirmation dialog's proceed: the action it asked about runs. */
    fun onConfirmAction() {
        when (val action = confirmAction) {
            DetailMenuAction.Approve -> approveRecord()
            DetailMenuAction.FinalApprove -> finalApproveRecord()
            DetailMenuAction.SubmitForApproval -> submitForApproval()
            is DetailMenuAction.CustomAction -> executeCustomAction(action)
            else -> Unit
        }
    }

    /** A bottom bar or "more" menu item, by its menu key. */
    fun onMenuOptionClick(key: String) {
        when (key) {
            "menu_approve" -> onMenuAction(DetailMenuAction.Approve)
            "menu_final_approve" -> onMenuAction(DetailMenuAction.FinalApprove)
            "menu_submit_for_approval" -> onMenuAction(DetailMenuAction.SubmitForApproval)
            "menu_delete" -> onMenuAction(DetailMenuAction.Delete)
            "menu_download_pdf" -> onMenuAction(DetailMenuAction.DownloadPdf())
            "menu_print" -> onMenuAction(DetailMenuAction.DownloadPdf(print = true))
            "menu_edit" -> _screenEvents.tryEmit(DetailEvent.Edit)
            "menu_clone" -> _screenEvents.tryEmit(DetailEvent.Clone)
        }
    }

    /** A custom button of the "more" menu: its confirmation dialog. */
    fun onCustomButtonClick(buttonId: String) {
        _customButtons.value.firstOrNull { it.id == buttonId }?.let { onMenuAction(DetailMenuAction.CustomAction(it)) }
    }

    fun dismissDialog() {
        _menuAction.value = DetailMenuAction.None
    }

    fun approveRecord() = runApproval("menu_approve") { module, id -> recordsApi.approve(module, id) }

    fun finalApproveRecord() =
        runApproval("menu_final_approve", { scope, result -> finalApproveRecordFrom(scope, result) }) { module, id -> recordsApi.approveFinal(module, id) }

    fun submitForApproval() =
        runApproval("menu_submit_for_approval", { scope, result -> SubmitForApprovalCollector(this, scope)(result) }) { module, id ->
            recordsApi.submitForApproval(module, id)
        }

    /** The user confirmed the delete dialog: it closes before the request goes out. */
    fun onDeleteConfirmed() = dismissDialog()

    /** Deletes the record and, once the server has done so, leaves the screen through [onDeleted]. */
    fun deleteRecord(onDeleted: () -> Unit) {
        val module = moduleApiName ?: return
        val id = recordId ?: return
        dismissDialog()
        runAction("menu_delete") {
            val result = recordsApi.deleteRecord(module, id)
            onDeleted()
            result
        }
    }

    /** Shows the pending message of [DetailMenuAction.ShowMessage] and clears it. */
    fun showMenuMessage(toastState: ToastState) {
        val action = _menuAction.value
        if (action is DetailMenuAction.ShowMessage) {
            toastState.show(action.message)
        }
        dismissDialog()
    }

    /** Runs the custom button's function over this record (with [additionalParams] sent as additional_params); its answer shows as an alert or a toast, or the record reloads. */
    fun executeCustomAction(action: DetailMenuAction.CustomAction, additionalParams: List<Any>? = null) {
        val buttonId = action.button.id ?: return
        val id = recordId ?: return
        dismissDialog()
        _customButtons.update { buttons -> buttons.map { if (it.id == buttonId) it.copy(isLoading = true) else it } }
        viewModelScope.launch {
            try {
                val body = JsonObject().apply {
                    addProperty("entity_id", id)
                    additionalParams?.let { add("additional_params", gson.toJsonTree(it)) }
                }.toString()
                    .toRequestBody("application/json".toMediaType())
                collectExecuteCustomButton(this, resultOf { recordsApi.triggerCustomButton(buttonId, body) }, action.button)
                uiEvents.send(UiEvent.Dismiss)
            } catch (e: Exception) {
                _showSnackbar.value = e.message
            }
            _customButtons.update { buttons -> buttons.map { if (it.id == buttonId) it.copy(isLoading = false) else it } }
        }
    }

    /** Runs the custom button with the parameters its additional-parameters sheet filled in (additional_params). */
    fun executeAdditionalParams(customButton: CustomButton, filledParams: List<Any>) =
        executeCustomAction(DetailMenuAction.CustomAction(customButton), filledParams)

    private fun runApproval(
        menuKey: String,
        collect: suspend (CoroutineScope, Result<ApprovalError>) -> Unit = { scope, result -> collectResult(scope, result) { showError(it.data.message) } },
        call: suspend (String, String) -> ApprovalError,
    ) {
        val module = moduleApiName ?: return
        val id = recordId ?: return
        dismissDialog()
        runAction(menuKey, collect) {
            val result = call(module, id)
            fetchRecordDetails(false)
            uiEvents.send(UiEvent.Dismiss)
            result
        }
    }

    /** Shows the message of an approval call that answered with an error, in the snackbar. */
    fun showError(message: String?) {
        _showSnackbar.value = message
    }

    /** Runs one call to the server with the screen marked as processing, and hands its result to [collect]. */
    private fun runAction(
        menuKey: String?,
        collect: suspend (CoroutineScope, Result<ApprovalError>) -> Unit = { scope, result -> collectResult(scope, result) { showError(it.data.message) } },
        call: suspend () -> ApprovalError,
    ) {
        menuKey?.let { key -> _loadingMenus.update { it + key } }
        loadState.value = ModuleDetailLoadState.OperationLoading
        viewModelScope.launch {
            collect(this, resultOf(call))
            menuKey?.let { key -> _loadingMenus.update { it - key } }
            if (loadState.value == ModuleDetailLoadState.OperationLoading) loadState.value = ModuleDetailLoadState.Success
        }
    }
}

/**
 * One-off events of the record details screen: open the record's edit or clone form, or show where
 * a PDF was saved.
 */
sealed class DetailEvent {
    data object Edit : DetailEvent()

    data object Clone : DetailEvent()

    data class ShowDownloadedFile(val action: String, val fileName: String, val path: String) : DetailEvent()
}
