/*
 * Pages task search results straight from the server, with no database cache. Each load copies the
 * query, adds the current advanced criteria as JSON when there are any, and asks for the page
 * named by the load key.
 */
package com.zoho.finance.module.task.list.remote

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.user.TaskList
import com.google.gson.Gson
import com.zoho.finance.module.task.list.dao.CommentDetailsDao
import com.zoho.finance.module.task.list.ui.search.SearchCriteriaHolder

/** The task search's pages, straight from the server (GET tasks with the search query and the advanced criteria). */
class TaskSearchPagingSource(
    private val remoteDataSource: TaskRemoteDataSource,
    private val queryMap: HashMap<String, String>,
    private val searchCriteriaHolder: SearchCriteriaHolder,
    private val local: CommentDetailsDao,
    private val context: Context,
    private val gson: Gson,
) : PagingSource<Int, TaskList>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TaskList> {
        // The first load has no key and starts at page 1. Later keys are page numbers; for
        // example, page 2 with more results gives prevKey 1 and nextKey 3.
        val page = params.key ?: 1
        return try {
            val query = HashMap(queryMap)
            val criteria = searchCriteriaHolder.searchCriteria.value
            if (criteria.isNotEmpty()) query["search_criteria"] = gson.toJson(criteria)
            val result = remoteDataSource.getTasks(query, page, params.loadSize, gson)
            LoadResult.Page(
                data = result.tasks,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (result.hasMorePage) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh start again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, TaskList>): Int? = null
}
