package drafts

import androidx.room.Dao
import androidx.room.Query

/** Room access to the creation drafts; CreationDraftDaoImpl implements it. */
@Dao
interface CreationDraftDao {
    @Query("DELETE FROM cm_creation_draft")
    suspend fun clearAll()
}
