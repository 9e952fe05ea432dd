/*
 * Implements the users DAO on Room. getUsers reads all of USER_LIST into User objects, and
 * insertUsers runs InsertUserListCallable, given this DAO and the list, with Room's transaction
 * flag set.
 */
package com.zoho.finance.module.task.list.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import model.User
import java.util.concurrent.Callable

/** Hand-written Room implementation of [TaskAttachmentDao] over USER_LIST. */
class UserListDao_Impl(@JvmField val __db: RoomDatabase) : TaskAttachmentDao {

    @JvmField
    val userListInsertionAdapter: UserListInsertionAdapter = UserListInsertionAdapter(__db)

    override suspend fun getUsers(): List<User> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM USER_LIST", 0)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable {
            val cursor = query(__db, statement, false, null)
            try {
                // Uses the same lenient lookup as the task reader: a missing or NULL column gives
                // null, so userId and organizationId fall back to "" while rate and isFollower
                // stay null; isFollower is true for any non-zero value.
                fun col(name: String): Int? = cursor.getColumnIndex(name).takeIf { it >= 0 && !cursor.isNull(it) }
                fun text(name: String): String? = col(name)?.let { cursor.getString(it) }
                val users = ArrayList<User>(cursor.count)
                while (cursor.moveToNext()) {
                    users.add(
                        User(
                            text("userId") ?: "",
                            text("organizationId") ?: "",
                            text("userName"),
                            text("email"),
                            text("photoUrl"),
                            col("rate")?.let { cursor.getDouble(it) },
                            text("rateFormatted"),
                            text("status"),
                            text("statusFormatted"),
                            col("isFollower")?.let { cursor.getInt(it) != 0 }
                        )
                    )
                }
                users
            } finally {
                // Closed and released in finally, so a row that throws still frees the cursor and
                // the query.
                cursor.close()
                statement.release()
            }
        })
    }

    override suspend fun insertUsers(users: ArrayList<User>) {
        CoroutinesRoom.execute(__db, true, InsertUserListCallable(this, users))
    }
}
