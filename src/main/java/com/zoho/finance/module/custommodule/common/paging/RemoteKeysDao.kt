package com.zoho.finance.module.custommodule.common.paging

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** Room access to the paging keys of custom module record lists; RemoteKeysDaoImpl implements it. */
@Dao
interface RemoteKeysDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(keys: List<RemoteKey>)

    @Query("SELECT * FROM remote_keys WHERE repoId = :repoId")
    suspend fun getRemoteKeyByRepoId(repoId: String): RemoteKey?

    @Query("DELETE FROM remote_keys WHERE repoId = :repoId")
    suspend fun deleteByRepoId(repoId: String)
}
