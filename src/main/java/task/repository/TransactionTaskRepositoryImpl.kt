/*
 * Repository that passes each call to TransactionTaskDao unchanged; the paging source comes
 * straight from the DAO query for the given entity type and id.
 */
package task.repository

import androidx.paging.PagingSource
import com.zoho.finance.module.task.transactiontasks.dao.TransactionTaskDao
import javax.inject.Inject
import app.transaction.TransactionTask
import app.transaction.TransactionTaskRemoteKeys

class TransactionTaskRepositoryImpl @Inject constructor(private val dao: TransactionTaskDao) : TransactionTaskRepository {
    override fun pagedTasks(entityType: String, entityId: String): PagingSource<Int, TransactionTask> {
        return dao.getTasksByEntity(entityType, entityId)
    }

    override suspend fun fetchTasks(repoId: String): Any? {
        return dao.getRemoteKeysByRepoId(repoId)
    }

    override suspend fun saveTasks(entityType: String, entityId: String, isLastIndex: Boolean, items: List<TransactionTask>, lastKeys: ArrayList<Any>) {
        // Callers must fill lastKeys with TransactionTaskRemoteKeys, since the list is cast to
        // that element type before it reaches the DAO.
        dao.savePage(entityType, entityId, isLastIndex, items, lastKeys as ArrayList<TransactionTaskRemoteKeys>)
    }

    override suspend fun deleteTask(taskId: String) {
        dao.deleteTaskById(taskId)
    }
}
