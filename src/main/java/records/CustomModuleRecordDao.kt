package records

import androidx.room.Dao

/** Room access to the cached record lists (custom_module_records); CustomModuleRecordDaoImpl implements it. */
@Dao
interface CustomModuleRecordDao
