/*
 * Implements TaskListRepository by forwarding each call unchanged to one of three injected DAOs.
 * Task lists go to taskListDao, remote keys to remoteKeysDao and users to userDao. It adds no
 * caching, threading or transaction, so the order of clears and inserts is left to the caller.
 */
package tasklist

import androidx.paging.PagingSource
import app.user.TaskList
import model.User
import com.zoho.finance.module.task.list.dao.TaskAttachmentDao
import com.zoho.finance.module.task.list.dao.TaskItemDao
import com.zoho.finance.module.task.list.dao.TaskListDao
import javax.inject.Inject

/**
 * The constructor is filled by javax.inject; each parameter's name, not its DAO type, matches the
 * calls it receives.
 */
class TaskListRepositoryImpl @Inject constructor(private val taskListDao : TaskItemDao, private val remoteKeysDao : TaskListDao, private val userDao: TaskAttachmentDao) : TaskListRepository {
 
    override fun getPagingSource(): PagingSource<Int, TaskList> {
        return taskListDao.getPagingSource()
    }

    override suspend fun getUsers(): List<User> {
        return userDao.getUsers()
    }

    override suspend fun insertTaskLists(allBill: List<TaskList>) {
        taskListDao.insertTaskLists(allBill)
    }

    override suspend fun insertRemoteKeys(reposKeys: ArrayList<*>?) {
        remoteKeysDao.insertRemoteKeys(reposKeys)
    }

    override suspend fun getRemoteKeys(purchaseOrderId: String): Any? {
        return remoteKeysDao.getRemoteKeys(purchaseOrderId)
    }
    override suspend fun insertUsers(userList: ArrayList<User>) {
        userDao.insertUsers(userList)
    }
 
    /**
     * This runs apart from clearTaskLists; the two clears do not form one step here.
     */
    override suspend fun clearRemoteKeys() {
        remoteKeysDao.clearRemoteKeys()
    }
 
    override suspend fun clearTaskLists() {
        taskListDao.clearTaskLists()
    }
 
    override suspend fun deleteTaskList(purchaseOrderId: String) {
        taskListDao.deleteTaskList(purchaseOrderId)
    }
}
