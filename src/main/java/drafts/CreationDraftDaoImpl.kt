/*
 * Deletes every creation draft through Room's own helpers, and runs the work through
 * CoroutinesRoom so that clearAll suspends its caller.
 */
package drafts

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

class CreationDraftDaoImpl(private val database: RoomDatabase) : CreationDraftDao {
    /**
     * One compiled DELETE statement is reused for every call; each acquire must be paired with the
     * release further down.
     */
    private val clearStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM cm_creation_draft"
    }

    override suspend fun clearAll() {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = clearStatement.acquire()
            try {
                // The delete is committed only if setTransactionSuccessful is reached, so a delete
                // that throws is rolled back by endTransaction.
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                clearStatement.release(statement)
            }
        })
    }
}
