package ta

import com.zoho.finance.module.custommodule.database.CustomModuleDatabase
import detailcache.CachedDetail
import javax.inject.Inject

/** Keeps the last shown detail of custom-module records in the custom-module database. */
class DetailCacheStore @Inject constructor(private val database: CustomModuleDatabase) {
    suspend fun save(detail: CachedDetail) = database.getAttachmentDao().insert(detail)

    suspend fun clearAll() = database.getAttachmentDao().clearAll()
}
