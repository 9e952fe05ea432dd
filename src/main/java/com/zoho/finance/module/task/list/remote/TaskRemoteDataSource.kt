package com.zoho.finance.module.task.list.remote

import api3.Result
import app.user.TaskList
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zoho.finance.model.common.BaseJsonModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import taskapi.TaskApiService

/** The task list's requests, through [TaskApiService]. */
class TaskRemoteDataSource @Inject constructor(val apiService: TaskApiService) {

    /** One page of tasks and whether the server has more. */
    class TaskPage(val tasks: List<TaskList>, val hasMorePage: Boolean)

    /** Sets the task's status (POST tasks/{id}/status/{status}); the list's status change calls it. */
    suspend fun fetchTask(taskId: String?, status: String): Flow<Result<BaseJsonModel>>? =
        request { apiService.changeTaskStatus(taskId, status) }

    /** Deletes the task (DELETE tasks/{id}); the list's single and bulk delete call it. */
    suspend fun getTask(taskId: String?): Flow<Result<BaseJsonModel>> =
        request { apiService.deleteTaskAPI(taskId) }

    /** GET tasks with the query and the page; the tasks are read from "tasks", more pages from page_context. */
    suspend fun getTasks(query: Map<String, String>, page: Int, perPage: Int, gson: Gson): TaskPage {
        val response: JsonObject = apiService.getTasks(query + mapOf("page" to page.toString(), "per_page" to perPage.toString()))
        val type = object : TypeToken<List<TaskList>>() {}.type
        val tasks: List<TaskList> = response.getAsJsonArray("tasks")?.let { gson.fromJson(it, type) } ?: emptyList()
        val hasMore = response.getAsJsonObject("page_context")?.get("has_more_page")?.asBoolean ?: false
        return TaskPage(tasks, hasMore)
    }

    private fun request(call: suspend () -> BaseJsonModel): Flow<Result<BaseJsonModel>> = flow {
        emit(Result.LoadingResult)
        try {
            emit(Result.SuccessResult(call()))
        } catch (e: Exception) {
            emit(Result.ErrorResult(-1, e.message.orEmpty()))
        }
    }
}
