/*
 * Controls left swipes on comment rows in a CommentsFragment list. A swipe is only allowed when
 * the row is selected and the comment is not already being deleted. A finished swipe does not
 * remove anything; it asks the fragment to show a delete dialog for that comment's id. All
 * drawing, selection and reset calls act on the holder's foregroundLayout rather than the whole
 * row, so whatever lies behind it is uncovered as it slides. Every holder is cast to
 * CommentViewHolder.
 */
package comments

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.comment.CommentViewHolder

class CommentSwipeCallback(
    val owner: CommentsFragment,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        val position = viewHolder.adapterPosition
        // While a row is being laid out or removed, the adapter position is NO_POSITION, and
        // returning 0 blocks any drag or swipe.
        if (position == RecyclerView.NO_POSITION) return 0
        val details = owner.commentsList[position]
        // Comments already being deleted cannot be swiped again
        return if ((viewHolder as CommentViewHolder).isSelected &&
            !details.loadingWhileDeleteingComments
        ) {
            // These flags replace the LEFT direction passed to the constructor for each row. A
            // return of 0 disables swiping for that row.
            ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.START)
        } else {
            0
        }
    }

    /**
     * Rows are never reordered, so a move is always rejected.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        if (viewHolder is CommentViewHolder && position != RecyclerView.NO_POSITION) {
            // The id is read from commentsList at the swiped position, so the list must still
            // match the adapter. The row stays displaced until something rebinds it.
            owner.showDeleteDialog(
                owner.commentsList[position].comment_id.toString(),
            )
        }
    }

    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        // The holder is null when the swipe or drag ends. Only a real selection lifts the
        // foreground.
        if (holder != null) {
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(
                (holder as CommentViewHolder).foregroundLayout,
            )
        }
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        // Passing the foregroundLayout instead of itemView means dX translates only that layer.
        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
            canvas,
            recyclerView,
            (viewHolder as CommentViewHolder).foregroundLayout,
            dX,
            dY,
            actionState,
            isCurrentlyActive,
        )
    }

    override fun onChildDrawOver(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(
            canvas,
            recyclerView,
            (viewHolder as CommentViewHolder).foregroundLayout,
            dX,
            dY,
            actionState,
            isCurrentlyActive,
        )
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Resets the translation applied to the foregroundLayout when the interaction finishes.
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(
            (viewHolder as CommentViewHolder).foregroundLayout,
        )
    }
}
