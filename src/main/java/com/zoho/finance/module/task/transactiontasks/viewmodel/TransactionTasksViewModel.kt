package com.zoho.finance.module.task.transactiontasks.viewmodel

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import api3.Result
import app.user.TaskList
import com.google.gson.Gson
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.finance.module.task.list.remote.TaskRemoteDataSource
import com.zoho.zsm.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The transaction tasks sheet's data: a document's tasks page by page (GET tasks with the document's filter, newest
 * first, as TransactionTaskRepository builds it), a task's status change and deletion, and the reloads and messages
 * the sheet shows.
 */
@HiltViewModel
class TransactionTasksViewModel @Inject constructor(
    private val remoteDataSource: TaskRemoteDataSource,
    private val gson: Gson,
) : ViewModel() {
    private val _uiState = MutableStateFlow(TaskViewModelState())
    val uiState: StateFlow<TaskViewModelState> = _uiState

    /** String resources to show as a snackbar. */
    val messages = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Each one reloads the list. */
    val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private var tasks: Pair<String, Flow<PagingData<TaskList>>>? = null

    /** The document's tasks; the same flow while the document stays the same. */
    fun getTasksPagingData(entityType: String, entityId: String): Flow<PagingData<TaskList>> {
        tasks?.takeIf { it.first == "$entityType/$entityId" }?.let { return it.second }
        val filter = HashMap<String, String>()
        if (entityType == "customer" || entityType == "vendor") {
            filter["contact_ids"] = entityId
        } else {
            filter["entity_type"] = entityType
            filter["entity_id"] = entityId
        }
        filter["filter_by"] = "TaskStatus.All"
        filter["sort_column"] = "created_time"
        filter["sort_order"] = "D"
        filter["formatneeded"] = "true"
        val flow = Pager(PagingConfig(pageSize = 25, enablePlaceholders = false, initialLoadSize = 25)) {
            object : PagingSource<Int, TaskList>() {
                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TaskList> = try {
                    val page = params.key ?: 1
                    val result = remoteDataSource.getTasks(filter, page, params.loadSize, gson)
                    LoadResult.Page(result.tasks, if (page == 1) null else page - 1, if (result.hasMorePage) page + 1 else null)
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }

                override fun getRefreshKey(state: PagingState<Int, TaskList>): Int? = null
            }
        }.flow.cachedIn(viewModelScope)
        tasks = "$entityType/$entityId" to flow
        return flow
    }

    /** A screen opened from the sheet closed: a change there reloads the tasks. */
    fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) refreshEvents.tryEmit(Unit)
    }

    /** Moves the task to [status] (POST tasks/{id}/status/{status}). */
    fun changeStatus(taskId: String, status: String) = run(taskId) { remoteDataSource.fetchTask(taskId, status) }

    /** Deletes the task (DELETE tasks/{id}). */
    fun deleteTask(taskId: String) = run(taskId) { remoteDataSource.getTask(taskId) }

    /** Runs the request with the task's row busy; success reloads the list, a failure shows a message. */
    private fun run(taskId: String, request: suspend () -> Flow<Result<BaseJsonModel>>?) {
        viewModelScope.launch {
            _uiState.update { it.copy(optionsTaskId = taskId) }
            request()?.collect { result ->
                when (result) {
                    is Result.SuccessResult -> {
                        // The sheet's list collects the reloads only while it shows, not under the options sheet.
                        refreshEvents.subscriptionCount.first { it > 0 }
                        refreshEvents.emit(Unit)
                    }
                    is Result.ErrorResult -> messages.emit(R.string.network_error_try_again)
                    else -> {}
                }
            }
            _uiState.update { it.copy(optionsTaskId = null) }
        }
    }
}
