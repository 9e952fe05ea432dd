package com.zoho.finance.module.task.detail.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api3.Result
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.task.detail.repo.TaskDetailRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import event.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import permission.PermissionState
import task.TaskDetail

/**
 * State of the task detail screen: the loaded task, the sheet and attachment preview over it, and
 * the one-shot events (toasts, haptics) and sheet events the screen carries out. Status, completion
 * percentage and attachment changes go to the server and reload the task.
 */
@HiltViewModel
class TaskDetailViewModel @Inject constructor(
    val repo: TaskDetailRepo,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    @JvmField
    val uiState = MutableStateFlow<TaskDetailUiState>(TaskDetailUiState.Idle)

    val taskDetailState = MutableStateFlow<TaskDetail?>(null)
    val taskDetail: StateFlow<TaskDetail?> get() = taskDetailState
    val taskFlow get() = taskDetailState

    val taskDetailRepo get() = repo
    val repository get() = repo

    /** Whether a request of this screen is under way. */
    val requestState = MutableStateFlow<ApiRequestHelper>(ApiRequestHelper.Idle)
    val loadState get() = requestState

    val bottomSheetUiState = MutableStateFlow(BottomSheetUiState())
    val bottomSheetState: StateFlow<BottomSheetUiState> = bottomSheetUiState.asStateFlow()

    private val _permissionState =
        MutableStateFlow(PermissionState(canView = true, canCreate = true, canEdit = true, canDelete = true))
    val permissionState: StateFlow<PermissionState> = _permissionState.asStateFlow()

    private val _attachmentNavigationState = MutableStateFlow<AttachmentNavigationState>(AttachmentNavigationState.None)
    val attachmentNavigationState: Flow<AttachmentNavigationState> = _attachmentNavigationState

    val uiEvents = MutableSharedFlow<UiEvent>(extraBufferCapacity = 16)
    val toastEvents: Flow<String> = uiEvents.filterIsInstance<UiEvent.ToastEvent>().mapNotNull { it.message }

    private val menuChannel = Channel<BottomSheetEvent>(Channel.BUFFERED)
    val menuActions: Flow<BottomSheetEvent> = menuChannel.receiveAsFlow()

    private var taskId: String? = savedStateHandle.get<String>("task_id")

    /** First load of the task: the loading overlay is shown until the task arrives. */
    fun loadTaskDetail(taskId: String) = fetchTaskDetail(taskId, isInitialLoad = true)

    /** Loads the task; a reload (not the initial load) keeps the task shown meanwhile. */
    fun fetchTaskDetail(taskId: String?, isInitialLoad: Boolean = false) {
        this.taskId = taskId ?: return
        viewModelScope.launch {
            repo.getTaskDetail(taskId).collectLatest(TaskDetailResultHandler(this@TaskDetailViewModel, this, isInitialLoad))
        }
    }

    fun refreshTask(taskId: String, isInitialLoad: Boolean) = fetchTaskDetail(taskId, isInitialLoad)

    fun fetchTaskDetails(taskId: String, isRefreshing: Boolean) = fetchTaskDetail(taskId, isInitialLoad = !isRefreshing)

    /** The loaded task is shown. */
    fun onDetailLoaded() {
        uiState.value = TaskDetailUiState.Loaded
    }

    fun showBottomSheet(type: TaskDetailBottomSheetType) {
        bottomSheetUiState.value = BottomSheetUiState(isVisible = true, type = type)
    }

    fun handleDismissBottomSheet() {
        bottomSheetUiState.value = BottomSheetUiState(isVisible = false, type = TaskDetailBottomSheetType.NONE)
    }

    /** Sends the new status; the task is reloaded and the server's message shown. */
    fun updateStatus(status: String) {
        val id = taskId ?: return
        viewModelScope.launch {
            val scope = this
            repo.changeTaskStatus(id, status).collectLatest { changeTaskStatusResult(this@TaskDetailViewModel, scope, id, it) }
        }
    }

    /** The slider's value, sent as a whole percentage; the task shows it until the reloaded task replaces it. */
    fun updateCompletionPercentage(percentage: Float) {
        val id = taskId ?: return
        uiState.value = TaskDetailUiState.Updating
        viewModelScope.launch { updateCompletionPercentageFor(this, percentage.toInt(), id) }
    }

    /** The update under way is over: the task it changed shows as loaded. */
    fun clearPendingUpdate() {
        uiState.value = TaskDetailUiState.Loaded
    }

    /** Adds a comment to the task, then reloads the task. */
    fun addComment(comment: String) = runUpdate { repo.addComment(it, comment) }

    /** Deletes the task; [onDeleteSuccess] runs once the server has deleted it. */
    fun deleteTask(taskId: String, onDeleteSuccess: () -> Unit) {
        viewModelScope.launch {
            val scope = this
            repo.deleteTask(taskId).collectLatest { handleDeleteResult(this@TaskDetailViewModel, scope, it, onDeleteSuccess) }
        }
    }

    fun updateAttachmentNavigationState(state: AttachmentNavigationState) {
        _attachmentNavigationState.value = state
    }

    /** Removes the attachment of the given document id from the task, then reloads the task. */
    fun deleteAttachment(documentId: String) {
        viewModelScope.launch { DeleteAttachmentJob(this@TaskDetailViewModel, documentId)(this) }
    }

    /** The preview's delete: removes the task's attachment at that place. */
    fun onUriSelected(index: Int) {
        taskDetailState.value?.documents?.getOrNull(index)?.documentID?.let { deleteAttachment(it) }
    }

    fun onBackPressed() = onAttachmentOptionsDismissed()

    /** Uploads the attachments that are only on the device; the others are on the task already. */
    fun updateAttachments(taskId: String?, updatedAttachments: ArrayList<AttachmentDetails>) {
        val local = updatedAttachments.filter { it.documentID.isNullOrEmpty() }
        if (local.isEmpty() || taskId == null) return
        viewModelScope.launch {
            val scope = this
            repo.uploadAttachmentsToServer("tasks/$taskId/attachment", local).collectLatest { onAttachmentResult(scope, it, taskId) }
        }
    }

    /** The attachment options offer the preview; any option opens it over the task. */
    fun onAttachmentAction(action: Any?) {
        _attachmentNavigationState.value = AttachmentNavigationState.AttachmentStateHolder()
        menuChannel.trySend(BottomSheetEvent.OnPreview)
    }

    fun onAttachmentOptionsDismissed() {
        _attachmentNavigationState.value = AttachmentNavigationState.None
        menuChannel.trySend(BottomSheetEvent.CloseBottomSheet)
    }

    /** Sends a change of the current task; a success reloads the task, an error is told in a toast. */
    private fun runUpdate(request: (String) -> Flow<Result<*>>) {
        val id = taskId ?: return
        uiState.value = TaskDetailUiState.Updating
        viewModelScope.launch {
            request(id).collect { result -> collectResult(this, result) { fetchTaskDetail(id) } }
        }
    }

    /** One result of a request: loading marks the request under way (and runs [onLoading]); an error (told by [showError] unless [onError] is given) or a success ends it. */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun <T> onResult(
        result: Result<T>,
        onError: (suspend (Result.ErrorResult) -> Unit)? = null,
        onLoading: () -> Any? = {},
        onSuccess: suspend (Result.SuccessResult<T>) -> Unit
    ) {
        when (result) {
            is Result.LoadingResult -> {
                requestState.value = ApiRequestHelper.Loading
                onLoading()
            }
            is Result.ErrorResult -> if (onError != null) onError(result) else showError(result)
            is Result.SuccessResult<*> -> {
                requestState.value = ApiRequestHelper.Idle
                onSuccess(result as Result.SuccessResult<T>)
            }
        }
    }

    /** A failed request: the task stays shown (the screen is empty when none was loaded) and the server's message is told. */
    internal suspend fun showError(result: Result.ErrorResult) {
        requestState.value = ApiRequestHelper.Idle
        uiState.value = if (taskDetailState.value == null) TaskDetailUiState.Idle else TaskDetailUiState.Loaded
        uiEvents.emit(UiEvent.ToastEvent(result.errorMessage))
    }

    suspend fun <T> Result<T>.handleResult(
        scope: CoroutineScope,
        onError: (suspend (Result.ErrorResult) -> Unit)? = null,
        onSuccess: suspend (Result.SuccessResult<T>) -> Unit
    ) = onResult(this, onError, onSuccess = onSuccess)

    suspend fun <T> collectResult(scope: CoroutineScope, result: Result<T>, successHandler: suspend (Result.SuccessResult<T>) -> Unit) =
        onResult(result, onSuccess = successHandler)

    /** [loadingState] runs while the request is under way. */
    suspend fun <T> launchRequest(
        scope: CoroutineScope,
        result: Result<T>,
        loadingState: () -> Any?,
        isInitialLoad: Boolean,
        successHandler: suspend (Result.SuccessResult<T>) -> Unit
    ) = onResult(result, onLoading = loadingState, onSuccess = successHandler)

    companion object {
        /** Saved-state key through which the task screens tell each other that the task changed (the one the task list reloads on). */
        const val SAVED_STATE_NAV_EVENT_KEY = "task_updated_key"

        suspend fun <T> apiResponseAction(
            viewModel: TaskDetailViewModel,
            scope: CoroutineScope,
            result: Result<T>,
            onError: (suspend (Result.ErrorResult) -> Unit)? = null,
            onSuccess: suspend (Result.SuccessResult<T>) -> Unit
        ) = viewModel.onResult(result, onError, onSuccess = onSuccess)

        /** The reloaded task is shown. */
        fun onTaskDetailUpdated(viewModel: TaskDetailViewModel) = viewModel.onDetailLoaded()
    }
}
