/*
 * Confirms deletion of one comment. It swaps in a loading copy, refreshes the whole list and
 * passes the id to the fragment's retry handler.
 */
package comments

import android.content.DialogInterface

class DeleteCommentListener(
    val owner: CommentsFragment,
    val commentId: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val fragment = owner
        val loadingComment = fragment.createLoadingCopy(commentId)
        // This flag makes CommentSwipeCallback refuse further swipes on the row.
        loadingComment.loadingWhileDeleteingComments = true
        fragment.commentsList[fragment.indexOfComment(commentId)] = loadingComment
        fragment.adapter?.notifyDataSetChanged()
        fragment.commentsFragment.onRetryComment(commentId)
    }
}
