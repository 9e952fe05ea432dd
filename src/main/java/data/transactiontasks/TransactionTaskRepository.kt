/*
 * Serves transaction tasks for one entity as a paged flow. The Pager reads from the local data
 * source, while a remote mediator, given a fixed request filter and both data sources, fetches
 * pages from the server. fetchList and fetchListFor skip paging and the local store and return the
 * remote data source's flows as they are.
 */
package data.transactiontasks

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api3.Result
import app.transaction.TransactionTask
import com.google.gson.Gson
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.finance.module.task.transactiontasks.remote.TransactionTaskRemoteDataSource
import com.zoho.finance.module.task.transactiontasks.remote.TransactionTaskRemoteMediator
import dagger.hilt.android.qualifiers.ApplicationContext
import data.transactiontasks.local.TransactionTaskLocalDataSource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class TransactionTaskRepository @Inject constructor(
    val remoteDataSource: TransactionTaskRemoteDataSource,
    val localDataSource: TransactionTaskLocalDataSource,
    val gson: Gson,
    @ApplicationContext val context: Context
) : TransactionTaskDataSource {


    /**
     * The opt-in is needed because the remoteMediator parameter of Pager is marked
     * ExperimentalPagingApi.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun pagedList(
        entityType: String,
        entityId: String
    ): Flow<PagingData<TransactionTask>> {
        // initialLoadSize matches pageSize, so the first load asks for 25 items instead of the
        // library default of three pages, which is 75.
        val config = PagingConfig(
            pageSize = 25,
            enablePlaceholders = false,
            initialLoadSize = 25
        )

        val filter=HashMap<String,String>()
        // Customers and vendors are filtered by contact_ids. Any other type sends both keys, so
        // type "invoice" with id 5 gives entity_type=invoice and entity_id=5.
        if (entityType == "customer" || entityType == "vendor") {
            filter["contact_ids"] = entityId
        } else {
            filter["entity_type"] = entityType
            filter["entity_id"] = entityId
        }
        // ✅ Set 'all' as the default filter
        filter["filter_by"] = "TaskStatus.All"

        filter["sort_column"] = "created_time"
        filter["sort_order"] = "D"
        filter["formatneeded"] = "true"

        val remoteMediator = TransactionTaskRemoteMediator(
            remoteDataSource,
            localDataSource,
            filter,
            entityType,
            entityId,
            gson,
            context
        )

        // The factory lambda builds a new PagingSource on each invalidation, because Paging needs
        // a fresh instance every time.
        return Pager(
            config = config,
            remoteMediator = remoteMediator,
            pagingSourceFactory = { localDataSource.getTransactionTasks(entityType, entityId) }
        ).flow
        }

    override suspend fun fetchList(organizationId: String): Flow<Result<out BaseJsonModel>> {
        return remoteDataSource.fetchTasks(organizationId)
    }

    override suspend fun fetchListFor(entityType: String, entityId: String): Flow<Result<out BaseJsonModel>> {
        return remoteDataSource.fetchTasksForEntity(entityType, entityId)
    }
}
