package app.autocomplete

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.comment.CommentViewHolder
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.zsm.R

/**
 * The comments list of CommentsFragment. A comment not yet saved (no author, no date) shows the loading
 * row, or the retry button once adding it failed; saved comments can be swiped away when deleting is
 * allowed and swiping is not disabled. With [showMarker] each row's timeline marker takes [markerColor].
 */
class AnalyticsEvent(
    val comments: ArrayList<CommentDetails>,
    private val swipeDisabled: Boolean,
    private val canShowDelete: Boolean,
    private val showMarker: Boolean,
    private val markerColor: Int,
    val transactionTypes: ArrayList<String>?,
    private val listener: CommentActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CommentActionListener {
        fun onRetryClicked(commentID: String)
    }

    override fun getItemCount(): Int = comments.size

    // 3 for a lone item, 1 for the first, 2 for the last and 0 between (the holder hides the timeline ends).
    override fun getItemViewType(position: Int): Int = when {
        itemCount == 1 -> 3
        position == 0 -> 1
        position == itemCount - 1 -> 2
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.zf_comment_info_view, parent, false)
        return CommentViewHolder(view, viewType, object : CommentViewHolder.CommentActionListener {
            override fun onViewDetailsClick(view: View) {}
            override fun onDeleteClick(view: View) {}
            override fun onRetryClick(view: View) {
                listener.onRetryClicked(view.tag.toString())
            }
            override fun onShowDetailsClick(view: View) {}
        })
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CommentViewHolder
        val comment = comments[position]
        val context = holder.itemView.context
        val deleting = comment.loadingWhileDeleteingComments
        val unsaved = TextUtils.isEmpty(comment.commented_by) && TextUtils.isEmpty(comment.date_formatted) && !deleting
        val failed = unsaved && comment.showRetryOption
        holder.loadingView.visibility = if (unsaved && !failed) View.VISIBLE else View.GONE
        if (unsaved && !failed) holder.loadingView.startShimmer() else holder.loadingView.stopShimmer()
        holder.commentedInfo.visibility = if (unsaved && !failed) View.GONE else View.VISIBLE
        holder.retryButton.visibility = if (failed) View.VISIBLE else View.GONE
        holder.retryButton.tag = comment.comment_id
        holder.loadingBar.visibility = if (deleting) View.VISIBLE else View.GONE
        holder.deleteButton.visibility = View.GONE
        holder.isSelected = canShowDelete && !swipeDisabled && !unsaved && !deleting

        holder.commentedBy.text = comment.commented_by
        holder.commentedDate.text = comment.date_formatted
        val text = comment.comments?.takeIf { it.isNotEmpty() } ?: comment.htmlFormatComment?.takeIf { it.isNotEmpty() } ?: comment.description.orEmpty()
        holder.commentedValue.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).trimEnd()

        val marker = GradientDrawable()
        marker.shape = GradientDrawable.OVAL
        marker.setColor(ContextCompat.getColor(context, if (showMarker) markerColor else R.color.primary_theme_color))
        holder.timeMarker.setMarker(marker)

        // The listener has no details action, so "view details" stays hidden.
        holder.viewDetails.visibility = View.GONE
    }
}
