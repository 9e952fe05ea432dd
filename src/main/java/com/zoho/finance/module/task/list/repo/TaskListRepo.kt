/*
 * Declares task list data access: paged listing and paged search as PagingData flows, single-task
 * fetches wrapped in Result, and a user list, where fetchTask and getUsers may return null instead
 * of a flow.
 */
package com.zoho.finance.module.task.list.repo

import androidx.paging.PagingData
import api3.Result
import model.User
import app.user.TaskList
import com.zoho.finance.model.common.BaseJsonModel
import kotlinx.coroutines.flow.Flow

interface TaskListRepo {
    fun getTaskPagingFlow(queryMap: Map<String, String>): Flow<PagingData<TaskList>>
    fun searchTasks(queryMap: HashMap<String, String>): Flow<PagingData<TaskList>>
    suspend fun fetchTask(id: String?, action: String): Flow<Result<BaseJsonModel>>?
    fun getUsers(): Flow<List<User>>?
    suspend fun getTask(id: String?): Flow<Result<BaseJsonModel>>
}
