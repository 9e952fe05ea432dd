/*
 * Binds comment records to timeline rows in a RecyclerView. The view type depends only on a row's
 * position and the list size, and it is passed into the holder. Each bind shows one of three
 * states (shimmer placeholder, retry button, or content), sets the avatar or a coloured marker,
 * and turns the comment's HTML into styled text with mention tokens rewritten as underlined names.
 * Visibility of the details buttons depends on the record's transaction type, the allowed types
 * given to the constructor and the application ID.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.TimelineMarkerUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import app.comment.CommentViewHolder
import java.net.URLDecoder

/**
 * Adapter to show the comment information in different View Types.
 */
class CommentsAdapter(
    context: FragmentActivity,
    val comments: ArrayList<CommentDetails>?,
    val transactionTypes: ArrayList<String>?,
    val mListener: ContactHistoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept as a plain Context for inflating layouts, resolving colours and building photo URLs.
     */
    val context = context as Context

    override fun getItemCount(): Int {
        return comments?.size ?: 0
    }

    /**
     * Tells the holder where a row sits on the timeline: 3 for a lone row, 1 for the first, 2 for
     * the last and 0 for the rest; with three comments the types are 1, 0, 2.
     */
    override fun getItemViewType(position: Int): Int {
        val size = itemCount

        return if (size == 1) {
            3
        } else if (position == 0) {
            1
        } else if (position == size - 1) {
            2
        } else {
            0
        }
    }

    /**
     * Rows whose index has no comment are left as they are.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CommentViewHolder

        comments?.getOrNull(position)?.let {
            val params = android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 
                1.0f
            )
            // Weight 1 lets the comment text take the spare width, and the 10dp end margin keeps
            // it away from the row's right edge.
            params.setMargins(0, 0, CompanyUtil.dpToPx(10.0f), 0)
            holder.commentedValue.layoutParams = params
            val viewInfo = holder.commentedInfo
            val viewDetails = holder.viewDetails
            val showDetailsIcon = holder.showDetailsIcon
            val actionMenu = holder.deleteButton
            val retryButton = holder.retryButton
            val timelineView = holder.timeMarker
            val shimmerLayout_dashboard: ShimmerFrameLayout = holder.loadingView

            // A record with no author and no date is treated as a placeholder still loading,
            // unless it is marked as being deleted.
            val isLoading = TextUtils.isEmpty(it.commented_by) && TextUtils.isEmpty(it.date_formatted) && !it.loadingWhileDeleteingComments

            // Failed placeholders show retry, pending ones shimmer, and loaded ones show their
            // info; the action menu stays hidden in all three.
            if (isLoading && it.showRetryOption) {
                shimmerLayout_dashboard.stopShimmer()
                shimmerLayout_dashboard.visibility = View.GONE
                viewInfo.visibility = View.GONE
                retryButton.visibility = View.VISIBLE
                actionMenu.visibility = View.GONE
            } else if (isLoading) {
                shimmerLayout_dashboard.visibility = View.VISIBLE
                shimmerLayout_dashboard.startShimmer()
                viewInfo.visibility = View.GONE
                retryButton.visibility = View.GONE
                actionMenu.visibility = View.GONE
            } else {
                shimmerLayout_dashboard.stopShimmer()
                shimmerLayout_dashboard.visibility = View.GONE
                viewInfo.visibility = View.VISIBLE
                retryButton.visibility = View.GONE
                actionMenu.visibility = View.GONE
            }
            if (isLoading) {
                timelineView.setImageView("")
            }

            holder.commentedBy.text = it.commented_by
            holder.commentedDate.text = it.date_formatted

            val commentPhotoURL = it.photo_url
            if (!TextUtils.isEmpty(commentPhotoURL)) {
                 // Only the "ID" query parameter of the stored photo URL is used, and CompanyUtil
                 // builds the image URL from it.
                 val zuid = android.net.Uri.parse(commentPhotoURL).getQueryParameter("ID")
                 val imageView = CompanyUtil.getPhotoUrl(context, zuid)
                 timelineView.setImageView(imageView)
            } else {
                 val marker = TimelineMarkerUtil.createMarker(context, R.color.primary_theme_color)
                 timelineView.setMarker(marker)
            }

            // Uses the first non-empty of comments, htmlFormatComment and description, and falls
            // back to an empty string.
            val commentText = if (!TextUtils.isEmpty(it.comments)) {
                it.comments
            } else if (!TextUtils.isEmpty(it.htmlFormatComment)) {
                it.htmlFormatComment
            } else if (!TextUtils.isEmpty(it.description)) {
                it.description
            } else {
                ""
            }

            // Mentions look like @[user#<id>#<url-encoded name>]
            val mentionRegex = Regex("@\\[user#(\\d+)#([^]]+)]")
            val spanned = HtmlCompat.fromHtml(commentText ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)

            val builder = android.text.SpannableStringBuilder(spanned)
            var lengthChange = 0
            // Matches are found in the unchanged text, so lengthChange shifts each later match by
            // the size change of earlier ones: "@[user#12#Ann+Lee]" (18 chars) becomes "@Ann Lee"
            // (8), and the next match moves 10 characters left.
            for (match in mentionRegex.findAll(spanned)) {
                // Plus signs become spaces before the name is decoded as UTF-8.
                val name = URLDecoder.decode(match.groupValues[2].replace('+', ' '), "UTF-8")

                val start = match.range.first + lengthChange
                val end = match.range.last + 1 + lengthChange
                
                // Apply color and underline
                builder.setSpan(android.text.style.UnderlineSpan(), start, end, 0)
                builder.setSpan(android.text.style.ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.zf_link_blue)), start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.replace(start, end, "@$name")
                lengthChange += "@$name".length - match.value.length
            }

            // Trim trailing whitespace
            var endIndex = builder.length
            // Removes trailing whitespace one character at a time, so text made only of whitespace
            // ends up empty.
            while (endIndex > 0 && builder[endIndex - 1].isWhitespace()) {
                builder.delete(endIndex - 1, endIndex)
                endIndex--
            }

            holder.commentedValue.text = builder

            // Show the details button only for supported transaction types
            if (!TextUtils.isEmpty(it.transaction_type) && !TextUtils.isEmpty(
                    it.entity_id
                ) &&
                transactionTypes?.contains(it.transaction_type) == true
            ) {
                viewDetails.visibility = View.VISIBLE
            } else {
                viewDetails.visibility = View.GONE
            }
            // The comment_id tag lets whoever handles the click tell which comment the row holds.
            viewDetails.tag = it.comment_id
            // Under other application IDs this icon's visibility is never changed here.
            if (BuildConfig.APPLICATION_ID == "com.zoho.books") {
                if (it.comment_type == "system" && it.transaction_type == "whatsapp") {
                    showDetailsIcon.visibility = View.VISIBLE
                    showDetailsIcon.tag = it.comment_id
                } else {
                    showDetailsIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Every view type inflates the same layout, and the holder gets the view type and a callback
     * bound to this adapter.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(context).inflate(R.layout.zf_comment_info_view, viewGroup, false)
        val callback = CommentAdapterCallback(this)
        return CommentViewHolder(layoutView, viewType, callback)
    }

}
