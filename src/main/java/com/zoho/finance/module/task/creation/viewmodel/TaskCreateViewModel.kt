/*
 * Backs a screen that creates, edits or clones a task. Form, attachment, validation and
 * contact-lock state each live in a MutableStateFlow that the UI observes, and their changes are
 * also written to SavedStateHandle so a recreated view model restores them. initialize picks the
 * load path from the task id and clone flag, saves the edit and clone modes, and loads the edit
 * page's options before the task detail or the new-task defaults; updateScreenReadyState then
 * shows the content. submitTask validates, then creates or updates the task and uploads new
 * attachments, with every request passing through request and handleApiResponse. initialize must
 * run before submitTask, because the edit mode it saves decides between update and create.
 */
package com.zoho.finance.module.task.creation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api3.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.task.creation.model.TaskFormUiState
import com.zoho.finance.module.task.creation.model.TaskReminderUiState
import com.zoho.finance.module.task.creation.repo.TaskRepository
import com.zoho.finance.module.task.creation.ui.TaskSavedCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.zoho.finance.module.task.creation.model.AttachmentsState
import com.zoho.finance.module.task.creation.model.TaskAttachmentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import event.UiEvent
import app.task.ui.TaskResultHandler
import com.finance.attachments.ui.AttachmentPreviewState
import com.google.gson.JsonObject
import com.zoho.finance.module.task.detail.model.TaskDetailResponse
import models.AutoCompleteItem
import taskapi.TaskApiService
import taskmodel.ReminderSpinnerData
import taskmodel.TaskFormOptions

/**
 * Hilt supplies the repository, the SavedStateHandle that stores every persisted key in the
 * companion object, and the API service that all network calls here go through.
 */
@HiltViewModel
class TaskCreateViewModel @Inject constructor(private val taskCreateRepo:TaskRepository, private val savedInstanceState:SavedStateHandle, private val taskApiService: TaskApiService): ViewModel(){

    /**
     * Starts at Content when a previous load already finished and saved KEY_TASK_INITIALIZED, so a
     * restored screen skips the loading state; otherwise it starts at Loading until a load path
     * completes.
     */
    private val _screenState = MutableStateFlow<TaskCreateUiState>(
        if(savedInstanceState.get<Boolean>(KEY_TASK_INITIALIZED) == true) TaskCreateUiState.Content else TaskCreateUiState.Loading
    )

    val screenStateFlow = _screenState.asStateFlow()


    /**
     * The whole form object is kept in the handle, so TaskFormUiState must be a type
     * SavedStateHandle can store.
     */
    private val _taskFormState =
        MutableStateFlow(
            savedInstanceState.get<TaskFormUiState>(KEY_TASK_CREATE_STATE)
                ?: TaskFormUiState()
        )

    val taskFormStateFlow = _taskFormState.asStateFlow()

    /**
     * Attachments are kept as a Gson JSON string written by saveAttachments; an empty string
     * counts as absent, and a null parse result becomes an empty list.
     */
    private val _attachmentsState =MutableStateFlow(
        savedInstanceState.get<String>(KEY_ATTACHMENTS_STATE)?.takeIf { it.isNotEmpty() }?.let {
            try{
                // The TypeToken keeps the element type, which is erased at runtime for List;
                // without it Gson would not build AttachmentDetails objects.
                val type = object : TypeToken<List<AttachmentDetails>>() {}.type
                TaskAttachmentState(Gson().fromJson<List<AttachmentDetails>>(it,type) ?: emptyList())
            }catch (e:Exception){
                // A corrupt saved value is reported as a non-fatal only when diagnostics are
                // permitted, and the screen then starts with no attachments instead of crashing.
                val delegate = BaseAppDelegate.getInstance()
                if (delegate?.diagnosticsPermitted == true) {
                    AppticsNonFatals.record(e, null)
                }
                TaskAttachmentState()
            }
        } ?: TaskAttachmentState()
    )
    val attachmentsStateFlow = _attachmentsState.asStateFlow()

    /**
     * Null when nothing was saved or the saved JSON cannot be parsed; saveMetadata writes a null
     * value as the JSON text "null", which parses back to null.
     */
    private val _metadataState = MutableStateFlow<AttachmentsState?>(
        savedInstanceState.get<String>(KEY_ATTACHMENTS_METADATA)?.takeIf { it.isNotEmpty() }?.let {
            try {
                Gson().fromJson(it, AttachmentsState::class.java)
            } catch (e: Exception) {
                val delegate = BaseAppDelegate.getInstance()
                if (delegate?.diagnosticsPermitted == true) {
                    AppticsNonFatals.record(e, null)
                }
                null
            }
        }
    )
    val metadataStateFlow = _metadataState.asStateFlow()

    private val _validationState =
        MutableStateFlow(
            savedInstanceState.get<TaskCreateValidationState>(KEY_VALIDATION_STATE)
                ?: TaskCreateValidationState()
        )

    val validationStateFlow = _validationState.asStateFlow()

    /**
     * Not written to the handle, so after recreation the sheet starts from its default state.
     */
    private val _sheetState = MutableStateFlow(BottomSheetState2())

    val sheetStateFlow = _sheetState.asStateFlow()

    /**
     * Not written to the handle, so after recreation the spinner starts from its default state.
     */
    private val _contentState = MutableStateFlow(SpinnerState())

    val contentStateFlow = _contentState.asStateFlow()

    /**
     * Created with no replay and no buffer: emit suspends until every current collector has
     * received the event, and an event emitted while nothing collects is lost.
     */
    val _events = MutableSharedFlow<UiEvent>()

    val eventsFlow = _events.asSharedFlow()

    /**
     * Set by the new-task load path; either this or hasPendingUpdate lets updateScreenReadyState
     * switch to Content.
     */
    var hasPendingSave = false

    /**
     * Set by the edit and clone load path once the task detail request succeeds.
     */
    var hasPendingUpdate = false

    /**
     * Stops a second initialize call in the same instance from starting another load; it is not
     * saved, so after recreation only KEY_TASK_INITIALIZED prevents a reload.
     */
    private var isLoadStarted = false

    /**
     * Restored so that a contact locked by loadFormData stays locked after recreation.
     */
    private val _contactLockedFlow = MutableStateFlow(
        savedInstanceState.get<Boolean>(KEY_CONTACT_LOCKED) ?: false
    )

    val contactLockedFlow = _contactLockedFlow.asStateFlow()

    // The screen becomes ready as soon as either flag has been set.
    fun updateScreenReadyState() {
        // Returns before any load path has finished, leaving the Loading or Error state in place.
        if (!hasPendingSave && !hasPendingUpdate) return
        _screenState.value = TaskCreateUiState.Content
        // Saving this makes initialize return at once and _screenState start at Content after
        // recreation, so a finished load is not repeated.
        savedInstanceState[KEY_TASK_INITIALIZED] = true
    }

    /**
     * Serializes the whole metadata object, or null, into the string that the _metadataState
     * initializer parses back.
     */
    fun saveMetadata() {
        savedInstanceState[KEY_ATTACHMENTS_METADATA] = Gson().toJson(_metadataState.value)
    }


    /**
     * Maps a Result onto the screen state. Success and error handlers are launched in the given
     * scope, so the caller is not suspended for the handler's whole run. An error sets Error with
     * its code and message, then runs apiResponseAction2, which ends a save in progress when
     * showProgress is true and emits the message as a toast.
     */
    fun <T:Any>handleApiResponse(context: CoroutineScope, responseAction: Result<T>,
                                 apiResponseAction1: suspend (Result.SuccessResult<T>)->Unit,
                                 showProgress:Boolean = false){

        when(responseAction){
            is Result.ErrorResult -> {
                // The code is the HTTP status for an HTTP failure and -1 for any other exception,
                // as built by request.
                _screenState.value = TaskCreateUiState.Error(responseAction.code , responseAction.errorMessage )
                context.launch {
                    responseAction.apiResponseAction2(this@TaskCreateViewModel,showProgress)
                }
            }
            is Result.LoadingResult -> {
                _screenState.value = TaskCreateUiState.Loading
            }
            is Result.SuccessResult -> {
                context.launch {
                    apiResponseAction1(responseAction)
                }
            }
        }
    }



    /**
     * Returns when an earlier load already finished or one is running in this instance. Example:
     * taskId "42" with isClone true saves clone mode true and edit mode false and loads for
     * cloning; the same id with isClone false saves edit mode true; a null or empty id always
     * takes the new-task path, whatever isClone is.
     */
    fun initialize(taskId: String?, isClone: Boolean){

        val isInitialized = savedInstanceState.get<Boolean>(KEY_TASK_INITIALIZED) ?: false
        if(isInitialized || isLoadStarted) return
        isLoadStarted = true
        val isEdit = !taskId.isNullOrEmpty()
        savedInstanceState[KEY_IS_CLONE_MODE] = isClone
        savedInstanceState[KEY_IS_EDIT_MODE] = isEdit && !isClone
        if(!taskId.isNullOrEmpty()){
            // Reads back the value written a few lines above, so it always equals isClone here.
            val isCloneMode = savedInstanceState.get<Boolean>(KEY_IS_CLONE_MODE) ?: false
            if(isCloneMode){
                _screenState.value = TaskCreateUiState.Loading
                viewModelScope.launch { loadTaskDataForClone(taskId) }
            }else{
                _screenState.value = TaskCreateUiState.Loading
                viewModelScope.launch { loadTaskDataForEdit(taskId) }
            }
        }else{
            _screenState.value = TaskCreateUiState.Loading
            viewModelScope.launch { getTaskCreationInitialData() }
        }
        // The flag is set by updateScreenReadyState() when the load finishes, so a restore during
        // loading runs initialize() again.
    }

    /**
     * Each branch replaces one part of the state with a copy and writes that part to the handle at
     * once, so a recreated screen sees the latest input.
     */
    fun onTaskCreationEvent(taskCreationEvents: TaskCreationEvent){
        when(taskCreationEvents){
            is TaskCreationEvent.AlertTypeChanged -> {
                _taskFormState.value = _taskFormState.value.copy(reminder = _taskFormState.value.reminder.copy(alertTypeId = taskCreationEvents.id, alertTypeName = taskCreationEvents.name))
                saveFormState()
            }
            is TaskCreationEvent.AssigneeChanged -> {
                _taskFormState.value = _taskFormState.value.copy(assigneeName = taskCreationEvents.name, assigneeId = taskCreationEvents.id)
                saveFormState()
            }
            is TaskCreationEvent.CompletedChanged -> {
                // This flag and isSaved must both be true before taskJson adds a reminder.
                _taskFormState.value = _taskFormState.value.copy(isReminderEnabled = taskCreationEvents.isReminderEnable)
                saveFormState()
            }
            is TaskCreationEvent.DateChanged -> {
                _taskFormState.value = _taskFormState.value.copy(startDate = taskCreationEvents.startDate, endDate = taskCreationEvents.endDate)
                saveFormState()
            }
            is TaskCreationEvent.DescriptionChanged ->{
                // A null description leaves descriptionError as it was. Example: 10,000 characters
                // clears the error and 10,001 sets it; the text is stored either way.
                taskCreationEvents.description?.let {
                    if(it.length > 10_000){
                        _validationState.value = _validationState.value.copy(descriptionError = true)
                    }else{
                        _validationState.value = _validationState.value.copy(descriptionError = false)
                    }
                }
                _taskFormState.value = _taskFormState.value.copy(description = taskCreationEvents.description)
                saveValidationState()
                saveFormState()
            }
            is TaskCreationEvent.ItemsLoaded -> {
                // Attachments are capped at five. Example: with 3 attached and 4 picked, the
                // remaining count is 2, so only the first 2 picks are added; with 6 already
                // attached, coerceAtLeast(0) makes it 0 and nothing is added. Duplicates are not
                // checked.
                val remainingCount = (5 - _attachmentsState.value.attachments.size).coerceAtLeast(0)
                val filteredItems = taskCreationEvents.items.take(remainingCount)
                _attachmentsState.value = TaskAttachmentState(_attachmentsState.value.attachments+ filteredItems)
                saveAttachments()
            }
            is TaskCreationEvent.PriorityChanged -> {
                _taskFormState.value = _taskFormState.value.copy(priorityId = taskCreationEvents.id, priorityName = taskCreationEvents.name)
                saveFormState()
            }
            is TaskCreationEvent.AttachmentRemoved -> {
                // Removes every entry equal to the given attachment, so equal duplicates go
                // together.
                val updatedList = _attachmentsState.value.attachments.filterNot { it == taskCreationEvents.attachment }
                _attachmentsState.value = TaskAttachmentState(updatedList)
                saveAttachments()
            }
            is TaskCreationEvent.ReminderDateChanged -> {
                _taskFormState.value = _taskFormState.value.copy(reminder = _taskFormState.value.reminder.copy(alertDate = taskCreationEvents.date, alertTime = taskCreationEvents.userId))
                saveFormState()
            }
            is TaskCreationEvent.ReminderTypeChanged -> {
                _taskFormState.value = _taskFormState.value.copy(reminder = _taskFormState.value.reminder.copy(reminderType = taskCreationEvents.reminderType))
                saveFormState()
            }
            // Clearing isSaved keeps the reminder out of taskJson until ReminderSaved runs again.
            TaskCreationEvent.ReminderReset -> {
                _taskFormState.value = _taskFormState.value.copy(
                    isSaved = false,
                    reminder = TaskReminderUiState()
                )
                saveFormState()
            }
            is TaskCreationEvent.StatusChanged -> {
                // A missing status is reported through dateError by submitTask, so choosing a
                // status clears that flag.
                _validationState.value = _validationState.value.copy(dateError = false)
                _taskFormState.value = _taskFormState.value.copy(statusId = taskCreationEvents.id, statusName = taskCreationEvents.name)
                saveValidationState()
                saveFormState()
            }
            is TaskCreationEvent.TitleChanged -> {
                // Typing clears the blank-title error that submitTask raises.
                _validationState.value = _validationState.value.copy(titleError = false)
                _taskFormState.value = _taskFormState.value.copy(title = taskCreationEvents.title)
                saveValidationState()
                saveFormState()
            }
            TaskCreationEvent.ValidationCleared -> {
                _validationState.value = _validationState.value.copy(validationError = false)
                saveValidationState()
            }

            TaskCreationEvent.ReminderSaved -> {
                // Values not chosen by the user fall back to the loaded metadata.
                val form = _taskFormState.value
                val selection = _metadataState.value?.selectionDetails
                // A null or empty reminder type falls back to the metadata selection's id as text.
                val selectedReminderType = form.reminder.reminderType.takeIf { !it.isNullOrEmpty() } ?: selection?.id?.toString()
                val selectionAlertDate = selection?.name
                // Prefers the id of the first selection assignee whose name matches the
                // selection's name, and otherwise the first assignee in the metadata.
                val firstSelectionAssignee = selection?.assignees?.firstOrNull { it.name == selection?.name }?.id
                    ?: _metadataState.value?.assignees?.firstOrNull()?.id
                val firstAlertType = selection?.alertTypes?.firstOrNull()
                // A new TaskReminderUiState is built instead of a copy, so any reminder field not
                // passed here, such as reminderValue and reminderUnit read by taskJson, takes the
                // constructor's default.
                _taskFormState.value = form.copy(
                    reminder = TaskReminderUiState(
                        reminderType = selectedReminderType,
                        alertDate = form.reminder.alertDate ?: selectionAlertDate,
                        alertTime = form.reminder.alertTime ?: firstSelectionAssignee,
                        alertTypeId = form.reminder.alertTypeId ?: firstAlertType?.id,
                        alertTypeName = form.reminder.alertTypeName ?: firstAlertType?.name
                    ),
                    isSaved = true
                )
                saveFormState()
                // Saving the reminder also closes the bottom sheet.
                _sheetState.value = BottomSheetState2(false, BottomSheetType.NONE)
            }
        }

    }

    /**
     * Clears the form, attachments and validation, removes the form, validation and initialized
     * keys, and resets isLoadStarted, so the next initialize call loads again.
     */
    fun resetForm() {
        _taskFormState.value = TaskFormUiState()
        _attachmentsState.value = TaskAttachmentState()
        _validationState.value = TaskCreateValidationState()

        savedInstanceState.remove<TaskFormUiState>(KEY_TASK_CREATE_STATE)
        savedInstanceState.remove<TaskCreateValidationState>(KEY_VALIDATION_STATE)
        savedInstanceState.remove<Boolean>(KEY_TASK_INITIALIZED)
        isLoadStarted = false
    }

    /**
     * Stored as JSON text, which the _attachmentsState initializer reads back through a TypeToken.
     */
    fun saveAttachments() {
        savedInstanceState[KEY_ATTACHMENTS_STATE] = Gson().toJson(_attachmentsState.value.attachments)
    }

    /**
     * Must run after every form change; state that is not written here is lost when the process is
     * recreated.
     */
    fun saveFormState() {
        savedInstanceState[KEY_TASK_CREATE_STATE] = _taskFormState.value
    }

    fun saveValidationState() {
        savedInstanceState[KEY_VALIDATION_STATE] = _validationState.value
    }

    fun hideBottomSheet() {
        _sheetState.value = BottomSheetState2(isShow = false, bottomSheetType = BottomSheetType.NONE)
    }

    fun showBottomSheet(sheetType: BottomSheetType) {
        _sheetState.value = BottomSheetState2(isShow = true, bottomSheetType = sheetType)
    }

    /**
     * Starts from fresh validation state and checks only the title and then the status, stopping
     * at the first failure. An update is sent only when edit mode was saved and a task id is
     * given, so a clone or a missing id always creates a new task.
     */
    fun submitTask(taskId: String? = null, onTaskCreated: TaskSavedCallback) {
        _validationState.value = TaskCreateValidationState()
        if (_taskFormState.value.title.isBlank()) {
            _validationState.value = _validationState.value.copy(titleError = true)
            return
        }

        val formStatusId = _taskFormState.value.statusId
        // The missing-status error is raised through the dateError flag, which StatusChanged
        // clears.
        if (formStatusId.isNullOrEmpty()) {
            _validationState.value = _validationState.value.copy(dateError = true)
            return
        }

        val isEditMode = savedInstanceState.get<Boolean>(KEY_IS_EDIT_MODE) ?: false
        if (isEditMode && !taskId.isNullOrEmpty()) {
            viewModelScope.launch { editTask(taskId, onTaskCreated) }
        } else {
            viewModelScope.launch() { createTask(onTaskCreated) }
        }
    }

    private val _taskFormOptions = MutableStateFlow<TaskFormOptions?>(null)

    /** The users, reminder units and alert types the form offers, as the edit page answered them. */
    val taskFormOptions = _taskFormOptions.asStateFlow()

    /**
     * True from the start of saveRequest until its success handler finishes, or until a failed
     * save request clears it in apiResponseAction2.
     */
    private val _isSaving = MutableStateFlow(false)

    val isSaving = _isSaving.asStateFlow()

    /** The entity the task is opened from; a new task is related to it. */
    private var relatedEntityId: String? = null

    /**
     * Neither this nor relatedEntityId is written to the handle, so after recreation both stay
     * null until loadFormData runs again.
     */
    private var relatedEntityType: String? = null

    /**
     * Relates the task to the entity the form was opened from. A contact (customer or vendor: the contact's tasks
     * sheet is related to the contact itself) is also the related contact ([relatedEntityName], else its number),
     * locked; a document's id is no contact's, its contact ([contactId], a project's customer) is.
     */
    fun loadFormData(relatedEntityId: String?, relatedEntityNumber: String?, relatedEntityName: String?, relatedEntityType: String?, contactId: String? = null, contactName: String? = null) {
        this.relatedEntityId = relatedEntityId
        this.relatedEntityType = relatedEntityType
        // Example: type "customer" with id "7", a null name and number "C-1" gives contact ("7",
        // "C-1"); any other type, such as a document's, uses contactId and contactName instead.
        val contact = if (relatedEntityType in listOf("customer", "vendor")) relatedEntityId to (relatedEntityName ?: relatedEntityNumber) else contactId to contactName
        // Nothing is locked without an entity id or a contact id, but the entity id and type
        // stored above still go into taskJson when the id is set.
        if (relatedEntityId.isNullOrEmpty() || contact.first.isNullOrEmpty()) return
        _taskFormState.value = _taskFormState.value.copy(contactId = contact.first, contactName = contact.second)
        _contactLockedFlow.value = true
        // Persisted so the restored screen keeps the contact field locked.
        savedInstanceState[KEY_CONTACT_LOCKED] = true
        saveFormState()
    }

    fun onRelatedContactChanged(id: String?, name: String?) {
        // Does not read contactLockedFlow; respecting the lock is left to the caller.
        _taskFormState.value = _taskFormState.value.copy(contactId = id, contactName = name)
        saveFormState()
    }

    fun onNotifyViaEmailChange(notify: Boolean) {
        _taskFormState.value = _taskFormState.value.copy(notifyViaEmail = notify)
        saveFormState()
    }

    fun showSpinner(type: SpinnerType) {
        _contentState.value = SpinnerState(type = type, isVisible = true)
    }

    fun hideSpinner() {
        // Resets to the default SpinnerState, hiding the spinner and dropping its type.
        _contentState.value = SpinnerState()
    }

    fun saveTask(taskId: String?, onTaskSaved: TaskResultHandler) {
        // Wraps the handler in a TaskSavedCallback and runs the same validation and save path as
        // submitTask.
        submitTask(taskId, TaskSavedCallback(onTaskSaved))
    }

    /** Files picked in the attachment preview join the form's attachments. */
    fun observeAttachmentPreview(previewState: AttachmentPreviewState) {
        // Replaces any earlier callback on previewState; each change goes through ItemsLoaded, so
        // the five-attachment cap applies to picked files.
        previewState.onAttachmentsChanged = { onTaskCreationEvent(TaskCreationEvent.ItemsLoaded(it)) }
    }

    private suspend fun loadTaskDataForEdit(taskId: String) = loadTask(taskId, isClone = false)

    private suspend fun loadTaskDataForClone(taskId: String) = loadTask(taskId, isClone = true)

    /** Loads the options and the task; a clone starts with the task's values but without its attachments. */
    private suspend fun loadTask(taskId: String, isClone: Boolean) {
        // The options request's call finishes before the detail request starts; its success
        // handler is launched separately by handleApiResponse.
        loadFormOptions()
        // Progress is off, so a failure sets the Error state and a toast without touching
        // isSaving.
        request(false, { taskApiService.getTaskDetail(taskId) }) { response ->
            response.task?.let { task ->
                _taskFormState.value = _taskFormState.value.copy(
                    title = task.title.orEmpty(),
                    description = task.taskDescription,
                    statusId = task.status,
                    statusName = task.statusFormatted,
                    priorityId = task.priority,
                    priorityName = task.priorityFormatted,
                    assigneeId = task.ownerId,
                    assigneeName = task.ownerName,
                    contactId = task.contactId,
                    contactName = task.contactName,
                    endDate = task.dueDate,
                )
                // A clone keeps whatever attachments are already in state, restored or empty.
                if (!isClone) {
                    // Server documents carry a documentID, which keeps saveRequest from uploading
                    // them again.
                    _attachmentsState.value = TaskAttachmentState(task.documents.orEmpty())
                    saveAttachments()
                }
                saveFormState()
            }
            // Set only in the success handler, so after a failed detail request the screen stays
            // in Error and KEY_TASK_INITIALIZED is not saved. A response without a task still
            // marks the screen ready with the form unchanged.
            hasPendingUpdate = true
            updateScreenReadyState()
        }
    }

    private suspend fun getTaskCreationInitialData() {
        // Runs to the end whether or not the options request succeeded, so updateScreenReadyState
        // below sets Content either way.
        loadFormOptions()
        // A new task starts open.
        if (_taskFormState.value.statusId.isNullOrEmpty()) {
            _taskFormState.value = _taskFormState.value.copy(statusId = "open")
            saveFormState()
        }
        hasPendingSave = true
        updateScreenReadyState()
    }

    private suspend fun loadFormOptions() {
        // Parses the edit page JSON; a missing array gives an empty list, and elements that are
        // not objects are skipped.
        request(false, { taskApiService.getTaskEditPage() }) { page ->
            fun options(key: String) = page.getAsJsonArray(key)?.mapNotNull { element ->
                element.takeIf { it.isJsonObject }?.asJsonObject?.let {
                    // Each option's value and label may be null when the field is absent.
                    ReminderSpinnerData(it.get("value")?.asString, it.get("label")?.asString)
                }
            }.orEmpty()
            val users = page.getAsJsonArray("users")?.mapNotNull { element ->
                element.takeIf { it.isJsonObject }?.asJsonObject?.let {
                    // Users come from user_id and name.
                    AutoCompleteItem(it.get("user_id")?.asString, it.get("name")?.asString)
                }
            }.orEmpty()
            // Arguments go in the order reminder types, alert types, users.
            _taskFormOptions.value = TaskFormOptions(options("reminder_types"), options("alert_types"), users)
        }
    }

    private suspend fun createTask(onTaskCreated: TaskSavedCallback) {
        // taskJson runs inside the call, so the body reflects the form at the moment the request
        // is sent.
        saveRequest(onTaskCreated) { taskApiService.createTask(taskJson()) }
    }

    private suspend fun editTask(taskId: String, onTaskCreated: TaskSavedCallback) {
        // Same as createTask but sent as an update for the given id.
        saveRequest(onTaskCreated) { taskApiService.updateTask(taskId, taskJson()) }
    }

    /** Saves the task, then uploads the attachments not yet on the server; the callback gets the task's id. */
    private suspend fun saveRequest(onTaskSaved: TaskSavedCallback, call: suspend () -> TaskDetailResponse) {
        // Set before the request so the UI shows saving at once; a failure clears it through
        // apiResponseAction2 because showProgress is true.
        _isSaving.value = true
        request(true, call) { response ->
            val taskId = response.task?.taskId
            // Only attachments without a documentID are new; ones loaded from the server already
            // have one.
            val newFiles = _attachmentsState.value.attachments.filter { it.documentID.isNullOrEmpty() }
            // Without a task id in the response nothing can be uploaded, and the callback below
            // still receives that null id.
            if (!taskId.isNullOrEmpty() && newFiles.isNotEmpty()) {
                try {
                    // Example: task id "55" uploads to "tasks/55/attachment".
                    taskApiService.uploadAttachmentsToTask("tasks/$taskId/attachment", newFiles)
                } catch (e: kotlinx.coroutines.CancellationException) {
                    // Cancellation is rethrown so the coroutine stops instead of the cancellation
                    // being shown as a toast.
                    throw e
                } catch (e: Exception) {
                    // An upload failure only shows its message; the task itself is already saved
                    // and is still reported as saved.
                    _events.emit(UiEvent.ToastEvent(e.message.orEmpty()))
                }
            }
            _isSaving.value = false
            // Reports success with the saved task's id.
            onTaskSaved(true, taskId)
        }
    }

    /**
     * Built from the current form state. relatedEntityId and relatedEntityType come from
     * loadFormData, and the reminder object is added only when the reminder is enabled and has
     * been saved.
     */
    private fun taskJson() = JsonObject().apply {
        val form = _taskFormState.value
        addProperty("title", form.title)
        addProperty("task_description", form.description)
        addProperty("status", form.statusId)
        addProperty("priority", form.priorityId)
        addProperty("owner_id", form.assigneeId)
        addProperty("contact_id", form.contactId)
        addProperty("due_date", form.endDate)
        addProperty("notify_via_email", form.notifyViaEmail)
        // Related entity fields are sent only when the form was opened from an entity with a
        // non-empty id.
        if (!relatedEntityId.isNullOrEmpty()) {
            addProperty("related_entity_id", relatedEntityId)
            addProperty("related_entity_type", relatedEntityType)
        }
        // Both flags are needed: ReminderReset clears isSaved and CompletedChanged controls
        // isReminderEnabled.
        if (form.isReminderEnabled && form.isSaved) {
            add("reminder", JsonObject().apply {
                addProperty("remind_before", form.reminder.reminderValue)
                addProperty("remind_before_unit", form.reminder.reminderUnit)
                addProperty("alert_type", form.reminder.alertTypeId)
            })
        }
    }

    /** Runs a request and hands its answer, or its failure, to [handleApiResponse]. */
    private suspend fun <T : Any> request(showProgress: Boolean, call: suspend () -> T, onSuccess: suspend (T) -> Unit) {
        // Wraps the call's outcome in a Result so every request shares one success and failure
        // path.
        val result: Result<T> = try {
            Result.SuccessResult(call())
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so a cancelled viewModelScope stops the request instead of
            // reporting an error.
            throw e
        } catch (e: Exception) {
            // Example: an HTTP 404 gives code 404; a network exception gives -1; a null message
            // becomes empty text.
            Result.ErrorResult((e as? retrofit2.HttpException)?.code() ?: -1, e.message.orEmpty())
        }
        // Handlers are launched in viewModelScope, so they run for the view model's lifetime and
        // are cancelled with it.
        handleApiResponse(viewModelScope, result, { onSuccess(it.data) }, showProgress)
    }

    /** A failed request ends the save in progress and shows its message. */
    private suspend fun Result.ErrorResult.apiResponseAction2(viewModel: TaskCreateViewModel, showProgress: Boolean) {
        // Only save requests pass showProgress as true, so load failures leave isSaving alone.
        if (showProgress) viewModel._isSaving.value = false
        // Suspends until current collectors receive the toast; with none collecting, it is lost.
        viewModel._events.emit(UiEvent.ToastEvent(errorMessage))
    }

    /**
     * These strings are the SavedStateHandle keys; renaming one makes state written under the old
     * name unreadable on restore.
     */
    private companion object {

        const val KEY_TASK_INITIALIZED = "is_initialized"

        const val KEY_TASK_CREATE_STATE = "task_create_state"

        const val KEY_ATTACHMENTS_STATE = "task_attachment_state"

        const val KEY_ATTACHMENTS_METADATA = "initial_metadata"

        const val KEY_VALIDATION_STATE = "validation_state"

        const val KEY_IS_EDIT_MODE = "is_edit_mode"

        const val KEY_IS_CLONE_MODE = "is_clone_mode"

        const val KEY_CONTACT_LOCKED = "is_contact_locked"
    }
}
