package commentmapping

import com.finance.commentsandhistory.model.CommentDetails
import commentitems.CommentItem

/** The entry as the comment lists show it: the comment's text, else the history entry's description. */
fun CommentDetails.toCommentUiModel(): CommentItem = CommentItem(
    commentId = comment_id,
    commentedBy = commented_by,
    dateFormatted = date_formatted,
    text = comments?.ifEmpty { null } ?: description,
    photoUrl = photo_url,
)
