/*
 * Gives the search pager a new task search paging source on each invocation, built from the
 * repository's dependencies.
 */
package com.zoho.finance.module.task.list.repo

import com.zoho.finance.module.task.list.remote.TaskSearchPagingSource

class SearchPagingSourceFactory(
    private val repository: TaskListRepoImpl,
    private val queryMap: HashMap<String, String>
) : Function0<TaskSearchPagingSource> {
    /**
     * Each call reuses the same queryMap instance, so later edits to that map reach sources built
     * afterwards.
     */
    override fun invoke(): TaskSearchPagingSource {
        return TaskSearchPagingSource(
            remoteDataSource = repository.remoteDataSource,
            queryMap = queryMap,
            searchCriteriaHolder = repository.searchCriteriaHolder,
            local = repository.taskSearchDao,
            context = repository.context,
            gson = repository.gson
        )
    }
}
