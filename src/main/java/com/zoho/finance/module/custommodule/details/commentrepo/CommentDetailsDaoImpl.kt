/*
 * Stores and reads CommentDetails rows in the comment_details table of CustomModuleDatabase,
 * implementing CommentDao. Writes go through statement objects held as fields. An insertion
 * adapter and an update adapter bind all nineteen columns, and two shared delete statements are
 * acquired and released around each use. Suspending methods hand their work to
 * CoroutinesRoom.execute, while deleteComment and getCommentById run on the caller's thread. Every
 * write sits between beginTransaction and endTransaction and is marked successful only after its
 * statement finishes, so a thrown error rolls it back. Reads map cursor columns back into
 * CommentDetails objects by name, either as a single row or as pages.
 */
package com.zoho.finance.module.custommodule.details.commentrepo

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.finance.commentsandhistory.model.CommentDetails
import com.zoho.finance.module.custommodule.database.CustomModuleDatabase
import java.util.concurrent.Callable

/**
 * All four statement fields are built from the constructor's database when the instance is
 * created, and they keep no comment data between calls, so each method reads or writes the table
 * directly.
 */
class CommentDetailsDaoImpl(private val database: CustomModuleDatabase) : CommentDao {

    /**
     * Builds and binds the INSERT for one CommentDetails, and insert() runs it. OR ABORT means a
     * row that breaks a constraint declared on the table makes the statement throw instead of
     * replacing the existing row.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<CommentDetails>(database) {
        override fun createQuery(): String {
            // Column order here fixes the parameter positions: the n-th name in the list receives
            // the value bound at index n in bind. A column that is added or moved must therefore
            // be changed in both places.
            return "INSERT OR ABORT INTO `comment_details` (`comment_id`,`comments`,`description`,`htmlFormatComment`,`commented_by_id`,`commented_by_zuid`,`commented_by`,`date_formatted`,`photo_url`,`entity_id`,`type`,`line_item_id`,`comment_type`,`operation_type`,`transaction_type`,`showRetryOption`,`loadingWhileDeleteingComments`,`approval_status`,`previous_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        // Every index from 1 to 19 is bound on each call, with SQL NULL for a null string field,
        // so all nineteen placeholders in the INSERT receive a value.
        override fun bind(statement: SupportSQLiteStatement, entity: CommentDetails) {
            entity.comment_id?.let { statement.bindString(1, it) } ?: statement.bindNull(1)
            entity.comments?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
            entity.description?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            entity.htmlFormatComment?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            entity.commented_by_id?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
            entity.commented_by_zuid?.let { statement.bindString(6, it) } ?: statement.bindNull(6)
            entity.commented_by?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
            entity.date_formatted?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
            entity.photo_url?.let { statement.bindString(9, it) } ?: statement.bindNull(9)
            entity.entity_id?.let { statement.bindString(10, it) } ?: statement.bindNull(10)
            entity.type?.let { statement.bindString(11, it) } ?: statement.bindNull(11)
            entity.line_item_id?.let { statement.bindString(12, it) } ?: statement.bindNull(12)
            entity.comment_type?.let { statement.bindString(13, it) } ?: statement.bindNull(13)
            entity.operation_type?.let { statement.bindString(14, it) } ?: statement.bindNull(14)
            entity.transaction_type?.let { statement.bindString(15, it) } ?: statement.bindNull(15)
            // SQLite has no boolean type, so the two flags are stored as integers, with true as 1
            // and false as 0. The read paths below turn them back with != 0.
            val tmp = if (entity.showRetryOption) 1 else 0
            statement.bindLong(16, tmp.toLong())
            val tmp_1 = if (entity.loadingWhileDeleteingComments) 1 else 0
            statement.bindLong(17, tmp_1.toLong())
            entity.approval_status?.let { statement.bindString(18, it) } ?: statement.bindNull(18)
            entity.previous_status?.let { statement.bindString(19, it) } ?: statement.bindNull(19)
        }
    }
    /**
     * Builds and binds the UPDATE used by updateComment. It rewrites every column of the row whose
     * comment_id matches the entity's, and handle() reports how many rows changed. OR ABORT makes
     * a constraint conflict throw instead of being skipped.
     */
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<CommentDetails>(database) {
        override fun createQuery(): String {
            // Nineteen SET placeholders plus one WHERE placeholder make twenty in total, and the
            // WHERE clause takes the twentieth.
            return "UPDATE OR ABORT `comment_details` SET `comment_id` = ?,`comments` = ?,`description` = ?,`htmlFormatComment` = ?,`commented_by_id` = ?,`commented_by_zuid` = ?,`commented_by` = ?,`date_formatted` = ?,`photo_url` = ?,`entity_id` = ?,`type` = ?,`line_item_id` = ?,`comment_type` = ?,`operation_type` = ?,`transaction_type` = ?,`showRetryOption` = ?,`loadingWhileDeleteingComments` = ?,`approval_status` = ?,`previous_status` = ? WHERE `comment_id` = ?"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: CommentDetails) {
            entity.comment_id?.let { statement.bindString(1, it) } ?: statement.bindNull(1)
            entity.comments?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
            entity.description?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            entity.htmlFormatComment?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            entity.commented_by_id?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
            entity.commented_by_zuid?.let { statement.bindString(6, it) } ?: statement.bindNull(6)
            entity.commented_by?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
            entity.date_formatted?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
            entity.photo_url?.let { statement.bindString(9, it) } ?: statement.bindNull(9)
            entity.entity_id?.let { statement.bindString(10, it) } ?: statement.bindNull(10)
            entity.type?.let { statement.bindString(11, it) } ?: statement.bindNull(11)
            entity.line_item_id?.let { statement.bindString(12, it) } ?: statement.bindNull(12)
            entity.comment_type?.let { statement.bindString(13, it) } ?: statement.bindNull(13)
            entity.operation_type?.let { statement.bindString(14, it) } ?: statement.bindNull(14)
            entity.transaction_type?.let { statement.bindString(15, it) } ?: statement.bindNull(15)
            val tmp = if (entity.showRetryOption) 1 else 0
            statement.bindLong(16, tmp.toLong())
            val tmp_1 = if (entity.loadingWhileDeleteingComments) 1 else 0
            statement.bindLong(17, tmp_1.toLong())
            entity.approval_status?.let { statement.bindString(18, it) } ?: statement.bindNull(18)
            entity.previous_status?.let { statement.bindString(19, it) } ?: statement.bindNull(19)
            // Index 20 fills the WHERE clause with the same id bound at index 1, so the row is
            // found by the entity's own comment_id and the id is rewritten to the value it already
            // has. For an entity with comment_id "c7", both positions get "c7". When comment_id is
            // null, WHERE comment_id = NULL matches no row in SQL, so nothing is updated and no
            // error is raised.
            entity.comment_id?.let { statement.bindString(20, it) }
                ?: statement.bindNull(20)
        }
    }
    /**
     * Reused DELETE for one comment. Callers must acquire it, bind index 1 and release it
     * afterwards so the compiled statement can be handed out again.
     */
    private val deleteByIdStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String {
            return "DELETE FROM comment_details WHERE comment_id = ?"
        }
    }
    /**
     * Reused statement with no parameters that empties the whole table.
     */
    private val deleteAllStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String {
            return "DELETE FROM comment_details"
        }
    }

    /**
     * Runs the insert on the executor Room uses for transactional work and suspends until it
     * finishes. An exception from the insert reaches the caller.
     */
    override suspend fun insertComment(commentDetail: CommentDetails) {
        return CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Unit> {
                override fun call() {
                    // setTransactionSuccessful is reached only when insert returns. A failed
                    // insert leaves the transaction unmarked, and endTransaction then rolls it
                    // back.
                    database.beginTransaction()
                    try {
                        // insert binds commentDetail through bind above and runs the statement,
                        // then returns the compiled statement to the adapter for reuse.
                        insertionAdapter.insert(commentDetail)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        )
    }

    /**
     * Returns a paging source over every row of comment_details. LimitOffsetPagingSource loads
     * each page by adding LIMIT and OFFSET to this query and watches the named table. A write
     * through the methods below therefore invalidates it, and a pager then asks for a fresh
     * source.
     */
    override fun getCommentsPagingSource(): PagingSource<Int, CommentDetails> {
        val sql = "SELECT * FROM comment_details"
        // The second argument is the number of bind parameters, which is 0 because the query has
        // none.
        val _statement = RoomSQLiteQuery.acquire(sql, 0)
        return object : LimitOffsetPagingSource<CommentDetails>(
            _statement,
            database,
            "comment_details"
        ) {
            // Called once per loaded page with a cursor placed before its first row. Column
            // indices are looked up by name each time, and getColumnIndexOrThrow throws if a
            // column is absent, so a renamed column fails here instead of reading the wrong data.
            override fun convertRows(cursor: Cursor): List<CommentDetails> {
                val _cursorIndexOfCommentId =
                    getColumnIndexOrThrow(cursor, "comment_id")
                val _cursorIndexOfComments =
                    getColumnIndexOrThrow(cursor, "comments")
                val _cursorIndexOfDescription =
                    getColumnIndexOrThrow(cursor, "description")
                val _cursorIndexOfHtmlFormatComment =
                    getColumnIndexOrThrow(cursor, "htmlFormatComment")
                val _cursorIndexOfCommentedById =
                    getColumnIndexOrThrow(cursor, "commented_by_id")
                val _cursorIndexOfCommentedByZuid =
                    getColumnIndexOrThrow(cursor, "commented_by_zuid")
                val _cursorIndexOfCommentedBy =
                    getColumnIndexOrThrow(cursor, "commented_by")
                val _cursorIndexOfDateFormatted =
                    getColumnIndexOrThrow(cursor, "date_formatted")
                val _cursorIndexOfPhotoUrl =
                    getColumnIndexOrThrow(cursor, "photo_url")
                val _cursorIndexOfEntityId =
                    getColumnIndexOrThrow(cursor, "entity_id")
                val _cursorIndexOfType =
                    getColumnIndexOrThrow(cursor, "type")
                val _cursorIndexOfLineItemId =
                    getColumnIndexOrThrow(cursor, "line_item_id")
                val _cursorIndexOfCommentType =
                    getColumnIndexOrThrow(cursor, "comment_type")
                val _cursorIndexOfOperationType =
                    getColumnIndexOrThrow(cursor, "operation_type")
                val _cursorIndexOfTransactionType =
                    getColumnIndexOrThrow(cursor, "transaction_type")
                val _cursorIndexOfShowRetryOption =
                    getColumnIndexOrThrow(cursor, "showRetryOption")
                val _cursorIndexOfLoadingWhileDeleteingComments =
                    getColumnIndexOrThrow(cursor, "loadingWhileDeleteingComments")
                val _cursorIndexOfApprovalStatus =
                    getColumnIndexOrThrow(cursor, "approval_status")
                val _cursorIndexOfPreviousStatus =
                    getColumnIndexOrThrow(cursor, "previous_status")
                // The loop advances row by row until moveToNext returns false, so an empty page
                // yields an empty list.
                val _result = mutableListOf<CommentDetails>()
                while (cursor.moveToNext()) {
                    val _item: CommentDetails
                    val _tmpComment_id: String?
                    _tmpComment_id = cursor.getString(_cursorIndexOfCommentId)
                    // Each nullable text column is checked with isNull first so that a SQL NULL
                    // becomes a Kotlin null in the entity.
                    val _tmpComments: String?
                    if (cursor.isNull(_cursorIndexOfComments)) {
                        _tmpComments = null
                    } else {
                        _tmpComments = cursor.getString(_cursorIndexOfComments)
                    }
                    val _tmpDescription: String?
                    if (cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = cursor.getString(_cursorIndexOfDescription)
                    }
                    val _tmpHtmlFormatComment: String?
                    if (cursor.isNull(_cursorIndexOfHtmlFormatComment)) {
                        _tmpHtmlFormatComment = null
                    } else {
                        _tmpHtmlFormatComment = cursor.getString(_cursorIndexOfHtmlFormatComment)
                    }
                    val _tmpCommented_by_id: String?
                    if (cursor.isNull(_cursorIndexOfCommentedById)) {
                        _tmpCommented_by_id = null
                    } else {
                        _tmpCommented_by_id = cursor.getString(_cursorIndexOfCommentedById)
                    }
                    val _tmpCommented_by_zuid: String?
                    if (cursor.isNull(_cursorIndexOfCommentedByZuid)) {
                        _tmpCommented_by_zuid = null
                    } else {
                        _tmpCommented_by_zuid = cursor.getString(_cursorIndexOfCommentedByZuid)
                    }
                    val _tmpCommented_by: String?
                    if (cursor.isNull(_cursorIndexOfCommentedBy)) {
                        _tmpCommented_by = null
                    } else {
                        _tmpCommented_by = cursor.getString(_cursorIndexOfCommentedBy)
                    }
                    val _tmpDate_formatted: String?
                    if (cursor.isNull(_cursorIndexOfDateFormatted)) {
                        _tmpDate_formatted = null
                    } else {
                        _tmpDate_formatted = cursor.getString(_cursorIndexOfDateFormatted)
                    }
                    val _tmpPhoto_url: String?
                    if (cursor.isNull(_cursorIndexOfPhotoUrl)) {
                        _tmpPhoto_url = null
                    } else {
                        _tmpPhoto_url = cursor.getString(_cursorIndexOfPhotoUrl)
                    }
                    val _tmpEntity_id: String?
                    if (cursor.isNull(_cursorIndexOfEntityId)) {
                        _tmpEntity_id = null
                    } else {
                        _tmpEntity_id = cursor.getString(_cursorIndexOfEntityId)
                    }
                    val _tmpType: String?
                    if (cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = cursor.getString(_cursorIndexOfType)
                    }
                    val _tmpLine_item_id: String?
                    if (cursor.isNull(_cursorIndexOfLineItemId)) {
                        _tmpLine_item_id = null
                    } else {
                        _tmpLine_item_id = cursor.getString(_cursorIndexOfLineItemId)
                    }
                    val _tmpComment_type: String?
                    if (cursor.isNull(_cursorIndexOfCommentType)) {
                        _tmpComment_type = null
                    } else {
                        _tmpComment_type = cursor.getString(_cursorIndexOfCommentType)
                    }
                    val _tmpOperation_type: String?
                    if (cursor.isNull(_cursorIndexOfOperationType)) {
                        _tmpOperation_type = null
                    } else {
                        _tmpOperation_type = cursor.getString(_cursorIndexOfOperationType)
                    }
                    val _tmpTransaction_type: String?
                    if (cursor.isNull(_cursorIndexOfTransactionType)) {
                        _tmpTransaction_type = null
                    } else {
                        _tmpTransaction_type = cursor.getString(_cursorIndexOfTransactionType)
                    }
                    // The flags come back as integers and any non-zero value counts as true: a
                    // stored 1 reads as true, 0 reads as false, and a stored 2 would also read as
                    // true.
                    val _tmpShowRetryOption: Boolean
                    val _tmp: Int
                    _tmp = cursor.getInt(_cursorIndexOfShowRetryOption)
                    _tmpShowRetryOption = _tmp != 0
                    val _tmpLoadingWhileDeleteingComments: Boolean
                    val _tmp_1: Int
                    _tmp_1 = cursor.getInt(_cursorIndexOfLoadingWhileDeleteingComments)
                    _tmpLoadingWhileDeleteingComments = _tmp_1 != 0
                    val _tmpApproval_status: String?
                    if (cursor.isNull(_cursorIndexOfApprovalStatus)) {
                        _tmpApproval_status = null
                    } else {
                        _tmpApproval_status = cursor.getString(_cursorIndexOfApprovalStatus)
                    }
                    val _tmpPrevious_status: String?
                    if (cursor.isNull(_cursorIndexOfPreviousStatus)) {
                        _tmpPrevious_status = null
                    } else {
                        _tmpPrevious_status = cursor.getString(_cursorIndexOfPreviousStatus)
                    }
                    // The entity is created empty and then filled field by field, which needs
                    // CommentDetails to have a no-argument constructor and settable properties.
                    _item = CommentDetails()
                    _item.comment_id = _tmpComment_id
                    _item.comments = _tmpComments
                    _item.description = _tmpDescription
                    _item.htmlFormatComment = _tmpHtmlFormatComment
                    _item.commented_by_id = _tmpCommented_by_id
                    _item.commented_by_zuid = _tmpCommented_by_zuid
                    _item.commented_by = _tmpCommented_by
                    _item.date_formatted = _tmpDate_formatted
                    _item.photo_url = _tmpPhoto_url
                    _item.entity_id = _tmpEntity_id
                    _item.type = _tmpType
                    _item.line_item_id = _tmpLine_item_id
                    _item.comment_type = _tmpComment_type
                    _item.operation_type = _tmpOperation_type
                    _item.transaction_type = _tmpTransaction_type
                    _item.showRetryOption = _tmpShowRetryOption
                    _item.loadingWhileDeleteingComments = _tmpLoadingWhileDeleteingComments
                    _item.approval_status = _tmpApproval_status
                    _item.previous_status = _tmpPrevious_status
                    _result.add(_item)
                }
                return _result
            }
        }
    }

    /**
     * Deletes the comment with the given id synchronously on the calling thread. An id with no
     * matching row deletes zero rows and raises no error.
     */
    override fun deleteComment(commentId: String) {
        // Throws if called from a coroutine context that inherited a suspending transaction,
        // because this blocking call would not be part of that transaction.
        database.assertNotSuspendingTransaction()
        // The id is bound before the transaction starts. The outer finally releases the statement
        // even when the delete or the transaction throws, so the shared statement is never left
        // checked out.
        deleteByIdStatement.acquire().also { _stmt ->
            _stmt.bindString(1, commentId)
            try {
                database.beginTransaction()
                try {
                    // executeUpdateDelete returns the number of rows removed, zero or more, and
                    // that count is not used.
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran; otherwise the
                    // delete is rolled back.
                    database.endTransaction()
                }
            } finally {
                deleteByIdStatement.release(_stmt)
            }
        }
    }

    /**
     * Removes every row in the table inside one transaction on Room's transactional executor.
     * Because the table changes, any paging source from getCommentsPagingSource is invalidated.
     */
    override suspend fun deleteAllComments() {
        return CoroutinesRoom.execute(
            database, true,
            object : Callable<Unit> {
                override fun call() {
                    // acquire and release wrap the whole transaction, following the same pattern
                    // as deleteComment, so the shared statement is returned on both success and
                    // failure.
                    deleteAllStatement.acquire().also { _stmt ->
                        try {
                            database.beginTransaction()
                            try {
                                _stmt.executeUpdateDelete()
                                database.setTransactionSuccessful()
                            } finally {
                                database.endTransaction()
                            }
                        } finally {
                            deleteAllStatement.release(_stmt)
                        }
                    }
                }

            })
    }

    /**
     * Looks up one comment by id on the calling thread and returns null when no row matches. Only
     * the first row of the result is read, so if several rows share the id the rest are ignored.
     */
    override fun getCommentById(commentId: String): CommentDetails? {
        val _sql = "SELECT * FROM comment_details WHERE comment_id = ?"
        // The query object comes from a pool sized by bind count, here 1, and must go back through
        // release in the finally block.
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        // Positions start at 1, matching SQLite's parameter numbering.
        var _argIndex = 1
        _statement.bindString(_argIndex, commentId)
        database.assertNotSuspendingTransaction()
        // The false argument means the cursor is used as returned instead of being copied first,
        // and null means no cancellation signal is passed.
        val _cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfCommentId = getColumnIndexOrThrow(_cursor, "comment_id")
            val _cursorIndexOfComments = getColumnIndexOrThrow(_cursor, "comments")
            val _cursorIndexOfDescription =
                getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfHtmlFormatComment =
                getColumnIndexOrThrow(_cursor, "htmlFormatComment")
            val _cursorIndexOfCommentedById =
                getColumnIndexOrThrow(_cursor, "commented_by_id")
            val _cursorIndexOfCommentedByZuid =
                getColumnIndexOrThrow(_cursor, "commented_by_zuid")
            val _cursorIndexOfCommentedBy =
                getColumnIndexOrThrow(_cursor, "commented_by")
            val _cursorIndexOfDateFormatted =
                getColumnIndexOrThrow(_cursor, "date_formatted")
            val _cursorIndexOfPhotoUrl = getColumnIndexOrThrow(_cursor, "photo_url")
            val _cursorIndexOfEntityId = getColumnIndexOrThrow(_cursor, "entity_id")
            val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfLineItemId =
                getColumnIndexOrThrow(_cursor, "line_item_id")
            val _cursorIndexOfCommentType =
                getColumnIndexOrThrow(_cursor, "comment_type")
            val _cursorIndexOfOperationType =
                getColumnIndexOrThrow(_cursor, "operation_type")
            val _cursorIndexOfTransactionType =
                getColumnIndexOrThrow(_cursor, "transaction_type")
            val _cursorIndexOfShowRetryOption =
                getColumnIndexOrThrow(_cursor, "showRetryOption")
            val _cursorIndexOfLoadingWhileDeleteingComments =
                getColumnIndexOrThrow(_cursor, "loadingWhileDeleteingComments")
            val _cursorIndexOfApprovalStatus =
                getColumnIndexOrThrow(_cursor, "approval_status")
            val _cursorIndexOfPreviousStatus =
                getColumnIndexOrThrow(_cursor, "previous_status")
            // moveToFirst returns false for an empty result, which sends control to the null
            // branch.
            val _result: CommentDetails?
            if (_cursor.moveToFirst()) {
                val _tmpComment_id: String?
                _tmpComment_id = _cursor.getString(_cursorIndexOfCommentId)
                val _tmpComments: String?
                if (_cursor.isNull(_cursorIndexOfComments)) {
                    _tmpComments = null
                } else {
                    _tmpComments = _cursor.getString(_cursorIndexOfComments)
                }
                val _tmpDescription: String?
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                }
                val _tmpHtmlFormatComment: String?
                if (_cursor.isNull(_cursorIndexOfHtmlFormatComment)) {
                    _tmpHtmlFormatComment = null
                } else {
                    _tmpHtmlFormatComment = _cursor.getString(_cursorIndexOfHtmlFormatComment)
                }
                val _tmpCommented_by_id: String?
                if (_cursor.isNull(_cursorIndexOfCommentedById)) {
                    _tmpCommented_by_id = null
                } else {
                    _tmpCommented_by_id = _cursor.getString(_cursorIndexOfCommentedById)
                }
                val _tmpCommented_by_zuid: String?
                if (_cursor.isNull(_cursorIndexOfCommentedByZuid)) {
                    _tmpCommented_by_zuid = null
                } else {
                    _tmpCommented_by_zuid = _cursor.getString(_cursorIndexOfCommentedByZuid)
                }
                val _tmpCommented_by: String?
                if (_cursor.isNull(_cursorIndexOfCommentedBy)) {
                    _tmpCommented_by = null
                } else {
                    _tmpCommented_by = _cursor.getString(_cursorIndexOfCommentedBy)
                }
                val _tmpDate_formatted: String?
                if (_cursor.isNull(_cursorIndexOfDateFormatted)) {
                    _tmpDate_formatted = null
                } else {
                    _tmpDate_formatted = _cursor.getString(_cursorIndexOfDateFormatted)
                }
                val _tmpPhoto_url: String?
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhoto_url = null
                } else {
                    _tmpPhoto_url = _cursor.getString(_cursorIndexOfPhotoUrl)
                }
                val _tmpEntity_id: String?
                if (_cursor.isNull(_cursorIndexOfEntityId)) {
                    _tmpEntity_id = null
                } else {
                    _tmpEntity_id = _cursor.getString(_cursorIndexOfEntityId)
                }
                val _tmpType: String?
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType)
                }
                val _tmpLine_item_id: String?
                if (_cursor.isNull(_cursorIndexOfLineItemId)) {
                    _tmpLine_item_id = null
                } else {
                    _tmpLine_item_id = _cursor.getString(_cursorIndexOfLineItemId)
                }
                val _tmpComment_type: String?
                if (_cursor.isNull(_cursorIndexOfCommentType)) {
                    _tmpComment_type = null
                } else {
                    _tmpComment_type = _cursor.getString(_cursorIndexOfCommentType)
                }
                val _tmpOperation_type: String?
                if (_cursor.isNull(_cursorIndexOfOperationType)) {
                    _tmpOperation_type = null
                } else {
                    _tmpOperation_type = _cursor.getString(_cursorIndexOfOperationType)
                }
                val _tmpTransaction_type: String?
                if (_cursor.isNull(_cursorIndexOfTransactionType)) {
                    _tmpTransaction_type = null
                } else {
                    _tmpTransaction_type = _cursor.getString(_cursorIndexOfTransactionType)
                }
                val _tmpShowRetryOption: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfShowRetryOption)
                _tmpShowRetryOption = _tmp != 0
                val _tmpLoadingWhileDeleteingComments: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfLoadingWhileDeleteingComments)
                _tmpLoadingWhileDeleteingComments = _tmp_1 != 0
                val _tmpApproval_status: String?
                if (_cursor.isNull(_cursorIndexOfApprovalStatus)) {
                    _tmpApproval_status = null
                } else {
                    _tmpApproval_status = _cursor.getString(_cursorIndexOfApprovalStatus)
                }
                val _tmpPrevious_status: String?
                if (_cursor.isNull(_cursorIndexOfPreviousStatus)) {
                    _tmpPrevious_status = null
                } else {
                    _tmpPrevious_status = _cursor.getString(_cursorIndexOfPreviousStatus)
                }
                // apply sets the same nineteen properties in the same order as the paging mapper,
                // so both read paths build equal objects from the same row.
                _result = CommentDetails().apply {
                    comment_id = _tmpComment_id
                    comments = _tmpComments
                    description = _tmpDescription
                    htmlFormatComment = _tmpHtmlFormatComment
                    commented_by_id = _tmpCommented_by_id
                    commented_by_zuid = _tmpCommented_by_zuid
                    commented_by = _tmpCommented_by
                    date_formatted = _tmpDate_formatted
                    photo_url = _tmpPhoto_url
                    entity_id = _tmpEntity_id
                    type = _tmpType
                    line_item_id = _tmpLine_item_id
                    comment_type = _tmpComment_type
                    operation_type = _tmpOperation_type
                    transaction_type = _tmpTransaction_type
                    showRetryOption = _tmpShowRetryOption
                    loadingWhileDeleteingComments = _tmpLoadingWhileDeleteingComments
                    approval_status = _tmpApproval_status
                    previous_status = _tmpPrevious_status
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Changes only approval_status for one row and leaves every other column as it is, including
     * previous_status. With approvalStatus "x" and commentId "c1", index 1 gets "x" for the SET
     * and index 2 gets "c1" for the WHERE. If no row has that id, nothing changes and no error is
     * raised.
     */
    override suspend fun updateApprovalStatus(commentId: String, approvalStatus: String) {
        return CoroutinesRoom.execute(
            database, true,
            object : Callable<Unit> {
                override fun call() {
                    val _sql = "UPDATE comment_details SET approval_status = ? WHERE comment_id = ?"
                    // A new statement is compiled on each call rather than shared, so it is closed
                    // in the finally block after the transaction ends.
                    val _stmt = database.compileStatement(_sql)
                    var _argIndex = 1
                    _stmt.bindString(_argIndex, approvalStatus)
                    _argIndex = 2
                    _stmt.bindString(_argIndex, commentId)
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    try {
                        // The returned row count is ignored, so the caller cannot tell a changed
                        // row from a missing one.
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                        _stmt.close()
                    }
                }
            }
        )
    }

    /**
     * Overwrites every column of the stored row that has commentDetail's comment_id, using
     * updateAdapter inside one transaction on Room's transactional executor.
     */
    override suspend fun updateComment(commentDetail: CommentDetails) {
        return CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                database.beginTransaction()
                try {
                    // handle acquires the adapter's statement, binds the entity through bind
                    // above, runs the update and releases the statement. Its count of changed rows
                    // is discarded, so an unknown id passes without error.
                    updateAdapter.handle(commentDetail)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }
}
