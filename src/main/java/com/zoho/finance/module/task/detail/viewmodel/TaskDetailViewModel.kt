package com.zoho.finance.module.task.detail.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api3.Result
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.task.detail.model.TaskDetailResponse
import com.zoho.finance.module.task.detail.repo.TaskDetailRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import permission.PermissionState
import task.TaskDetail

/**
 * State of the task detail screen: the loaded task, the sheet and attachment preview over it, and
 * the one-shot toasts and sheet events the screen carries out. Status, completion percentage and
 * attachment changes go to the server and reload the task.
 */
@HiltViewModel
class TaskDetailViewModel @Inject constructor(
    val repo: TaskDetailRepo,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow<TaskDetailUiState>(TaskDetailUiState.Idle)
    val uiState: StateFlow<TaskDetailUiState> = _uiState.asStateFlow()

    val taskDetailState: StateFlow<TaskDetail?> = MutableStateFlow(null)
    val taskDetail: StateFlow<TaskDetail?> get() = taskDetailState

    val bottomSheetUiState = MutableStateFlow(BottomSheetUiState())
    val bottomSheetState: StateFlow<BottomSheetUiState> = bottomSheetUiState.asStateFlow()

    private val _permissionState =
        MutableStateFlow(PermissionState(canView = true, canCreate = true, canEdit = true, canDelete = true))
    val permissionState: StateFlow<PermissionState> = _permissionState.asStateFlow()

    private val _attachmentNavigationState = MutableStateFlow<AttachmentNavigationState>(AttachmentNavigationState.None)
    val attachmentNavigationState: Flow<AttachmentNavigationState> = _attachmentNavigationState

    private val toastChannel = Channel<String>(Channel.BUFFERED)
    val toastEvents: Flow<String> = toastChannel.receiveAsFlow()

    private val menuChannel = Channel<BottomSheetEvent>(Channel.BUFFERED)
    val menuActions: Flow<BottomSheetEvent> = menuChannel.receiveAsFlow()

    private var taskId: String? = savedStateHandle.get<String>("task_id")

    /** First load of the task: the loading overlay is shown until the task arrives. */
    fun loadTaskDetail(taskId: String) = fetchTaskDetails(taskId, isRefreshing = false)

    /** Reload after a change made elsewhere (an edit); the task stays shown meanwhile. */
    fun fetchTaskDetail(taskId: String) = fetchTaskDetails(taskId, isRefreshing = true)

    fun fetchTaskDetails(taskId: String, isRefreshing: Boolean) {
        this.taskId = taskId
        _uiState.value = if (isRefreshing) TaskDetailUiState.Refreshing else TaskDetailUiState.Loading
        viewModelScope.launch {
            repo.getTaskDetail(taskId).collect { result: Result<*> ->
                when (result) {
                    is Result.SuccessResult<*> -> {
                        (taskDetailState as MutableStateFlow).value = (result.data as? TaskDetailResponse)?.task
                        savedStateHandle["is_detail_loaded"] = true
                        _uiState.value = TaskDetailUiState.Loaded
                    }
                    is Result.ErrorResult -> onError(result)
                    else -> Unit
                }
            }
        }
    }

    fun showBottomSheet(type: TaskDetailBottomSheetType) {
        bottomSheetUiState.value = BottomSheetUiState(isVisible = true, type = type)
    }

    fun handleDismissBottomSheet() {
        bottomSheetUiState.value = BottomSheetUiState(isVisible = false, type = TaskDetailBottomSheetType.NONE)
    }

    fun updateStatus(status: String) = runUpdate { repo.changeTaskStatus(it, status) }

    /** The slider's value, sent as a whole percentage. */
    fun updateCompletionPercentage(percentage: Float) =
        runUpdate { repo.updateTaskCompletionPercentage(it, task.TaskCompletionPercentageRequest(percentage.toInt())) }

    /** Adds a comment to the task, then reloads the task. */
    fun addComment(comment: String) = runUpdate { repo.addComment(it, comment) }

    fun deleteTask(task: TaskDetail?) {
        val id = task?.taskId ?: taskId ?: return
        viewModelScope.launch {
            repo.deleteTask(id).collect { result: Result<*> ->
                if (result is Result.ErrorResult) onError(result)
            }
        }
    }

    fun updateAttachmentNavigationState(state: AttachmentNavigationState) {
        _attachmentNavigationState.value = state
    }

    /** Removes the attachment of the given document id from the task, then reloads the task. */
    fun deleteAttachment(documentId: String) = runUpdate { repo.deleteAttachment(it, documentId) }

    /** Keeps the screen's attachment preview bound to this task: added or removed files reach the server. */
    fun observeAttachmentUpdates(state: AttachmentPreviewState, taskId: String?) {
        state.onAttachmentsChanged = { updatedAttachments ->
            updateAttachments(taskId, updatedAttachments)
        }
        state.onCancel = { onAttachmentOptionsDismissed() }
    }

    /** Uploads the attachments that are only on the device; the others are on the task already. */
    fun updateAttachments(taskId: String?, updatedAttachments: ArrayList<AttachmentDetails>) {
        val local = updatedAttachments.filter { it.documentID.isNullOrEmpty() }
        if (local.isEmpty() || taskId == null) return
        runUpdate { repo.uploadAttachmentsToServer("tasks/$it/attachment", local) }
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
        _uiState.value = TaskDetailUiState.Updating
        viewModelScope.launch {
            request(id).collect { result ->
                when (result) {
                    is Result.SuccessResult<*> -> {
                        result.msg?.let { toastChannel.trySend(it) }
                        fetchTaskDetails(id, isRefreshing = true)
                    }
                    is Result.ErrorResult -> onError(result)
                    else -> Unit
                }
            }
        }
    }

    private fun onError(result: Result.ErrorResult) {
        _uiState.value = if (taskDetailState.value == null) TaskDetailUiState.Idle else TaskDetailUiState.Loaded
        toastChannel.trySend(result.errorMessage)
    }

    companion object {
        /** Saved-state key through which the task screens tell each other that the task changed. */
        const val SAVED_STATE_NAV_EVENT_KEY = "is_task_updated"
    }
}
