/*
 * Stores and reads comment rows in the comment_details table of a Room database on behalf of
 * TaskDetailRepository. The constructor builds one insert adapter, one delete-by-key adapter and
 * three shared statements, all tied to the same database, and the methods reuse them on every
 * call. The suspend writes go through CoroutinesRoom.execute and wrap their work in a transaction.
 * deleteById and getById run on the calling thread and first assert that no suspending transaction
 * is active. Reads look up each column by name and copy it into a CommentDetails, turning SQL NULL
 * into Kotlin null and 0/1 integers into Booleans; pagingSource applies the same mapping page by
 * page through a LimitOffsetPagingSource.
 */
package com.zoho.finance.module.task.detail.repository

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.finance.commentsandhistory.model.CommentDetails
import com.zoho.finance.module.task.database.TaskDatabase
import java.util.concurrent.Callable

/**
 * Suppresses unchecked-cast warnings for the whole class so the adapter and statement objects
 * compile without noise.
 */
@Suppress("UNCHECKED_CAST")
class CommentDetailsDaoImpl(
  __db: TaskDatabase,
) : TaskDetailRepository {
  /**
   * Holds the constructor's TaskDatabase under the wider RoomDatabase type, which is all the
   * transaction, query and statement calls below need; every adapter and statement is bound to
   * this same instance.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR REPLACE, so inserting a comment whose key already exists overwrites the stored
   * row instead of failing with a constraint error.
   */
  private val __insertionAdapterOfCommentDetails: EntityInsertionAdapter<CommentDetails>

  /**
   * Deletes by comment_id alone; every other field of the entity passed to delete is ignored when
   * matching.
   */
  private val __deletionAdapterOfCommentDetails: EntityDeletionOrUpdateAdapter<CommentDetails>

  /**
   * Shared statements are compiled once and lent out by acquire; each acquire must be paired with
   * release in a finally block, or later callers cannot reuse the compiled statement.
   */
  private val __preparedStmtOfUpdateStatus: SharedSQLiteStatement

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  private val __preparedStmtOfClear: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfCommentDetails = object : EntityInsertionAdapter<CommentDetails>(__db)
        {
      // The column order here fixes the bind indexes 1 to 19 used in bind below, so adding,
      // removing or reordering a column means changing both places together.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `comment_details` (`comment_id`,`comments`,`description`,`htmlFormatComment`,`commented_by_id`,`commented_by_zuid`,`commented_by`,`date_formatted`,`photo_url`,`entity_id`,`type`,`line_item_id`,`comment_type`,`operation_type`,`transaction_type`,`showRetryOption`,`loadingWhileDeleteingComments`,`approval_status`,`previous_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one placeholder per column in the order of createQuery. comment_id is bound directly
      // because it is not nullable, while each nullable String becomes bindNull or bindString; for
      // example, a comment with null photo_url binds NULL at index 9.
      public override fun bind(statement: SupportSQLiteStatement, entity: CommentDetails) {
        statement.bindString(1, entity.comment_id)
        if (entity.comments == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.comments!!)
        }
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description!!)
        }
        if (entity.htmlFormatComment == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.htmlFormatComment!!)
        }
        if (entity.commented_by_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.commented_by_id!!)
        }
        if (entity.commented_by_zuid == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.commented_by_zuid!!)
        }
        if (entity.commented_by == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.commented_by!!)
        }
        if (entity.date_formatted == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.date_formatted!!)
        }
        if (entity.photo_url == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.photo_url!!)
        }
        if (entity.entity_id == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.entity_id!!)
        }
        if (entity.type == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.type!!)
        }
        if (entity.line_item_id == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.line_item_id!!)
        }
        if (entity.comment_type == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.comment_type!!)
        }
        if (entity.operation_type == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.operation_type!!)
        }
        if (entity.transaction_type == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.transaction_type!!)
        }
        // SQLite has no boolean type, so the two flags are stored as integers: showRetryOption
        // true binds 1 and false binds 0, and the readers turn them back with a != 0 test.
        val _tmp: Int
        _tmp = if (entity.showRetryOption) 1 else 0
        statement.bindLong(16, _tmp.toLong())
        val _tmp_1: Int
        _tmp_1 = if (entity.loadingWhileDeleteingComments) 1 else 0
        statement.bindLong(17, _tmp_1.toLong())
        if (entity.approval_status == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.approval_status!!)
        }
        if (entity.previous_status == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.previous_status!!)
        }
      }
    }
    // The single placeholder is filled from the entity's comment_id, so deleting an entity that
    // has no matching row changes nothing and raises no error.
    this.__deletionAdapterOfCommentDetails = object : EntityDeletionOrUpdateAdapter<CommentDetails>(__db) {
      public override fun createQuery(): String =
          "DELETE FROM `comment_details` WHERE `comment_id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: CommentDetails) {
        statement.bindString(1, entity.comment_id)
      }
    }
    // Placeholder order is status first and id second, which is why updateStatus binds status at
    // index 1 and itemId at index 2.
    this.__preparedStmtOfUpdateStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE comment_details SET approval_status=? WHERE comment_id=?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM comment_details WHERE comment_id=?"
        return _query
      }
    }
    // Has no WHERE clause, so running it removes every row in comment_details.
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM comment_details"
        return _query
      }
    }
  }

  /**
   * Builds a query with zero arguments and passes the table name so the paging source can be
   * invalidated when comment_details changes. Because there is no ORDER BY, row order across pages
   * is whatever SQLite returns.
   */
  public override fun pagingSource(): PagingSource<Int, CommentDetails> {
    val _sql: String = "SELECT * FROM comment_details"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CommentDetailsPagingSource(_statement, this.__db, "comment_details")
  }

  /**
   * CoroutinesRoom.execute with true runs the Callable on Room's transaction executor instead of
   * the caller's thread. If the insert throws, endTransaction runs without
   * setTransactionSuccessful, so the write is rolled back and the exception reaches the caller.
   */
  public override suspend fun insert(comment: CommentDetails): Unit = CoroutinesRoom.execute(__db,true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCommentDetails.insert(comment)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Runs the delete adapter inside a transaction. The number of affected rows from handle is
   * discarded, so callers cannot tell whether the comment existed.
   */
  public override suspend fun delete(comment: CommentDetails): Unit = CoroutinesRoom.execute(__db,true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfCommentDetails.handle(comment)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Blocking delete that runs on the caller's thread. It asserts first that it is not inside a
   * suspending transaction. The shared statement is released in the outer finally, so it goes back
   * to the pool even when the delete or the transaction fails.
   */
  public override fun deleteById(comment_id: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, comment_id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt)
    }
  }

  /**
   * Blocking lookup by comment_id. It returns a populated CommentDetails for the first matching
   * row, or null when no row has that id.
   */
  public override fun getById(comment_id: String): CommentDetails? {
    val _sql: String = "SELECT * FROM comment_details WHERE comment_id = ?"
    // The pooled query is created with room for one argument, to match the single placeholder
    // bound just below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, comment_id)
    __db.assertNotSuspendingTransaction()
    // Passing false asks for the cursor without copying it, and null means the query cannot be
    // cancelled.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Indexes are looked up by column name once, so the mapping does not depend on the column
      // order of SELECT *. If any column is missing, the lookup throws instead of reading a wrong
      // column.
      val _cursorIndexOfCommentId: Int = getColumnIndexOrThrow(_cursor, "comment_id")
      val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfHtmlFormatComment: Int = getColumnIndexOrThrow(_cursor, "htmlFormatComment")
      val _cursorIndexOfCommentedById: Int = getColumnIndexOrThrow(_cursor, "commented_by_id")
      val _cursorIndexOfCommentedByZuid: Int = getColumnIndexOrThrow(_cursor, "commented_by_zuid")
      val _cursorIndexOfCommentedBy: Int = getColumnIndexOrThrow(_cursor, "commented_by")
      val _cursorIndexOfDateFormatted: Int = getColumnIndexOrThrow(_cursor, "date_formatted")
      val _cursorIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_cursor, "photo_url")
      val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entity_id")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfLineItemId: Int = getColumnIndexOrThrow(_cursor, "line_item_id")
      val _cursorIndexOfCommentType: Int = getColumnIndexOrThrow(_cursor, "comment_type")
      val _cursorIndexOfOperationType: Int = getColumnIndexOrThrow(_cursor, "operation_type")
      val _cursorIndexOfTransactionType: Int = getColumnIndexOrThrow(_cursor, "transaction_type")
      val _cursorIndexOfShowRetryOption: Int = getColumnIndexOrThrow(_cursor, "showRetryOption")
      val _cursorIndexOfLoadingWhileDeleteingComments: Int = getColumnIndexOrThrow(_cursor, "loadingWhileDeleteingComments")
      val _cursorIndexOfApprovalStatus: Int = getColumnIndexOrThrow(_cursor, "approval_status")
      val _cursorIndexOfPreviousStatus: Int = getColumnIndexOrThrow(_cursor, "previous_status")
      val _result: CommentDetails?
      if (_cursor.moveToFirst()) {
        _result = CommentDetails()
        val _tmpComment_id: String
        // comment_id is read without a null check because the entity field is a non-null String.
        _tmpComment_id = _cursor.getString(_cursorIndexOfCommentId)
        _result.comment_id = _tmpComment_id
        val _tmpComments: String?
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments)
        }
        _result.comments = _tmpComments
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        _result.description = _tmpDescription
        val _tmpHtmlFormatComment: String?
        if (_cursor.isNull(_cursorIndexOfHtmlFormatComment)) {
          _tmpHtmlFormatComment = null
        } else {
          _tmpHtmlFormatComment = _cursor.getString(_cursorIndexOfHtmlFormatComment)
        }
        _result.htmlFormatComment = _tmpHtmlFormatComment
        val _tmpCommented_by_id: String?
        if (_cursor.isNull(_cursorIndexOfCommentedById)) {
          _tmpCommented_by_id = null
        } else {
          _tmpCommented_by_id = _cursor.getString(_cursorIndexOfCommentedById)
        }
        _result.commented_by_id = _tmpCommented_by_id
        val _tmpCommented_by_zuid: String?
        if (_cursor.isNull(_cursorIndexOfCommentedByZuid)) {
          _tmpCommented_by_zuid = null
        } else {
          _tmpCommented_by_zuid = _cursor.getString(_cursorIndexOfCommentedByZuid)
        }
        _result.commented_by_zuid = _tmpCommented_by_zuid
        val _tmpCommented_by: String?
        if (_cursor.isNull(_cursorIndexOfCommentedBy)) {
          _tmpCommented_by = null
        } else {
          _tmpCommented_by = _cursor.getString(_cursorIndexOfCommentedBy)
        }
        _result.commented_by = _tmpCommented_by
        val _tmpDate_formatted: String?
        if (_cursor.isNull(_cursorIndexOfDateFormatted)) {
          _tmpDate_formatted = null
        } else {
          _tmpDate_formatted = _cursor.getString(_cursorIndexOfDateFormatted)
        }
        _result.date_formatted = _tmpDate_formatted
        val _tmpPhoto_url: String?
        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpPhoto_url = null
        } else {
          _tmpPhoto_url = _cursor.getString(_cursorIndexOfPhotoUrl)
        }
        _result.photo_url = _tmpPhoto_url
        val _tmpEntity_id: String?
        if (_cursor.isNull(_cursorIndexOfEntityId)) {
          _tmpEntity_id = null
        } else {
          _tmpEntity_id = _cursor.getString(_cursorIndexOfEntityId)
        }
        _result.entity_id = _tmpEntity_id
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType)
        }
        _result.type = _tmpType
        val _tmpLine_item_id: String?
        if (_cursor.isNull(_cursorIndexOfLineItemId)) {
          _tmpLine_item_id = null
        } else {
          _tmpLine_item_id = _cursor.getString(_cursorIndexOfLineItemId)
        }
        _result.line_item_id = _tmpLine_item_id
        val _tmpComment_type: String?
        if (_cursor.isNull(_cursorIndexOfCommentType)) {
          _tmpComment_type = null
        } else {
          _tmpComment_type = _cursor.getString(_cursorIndexOfCommentType)
        }
        _result.comment_type = _tmpComment_type
        val _tmpOperation_type: String?
        if (_cursor.isNull(_cursorIndexOfOperationType)) {
          _tmpOperation_type = null
        } else {
          _tmpOperation_type = _cursor.getString(_cursorIndexOfOperationType)
        }
        _result.operation_type = _tmpOperation_type
        val _tmpTransaction_type: String?
        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
          _tmpTransaction_type = null
        } else {
          _tmpTransaction_type = _cursor.getString(_cursorIndexOfTransactionType)
        }
        _result.transaction_type = _tmpTransaction_type
        val _tmpShowRetryOption: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfShowRetryOption)
        // Any non-zero integer counts as true; a stored 1 gives true and a stored 0 gives false.
        _tmpShowRetryOption = _tmp != 0
        _result.showRetryOption = _tmpShowRetryOption
        val _tmpLoadingWhileDeleteingComments: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoadingWhileDeleteingComments)
        _tmpLoadingWhileDeleteingComments = _tmp_1 != 0
        _result.loadingWhileDeleteingComments = _tmpLoadingWhileDeleteingComments
        val _tmpApproval_status: String?
        if (_cursor.isNull(_cursorIndexOfApprovalStatus)) {
          _tmpApproval_status = null
        } else {
          _tmpApproval_status = _cursor.getString(_cursorIndexOfApprovalStatus)
        }
        _result.approval_status = _tmpApproval_status
        val _tmpPrevious_status: String?
        if (_cursor.isNull(_cursorIndexOfPreviousStatus)) {
          _tmpPrevious_status = null
        } else {
          _tmpPrevious_status = _cursor.getString(_cursorIndexOfPreviousStatus)
        }
        _result.previous_status = _tmpPrevious_status
      } else {
        // Reached when moveToFirst fails, which happens when the cursor holds no rows for the id.
        _result = null
      }
      return _result
    } finally {
      // Closes the cursor and returns the pooled query in every case, including when a column
      // lookup throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Removes all comments in one transaction on Room's executor; the shared statement is released
   * in the outer finally even if the delete fails.
   */
  public override suspend fun clear(): Unit = CoroutinesRoom.execute(__db,true, object :
      Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClear.release(_stmt)
      }
    }
  })

  /**
   * Overwrites approval_status only, leaving previous_status and every other column as stored. It
   * returns the row count from executeUpdateDelete: updateStatus("c1", "x") returns 1 when a row
   * with id c1 exists and 0 when none does.
   */
  public override suspend fun updateStatus(itemId: String, status: String): Int = CoroutinesRoom.execute(__db
      ,true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStatus.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, status)
      _argIndex = 2
      _stmt.bindString(_argIndex, itemId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          // The count is returned from inside the try, so the inner finally still ends the
          // transaction and the outer finally still releases the statement.
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateStatus.release(_stmt)
      }
    }
  })

  /**
   * Subclasses LimitOffsetPagingSource, which runs the query one page at a time with LIMIT and
   * OFFSET and hands each page's cursor to convertRows.
   */
  class CommentDetailsPagingSource(
    _statement: RoomSQLiteQuery,
    _db: RoomDatabase,
    vararg tables: String,
  ) : LimitOffsetPagingSource<CommentDetails>(_statement, _db, *tables) {
    // Turns one page's cursor into a list using the same name-based column mapping and null and
    // boolean rules as getById. It does not close the cursor it is given.
    public override fun convertRows(cursor: Cursor): List<CommentDetails> {
      val _cursorIndexOfCommentId: Int = getColumnIndexOrThrow(cursor, "comment_id")
      val _cursorIndexOfComments: Int = getColumnIndexOrThrow(cursor, "comments")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(cursor, "description")
      val _cursorIndexOfHtmlFormatComment: Int = getColumnIndexOrThrow(cursor, "htmlFormatComment")
      val _cursorIndexOfCommentedById: Int = getColumnIndexOrThrow(cursor, "commented_by_id")
      val _cursorIndexOfCommentedByZuid: Int = getColumnIndexOrThrow(cursor, "commented_by_zuid")
      val _cursorIndexOfCommentedBy: Int = getColumnIndexOrThrow(cursor, "commented_by")
      val _cursorIndexOfDateFormatted: Int = getColumnIndexOrThrow(cursor, "date_formatted")
      val _cursorIndexOfPhotoUrl: Int = getColumnIndexOrThrow(cursor, "photo_url")
      val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(cursor, "entity_id")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(cursor, "type")
      val _cursorIndexOfLineItemId: Int = getColumnIndexOrThrow(cursor, "line_item_id")
      val _cursorIndexOfCommentType: Int = getColumnIndexOrThrow(cursor, "comment_type")
      val _cursorIndexOfOperationType: Int = getColumnIndexOrThrow(cursor, "operation_type")
      val _cursorIndexOfTransactionType: Int = getColumnIndexOrThrow(cursor, "transaction_type")
      val _cursorIndexOfShowRetryOption: Int = getColumnIndexOrThrow(cursor, "showRetryOption")
      val _cursorIndexOfLoadingWhileDeleteingComments: Int = getColumnIndexOrThrow(cursor, "loadingWhileDeleteingComments")
      val _cursorIndexOfApprovalStatus: Int = getColumnIndexOrThrow(cursor, "approval_status")
      val _cursorIndexOfPreviousStatus: Int = getColumnIndexOrThrow(cursor, "previous_status")
      // The list is presized to the page's row count, and the moveToNext loop starts before the
      // first row, so a cursor with no rows yields an empty list.
      val _result: ArrayList<CommentDetails> = ArrayList<CommentDetails>(cursor.getCount())
      while (cursor.moveToNext()) {
        val _item: CommentDetails
        _item = CommentDetails()
        val _tmpComment_id: String
        _tmpComment_id = cursor.getString(_cursorIndexOfCommentId)
        _item.comment_id = _tmpComment_id
        val _tmpComments: String?
        if (cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null
        } else {
          _tmpComments = cursor.getString(_cursorIndexOfComments)
        }
        _item.comments = _tmpComments
        val _tmpDescription: String?
        if (cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = cursor.getString(_cursorIndexOfDescription)
        }
        _item.description = _tmpDescription
        val _tmpHtmlFormatComment: String?
        if (cursor.isNull(_cursorIndexOfHtmlFormatComment)) {
          _tmpHtmlFormatComment = null
        } else {
          _tmpHtmlFormatComment = cursor.getString(_cursorIndexOfHtmlFormatComment)
        }
        _item.htmlFormatComment = _tmpHtmlFormatComment
        val _tmpCommented_by_id: String?
        if (cursor.isNull(_cursorIndexOfCommentedById)) {
          _tmpCommented_by_id = null
        } else {
          _tmpCommented_by_id = cursor.getString(_cursorIndexOfCommentedById)
        }
        _item.commented_by_id = _tmpCommented_by_id
        val _tmpCommented_by_zuid: String?
        if (cursor.isNull(_cursorIndexOfCommentedByZuid)) {
          _tmpCommented_by_zuid = null
        } else {
          _tmpCommented_by_zuid = cursor.getString(_cursorIndexOfCommentedByZuid)
        }
        _item.commented_by_zuid = _tmpCommented_by_zuid
        val _tmpCommented_by: String?
        if (cursor.isNull(_cursorIndexOfCommentedBy)) {
          _tmpCommented_by = null
        } else {
          _tmpCommented_by = cursor.getString(_cursorIndexOfCommentedBy)
        }
        _item.commented_by = _tmpCommented_by
        val _tmpDate_formatted: String?
        if (cursor.isNull(_cursorIndexOfDateFormatted)) {
          _tmpDate_formatted = null
        } else {
          _tmpDate_formatted = cursor.getString(_cursorIndexOfDateFormatted)
        }
        _item.date_formatted = _tmpDate_formatted
        val _tmpPhoto_url: String?
        if (cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpPhoto_url = null
        } else {
          _tmpPhoto_url = cursor.getString(_cursorIndexOfPhotoUrl)
        }
        _item.photo_url = _tmpPhoto_url
        val _tmpEntity_id: String?
        if (cursor.isNull(_cursorIndexOfEntityId)) {
          _tmpEntity_id = null
        } else {
          _tmpEntity_id = cursor.getString(_cursorIndexOfEntityId)
        }
        _item.entity_id = _tmpEntity_id
        val _tmpType: String?
        if (cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = cursor.getString(_cursorIndexOfType)
        }
        _item.type = _tmpType
        val _tmpLine_item_id: String?
        if (cursor.isNull(_cursorIndexOfLineItemId)) {
          _tmpLine_item_id = null
        } else {
          _tmpLine_item_id = cursor.getString(_cursorIndexOfLineItemId)
        }
        _item.line_item_id = _tmpLine_item_id
        val _tmpComment_type: String?
        if (cursor.isNull(_cursorIndexOfCommentType)) {
          _tmpComment_type = null
        } else {
          _tmpComment_type = cursor.getString(_cursorIndexOfCommentType)
        }
        _item.comment_type = _tmpComment_type
        val _tmpOperation_type: String?
        if (cursor.isNull(_cursorIndexOfOperationType)) {
          _tmpOperation_type = null
        } else {
          _tmpOperation_type = cursor.getString(_cursorIndexOfOperationType)
        }
        _item.operation_type = _tmpOperation_type
        val _tmpTransaction_type: String?
        if (cursor.isNull(_cursorIndexOfTransactionType)) {
          _tmpTransaction_type = null
        } else {
          _tmpTransaction_type = cursor.getString(_cursorIndexOfTransactionType)
        }
        _item.transaction_type = _tmpTransaction_type
        val _tmpShowRetryOption: Boolean
        val _tmp: Int
        _tmp = cursor.getInt(_cursorIndexOfShowRetryOption)
        _tmpShowRetryOption = _tmp != 0
        _item.showRetryOption = _tmpShowRetryOption
        val _tmpLoadingWhileDeleteingComments: Boolean
        val _tmp_1: Int
        _tmp_1 = cursor.getInt(_cursorIndexOfLoadingWhileDeleteingComments)
        _tmpLoadingWhileDeleteingComments = _tmp_1 != 0
        _item.loadingWhileDeleteingComments = _tmpLoadingWhileDeleteingComments
        val _tmpApproval_status: String?
        if (cursor.isNull(_cursorIndexOfApprovalStatus)) {
          _tmpApproval_status = null
        } else {
          _tmpApproval_status = cursor.getString(_cursorIndexOfApprovalStatus)
        }
        _item.approval_status = _tmpApproval_status
        val _tmpPrevious_status: String?
        if (cursor.isNull(_cursorIndexOfPreviousStatus)) {
          _tmpPrevious_status = null
        } else {
          _tmpPrevious_status = cursor.getString(_cursorIndexOfPreviousStatus)
        }
        _item.previous_status = _tmpPrevious_status
        // Each row gets its own new CommentDetails, so entries in the returned list never share an
        // instance.
        _result.add(_item)
      }
      return _result
    }
  }
}
