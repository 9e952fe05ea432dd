/*
 * Declares the storage operations a paged TaskList flow uses: a PagingSource, bulk inserts and
 * clears for task lists and remote keys, lookup and delete by id, and user storage. Every member
 * except getPagingSource is a suspend function.
 */
package tasklist

import androidx.paging.PagingSource
import app.user.TaskList
import model.User

interface TaskListRepository {
    fun getPagingSource(): PagingSource<Int, TaskList>

    suspend fun getUsers(): List<User>

    suspend fun insertTaskLists(allBill: List<TaskList>)

    suspend fun insertRemoteKeys(reposKeys: ArrayList<*>?)

    suspend fun getRemoteKeys(purchaseOrderId: String): Any?

    suspend fun insertUsers(userList: ArrayList<User>)

    suspend fun clearRemoteKeys()

    suspend fun clearTaskLists()

    suspend fun deleteTaskList(purchaseOrderId: String)
}
