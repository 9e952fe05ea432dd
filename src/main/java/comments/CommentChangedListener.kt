/*
 * Dialog click handler that asks the adapter to redraw the row of the comment with the given id,
 * whatever button was pressed.
 */
package comments

import android.content.DialogInterface

class CommentChangedListener(
    val owner: CommentsFragment,
    val commentId: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val fragment = owner
        fragment.adapter?.notifyItemChanged(fragment.indexOfComment(commentId))
    }
}
