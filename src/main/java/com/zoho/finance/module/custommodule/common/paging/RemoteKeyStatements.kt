package com.zoho.finance.module.custommodule.common.paging

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/** Writes paging keys into remote_keys, replacing the row of the same repoId. */
class RemoteKeyInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<RemoteKey>(database) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `remote_keys` (`repoId`,`moduleConstant`,`prevKey`,`nextKey`) VALUES (?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: RemoteKey) {
        statement.bindString(1, entity.repoId)
        statement.bindString(2, entity.constant)
        entity.prevKey?.let { statement.bindLong(3, it.toLong()) } ?: statement.bindNull(3)
        entity.nextKey?.let { statement.bindLong(4, it.toLong()) } ?: statement.bindNull(4)
    }
}

/** Deletes the paging key of one list (bound to its repoId). */
class DeleteRemoteKeyStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM remote_keys WHERE repoId = ?"
}

/** Deletes every paging key. */
class ClearRemoteKeysStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM remote_keys"
}
