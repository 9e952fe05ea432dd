/*
 * Implements the detail-cache DAO with Room's low-level classes: an insertion adapter that binds a
 * row's three columns, and a shared DELETE statement that is compiled once and reused. Both
 * suspend methods run through CoroutinesRoom with the transaction flag set and wrap their work in
 * an explicit transaction, committing only when the statement completes without throwing.
 */
package detailcache

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Needs the RoomDatabase that owns the cm_detail_cache table.
 */
class DetailCacheDaoImpl(private val database: RoomDatabase) : DetailCacheDao {
    private val insertionAdapter = object : EntityInsertionAdapter<CachedDetail>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `cm_detail_cache` (`recordId`,`detailJson`,`attachmentsJson`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CachedDetail) {
            statement.bindString(1, entity.cacheKey)
            statement.bindString(2, entity.detailJson)
            // attachmentsJson may be null, so the third placeholder is then bound to SQL NULL;
            // positions 1 to 3 match the order of the three placeholders.
            entity.attachmentsJson?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
        }
    }
    private val clearStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM cm_detail_cache"
    }

    override suspend fun insert(detail: CachedDetail) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // A row with the same recordId is replaced rather than rejected, because the query
                // is INSERT OR REPLACE.
                insertionAdapter.insert(detail)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun clearAll() {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = clearStatement.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // The outer finally returns the statement even when the transaction throws, so the
                // next clearAll can acquire it again.
                clearStatement.release(statement)
            }
        })
    }
}
