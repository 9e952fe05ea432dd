package na

import com.zoho.finance.module.custommodule.database.CustomModuleDatabase
import javax.inject.Inject

/** The creation drafts of custom-module records in the custom-module database. */
class CreationDraftLocalDataSource @Inject constructor(private val database: CustomModuleDatabase) {
    suspend fun clearAll() = database.getFieldDao().clearAll()
}
