package custommodules

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.invoice.model.organization.metaparams.CustomModule

/** Room access to the organization's custom modules (custom_modules). Calls block: use a worker thread. */
@Dao
interface CustomModuleDao {

    /** Stores the modules; a module already stored under the same id is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(modules: List<CustomModule>)

    @Query("SELECT * FROM custom_modules")
    fun getAllCustomModule(): List<CustomModule>

    /** The module with the given API name, or null. */
    @Query("SELECT * FROM custom_modules WHERE api_name = ?")
    fun getCustomModule(apiName: String): CustomModule?
}
