/*
 * Implements the task list repository over a remote data source and local stores. Listing runs
 * through a Pager with a remote mediator, and that mediator is given the invalidate hook of the
 * factory that builds the listing's paging sources. Search pages come from TaskSearchPagingSource
 * alone, with no mediator. Single-task calls pass straight to the remote source, and users are
 * read through a cache helper that stores fetched users tagged with the organization id.
 */
package com.zoho.finance.module.task.list.repo

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import api3.Result
import model.User
import app.user.TaskList
import com.google.gson.Gson
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.finance.module.custommodule.details.ui.DetailScreenActionFunction
import com.zoho.finance.module.task.list.dao.CommentDetailsDao
import com.zoho.finance.module.task.list.model.UserListObj
import com.zoho.finance.module.task.list.remote.TaskListRemoteMediator
import com.zoho.finance.module.task.list.remote.TaskRemoteDataSource
import com.zoho.finance.module.task.list.ui.search.SearchCriteriaHolder
import com.zoho.util.cachedFlow
import dagger.hilt.android.qualifiers.ApplicationContext
import com.zoho.invoice.util.PreferenceUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tasklist.TaskListRepository

/**
 * SearchPagingSourceFactory reads these public properties when it builds search sources.
 */
class TaskListRepoImpl @Inject constructor(
    val remoteDataSource: TaskRemoteDataSource,
    val localDataSource: TaskListRepository,
    val gson: Gson,
    val searchCriteriaHolder: SearchCriteriaHolder,
    val taskSearchDao: CommentDetailsDao,
    @ApplicationContext val context: Context
) : TaskListRepo {

    @OptIn(ExperimentalPagingApi::class)
    override fun getTaskPagingFlow(queryMap: Map<String, String>): Flow<PagingData<TaskList>> {
        // Invoked once per paging source; its result is cast to PagingSource<Int, TaskList>, and
        // the type arguments go unchecked at runtime.
        val pagingSourceFactory = DetailScreenActionFunction(this, 1)
        // The mediator ends the list's paging source once it has stored a refresh: Room drops a table change that comes
        // while a new paging source's first load is still under way, which left the rows of before the refresh.
        val pagingSources = InvalidatingPagingSourceFactory { pagingSourceFactory() as PagingSource<Int, TaskList> }
        // The first load takes 25 items instead of the default three pages, and with placeholders
        // off, items not yet loaded are not counted.
        return Pager(
            config = PagingConfig(
                pageSize = 25,
                initialLoadSize = 25,
                enablePlaceholders = false,
            ),
            remoteMediator = TaskListRemoteMediator(
                remoteDataSource,
                localDataSource,
                queryMap,
                gson,
                searchCriteriaHolder,
                context,
                pagingSources::invalidate
            ),
            pagingSourceFactory = pagingSources
        ).flow
    }

    /**
     * Each call builds its own Pager, so search results come only from TaskSearchPagingSource
     * loads, and an invalidated source is replaced by calling the factory again.
     */
    override fun searchTasks(queryMap: HashMap<String, String>): Flow<PagingData<TaskList>> {
        val pagingSourceFactory = SearchPagingSourceFactory(this, queryMap)
        return Pager(
            config = PagingConfig(
                pageSize = 25,
                initialLoadSize = 25,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }


    /**
     * Passes both arguments through unchanged and returns the remote source's flow, which may be
     * null.
     */
    override suspend fun fetchTask(entityId: String?, filterConstant: String): Flow<Result<BaseJsonModel>>? {
        return remoteDataSource.fetchTask(entityId,filterConstant)
    }

    /**
     * toModel turns the server response into the user list, treating a missing users field as an
     * empty list.
     */
    override fun getUsers(): Flow<List<User>>? {
        return cachedFlow<List<User>, UserListObj>(
            fromCache = {
                localDataSource.getUsers()
            },
            fromServer = {
                remoteDataSource.apiService.getUsers()
            },
            toModel = { userListObj ->
                val users = userListObj.users ?: emptyList()

                if (users.isNotEmpty()) {
                    val organizationId = PreferenceUtil.getOrganizationId(context)
                    // The cached copies carry the organization id; the fetched list is returned as is
                    val usersWithOrganization = users.map { user ->
                        user.copyWithOrganizationId(organizationId)
                    }

                    // A null or empty user list skips this insert, so the cached users stay as
                    // they were.
                    localDataSource.insertUsers(ArrayList(usersWithOrganization))
                }

                users
            },
            { true })
    }

    /**
     * Unlike fetchTask, this takes no action argument and its flow is not nullable.
     */
    override suspend fun getTask(selectedEntityId: String?): Flow<Result<BaseJsonModel>> {
        return remoteDataSource.getTask(selectedEntityId)
    }

}
