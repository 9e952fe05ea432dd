package approval.repository

import app.sync.ProviderBatchWriter
import approval.ApiService
import com.zoho.core.sharedpreference.AppPreferences
import database.DatabaseAccessor
import javax.inject.Inject

/**
 * Holds the API service and the data store; the other injected
 * dependencies are accepted but not kept.
 */
class ApprovalRepository @Inject constructor(
    val apiService: ApiService,
    databaseAccessor: DatabaseAccessor,
    persistHelper: ProviderBatchWriter,
    val dataStoreRepo: AppPreferences,
)
