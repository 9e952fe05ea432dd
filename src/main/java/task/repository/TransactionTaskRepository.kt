/*
 * Contract for paging the transaction tasks of one entity, fetching by repo id, saving a fetched
 * page with its keys, and deleting one task.
 */
package task.repository

import androidx.paging.PagingSource
import app.transaction.TransactionTask

interface TransactionTaskRepository {
    fun pagedTasks(entityType: String, entityId: String): PagingSource<Int, TransactionTask>
    suspend fun fetchTasks(repoId: String): Any?
    suspend fun saveTasks(entityType: String, entityId: String, isLastIndex: Boolean, items: List<TransactionTask>, lastKeys: ArrayList<Any>)
    suspend fun deleteTask(taskId: String)
}
