/*
 * Holds the views of one comment row in a RecyclerView and forwards taps on its four action views
 * to a shared action listener. The init block registers the holder itself as the click listener
 * for the delete, retry, view-details and show-details views. onClick then picks the matching
 * callback by the tapped view's id and passes the view along. The constructor's line type decides
 * which connector lines of the timeline marker are removed before the marker updates them.
 */
package app.comment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexboxLayout
import com.zoho.finance.views.ZFTimelineView
import com.zoho.zsm.R

class CommentViewHolder(itemView: View, lineType: Int, listener: CommentActionListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    val rootLayout: FrameLayout = itemView.findViewById<FrameLayout>(R.id.zf_comments_item_root_layout)
    val loadingBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.comment_loading)
    val foregroundLayout: LinearLayout = itemView.findViewById(R.id.view_foreground)
    val commentedInfo: FlexboxLayout = itemView.findViewById(R.id.commented_info)
    val loadingView: ShimmerFrameLayout = itemView.findViewById(R.id.loading_view)
    val commentedBy: TextView = itemView.findViewById(R.id.commented_by)
    val commentedValue: TextView = itemView.findViewById(R.id.commented_value)
    val commentedDate: TextView = itemView.findViewById(R.id.commented_date)
    val viewDetails: TextView = itemView.findViewById(R.id.view_details)
    val deleteButton: ImageView = itemView.findViewById(R.id.delete_comment)
    val retryButton: ImageView = itemView.findViewById(R.id.retry_adding)
    val showDetailsIcon: ImageView = itemView.findViewById(R.id.show_details_icon)
    val listener: CommentActionListener = listener
    /**
     * Unlike the other views, the marker's type is inferred and forced non-null, so a layout
     * without it fails while the holder is being built.
     */
    val timeMarker = itemView.findViewById<ZFTimelineView>(R.id.time_marker)!!
    var isSelected = false

    /**
     * Dispatches on the view id; a view with any other id is ignored.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.delete_comment) {
            listener.onDeleteClick(view)
        } else if (view.id == R.id.retry_adding) {
            listener.onRetryClick(view)
        } else if (view.id == R.id.view_details) {
            listener.onViewDetailsClick(view)
        } else if (view.id == R.id.show_details_icon) {
            listener.onShowDetailsClick(view)
        }
    }

    init {
        deleteButton.setOnClickListener(this);retryButton.setOnClickListener(this)
        viewDetails.setOnClickListener(this); showDetailsIcon.setOnClickListener(this)
        // 1 hides the start line, 2 the end line, 3 both
        if (lineType == 1) {
            timeMarker.setStartLine(null)
        } else if (lineType == 2) {
            timeMarker.setEndLine(null)
        } else if (lineType == 3) {
            timeMarker.setStartLine(null)
            timeMarker.setEndLine(null)
        }
        // This runs for every line type, including values other than 1 to 3, which leave both
        // lines in place.
        timeMarker.updateLines()
    }

    interface CommentActionListener {
        fun onViewDetailsClick(view: View)

        fun onDeleteClick(view: View)

        fun onRetryClick(view: View)

        fun onShowDetailsClick(view: View)

    }
}
