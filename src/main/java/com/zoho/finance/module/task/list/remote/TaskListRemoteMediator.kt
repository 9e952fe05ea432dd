/*
 * Fills the task database from the server for the cached list. A refresh loads page 1 and replaces
 * every cached task and key, an append loads the page named by the last loaded task's nextKey, and
 * a prepend never loads. Each page's tasks and keys are written in one transaction, and
 * onRefreshStored runs once a refresh is stored.
 */
package com.zoho.finance.module.task.list.remote

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.user.RemoteKeys
import app.user.TaskList
import com.google.gson.Gson
import com.zoho.finance.module.task.database.TaskDatabase
import com.zoho.finance.module.task.list.ui.search.SearchCriteriaHolder
import tasklist.TaskListRepository

/**
 * Loads the task list's pages from the server into the task database; the list's paging source
 * reads them back. Each task keeps the page keys around it, so the next page follows the last task.
 */
@OptIn(ExperimentalPagingApi::class)
class TaskListRemoteMediator(
    private val remoteDataSource: TaskRemoteDataSource,
    private val localDataSource: TaskListRepository,
    private val queryMap: Map<String, String>,
    private val gson: Gson,
    private val searchCriteriaHolder: SearchCriteriaHolder,
    private val context: Context,
    private val onRefreshStored: () -> Unit,
) : RemoteMediator<Int, TaskList>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, TaskList>): MediatorResult {
        // Example: the last shown task came with page 3 while the server had more, so its nextKey
        // is 4 and this append requests page 4; a null nextKey ends appending.
        val page = when (loadType) {
            LoadType.REFRESH -> 1
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                // With nothing loaded yet there is no key to follow, so this reports success
                // without ending pagination.
                val last = state.lastItemOrNull() ?: return MediatorResult.Success(endOfPaginationReached = false)
                val keys = localDataSource.getRemoteKeys(last.taskId) as? RemoteKeys
                keys?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
        }
        return try {
            // Copies the map so the shared queryMap is never changed; search_criteria is added as
            // JSON only when criteria exist.
            val query = HashMap(queryMap)
            val criteria = searchCriteriaHolder.searchCriteria.value
            if (criteria.isNotEmpty()) query["search_criteria"] = gson.toJson(criteria)
            val result = remoteDataSource.getTasks(query, page, state.config.pageSize, gson)
            // One transaction, as the transaction tasks' savePage: a list between the clear and the insert would stay empty.
            TaskDatabase.getDatabase(context).withTransaction {
            if (loadType == LoadType.REFRESH) {
                localDataSource.clearRemoteKeys()
                localDataSource.clearTaskLists()
            }
            // Page 1 gets no prevKey, and nextKey is null once the server reports no more pages;
            // for example, page 2 with more pages stores keys 1 and 3.
            val prevKey = if (page == 1) null else page - 1
            val nextKey = if (result.hasMorePage) page + 1 else null
            localDataSource.insertRemoteKeys(ArrayList(result.tasks.map { RemoteKeys(it.taskId, prevKey, nextKey, MODULE) }))
            localDataSource.insertTaskLists(result.tasks)
            }
            // Runs after the transaction has committed, and only for a refresh.
            if (loadType == LoadType.REFRESH) onRefreshStored()
            MediatorResult.Success(endOfPaginationReached = !result.hasMorePage)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }

    companion object {
        private const val MODULE = "tasks"
    }
}
