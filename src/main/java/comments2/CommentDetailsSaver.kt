/*
 * Serves as the save side of a Compose Saver for CommentsAndHistoryState. It takes the entity id,
 * name and comments from its constructor rather than from the state, and emits a fixed seven-item
 * list. That list holds the comments as JSON via CommentsAndHistoryState.gson, the app logo
 * resource id and the state's stateValue.
 */
package comments2

import androidx.compose.runtime.saveable.SaverScope
import com.finance.commentsandhistory.model.CommentDetails
import com.zoho.zsm.R

class CommentDetailsSaver(
    private val entityId: String,
    private val entityName: String,
    private val comments: List<CommentDetails>
) :
    Function2<SaverScope, CommentsAndHistoryState, Any> {
    override fun invoke(p1: SaverScope, p2: CommentsAndHistoryState): Any {
        // The position of each entry is what the restore side reads back
        return listOf(
            CommentsAndHistoryState.gson.toJson(comments).toString(),
            "",
            false.toString(),
            entityId,
            R.drawable.ic_app_logo.toString(),
            "${p2.stateValue}",
            entityName
        )
    }
}
