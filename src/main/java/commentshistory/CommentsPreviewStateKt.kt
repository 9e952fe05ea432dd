package commentshistory

import androidx.compose.foundation.text.input.internal.SwitchingFunction1F
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import com.finance.commentsandhistory.model.CommentDetails
import com.zoho.zsm.R
import comments2.CommentDetailsSaver
import comments2.CommentsAndHistoryState
import immutable.StableList

/**
 * Keeps the comments state of a record across recomposition and recreation (saved as
 * CommentDetailsSaver's list, read back by SwitchingFunction1F); new comments or another record
 * build a fresh state.
 */
@Composable
fun rememberCommentsPreviewState(
    comments: StableList<CommentDetails>,
    entityId: String,
    entityName: String
): CommentsAndHistoryState {
    return rememberSaveable(
        comments,
        entityId,
        saver = Saver(
            CommentDetailsSaver(entityId, entityName, comments.items),
            { saved: Any -> SwitchingFunction1F(3).invoke(saved) as CommentsAndHistoryState }
        ),
        init = {
            CommentsAndHistoryState(
                comments = comments.items,
                transactionId = entityId,
                placeholderIcon = R.drawable.ic_app_logo,
                transactionType = entityName
            )
        }
    )
}
