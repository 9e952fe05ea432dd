package commentdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.finance.commentsandhistory.model.CommentDetails

/**
 * The local comments and history of an entity (bound as "TaskCommentsAndHistoryDao" for tasks): the task detail
 * load stores the task's comments here for the comment pager to read.
 */
@Dao
interface CommentsAndHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCommentsAndHistory(comments: List<CommentDetails>?)
}
