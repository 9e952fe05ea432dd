/*
 * Builds and shows a bottom sheet that lists an approval chain. The submitter and submission date
 * come first, then one inflated row per approver inside approvalHistory. show() copies the
 * approver list and moves a final approver that has already approved or rejected to the end. It
 * then walks the copy in order and takes each row's status label, colours and icons from the first
 * condition that matches. Two flags carry state across rows: one records whether such a final
 * approver was moved, which lets otherwise unlabelled rows read as skipped, and the other records
 * whether a rejected row has been passed, which dims every later row.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import databinding.ApprovalHistoryBinding
import app.databinding.ListRowBinding

import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.common.ApproverDetails
import com.zoho.invoice.model.transaction.common.ApproverListDetails
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.getBottomSheetThemeRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.zsm.R

class ApprovalHistoryView(context: BaseActivity, private val approverListDetails: ApproverListDetails?) {
    private val context: Context = context
    /**
     * Holds the binding inflated by the latest show() call; each call inflates a fresh one and
     * replaces it.
     */
    private var binding: ApprovalHistoryBinding? = null
    fun show() {
        val layoutInflater = LayoutInflater.from(context)
        val dialogView = ApprovalHistoryBinding.inflate(layoutInflater)
        binding = dialogView
        // Becomes true only when the reorder below finds a matching final approver; the status
        // chain uses it as its last fallback.
        var isSkippedUserAvailable = false
        approverListDetails?.let {
            val approverDetailsList = it.approvers_list
            // Stays false until a row with status "rejected" has been added, then stays true for
            // the rest of the loop.
            var isRejected = false
            dialogView.submitterDetails.text = it.submitted_by
            dialogView.submittedOn.text = it.submitted_date_formatted
            approverDetailsList?.let { originalList ->
                val approversList = originalList.clone() as ArrayList<ApproverDetails>
                var rejectedUserDetails: ApproverDetails? = null
                // An empty list skips the reorder, and the loop below then adds no rows.
                if (approversList.size>0) {
                    // Drops the final approver if it already approved or rejected, and remembers
                    // whether it was dropped; the remaining approvers are treated as skipped in the
                    // status chain below.
                    isSkippedUserAvailable = approversList.removeIf { approverDetails ->
                        ((approverDetails.approval_status == "rejected" ||
                                approverDetails.approval_status == "approved") && approverDetails.is_final_approver).apply {
                            // Keeps the entry just matched; if several entries match, the last one
                            // checked is the one kept.
                            if (this && (approverDetails.is_final_approver)) {
                                rejectedUserDetails = approverDetails
                            }
                        }
                    }
                    // Copied to a local val so the null check smart-casts it for add.
                    val rejectedUser = rejectedUserDetails
                    if (rejectedUser != null && isSkippedUserAvailable) {
                        // Re-adding the removed entry moves it to the end, so the final approver
                        // is shown last, e.g. [A, final B, C] becomes [A, C, B]. Only one entry is
                        // re-added even if removeIf dropped more than one.
                        approversList.add(rejectedUser)
                    }
                }
                dialogView.approvalHistory.removeAllViews()
                for (i in approversList.indices) {
                    val approverDetails = approversList[i]
                    // Compares against the size of the list being shown, so the last row shown
                    // loses its pipeline and gets the last-card margins.
                    val isLastItem = i == approversList.size - 1
                    // Inflated without attaching, with approvalHistory used only for layout
                    // params; the row is attached once at the end of the iteration.
                    val listItemBinding = ListRowBinding.inflate(layoutInflater, binding?.approvalHistory, false)
                    val approverDetailsLayout = listItemBinding.approverDetailsLayout
                    val pipeline = listItemBinding.pipeline
                    val tickIcon = listItemBinding.approvalTickIcon
                    val statusTextView = listItemBinding.status
                    val userImage = listItemBinding.userImage
                    val userNameTextView = listItemBinding.userName
                    val userEmailTextView = listItemBinding.userEmail
                    val approvedDateTextView = listItemBinding.approvedDate

                    // Set approver name or hide if empty
                    if (approverDetails.approver_name.isNullOrBlank()) {
                        userNameTextView.isVisible = false
                    } else {
                        userNameTextView.isVisible = true
                        userNameTextView.text = approverDetails.approver_name
                    }

                    // Set email or hide if empty
                    if (approverDetails.email.isNullOrBlank()) {
                        userEmailTextView.isVisible = false
                    } else {
                        userEmailTextView.isVisible = true
                        userEmailTextView.text = approverDetails.email
                    }

                    if (isLastItem) {
                        // 10dp converted to pixels and applied to the left, right and bottom, with
                        // no top margin.
                        val cardPadding =
                            CompanyUtil.dpToPx(10f)
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(cardPadding, 0, cardPadding, cardPadding)
                        }
                        approverDetailsLayout.layoutParams = layoutParams
                        // No pipeline is drawn below the last row, since nothing follows it.
                        pipeline.isVisible = false
                    }
                    when {
                        (approverDetails.approval_status == "approved" || approverDetails.is_final_approver) -> {
                            statusTextView.text = if (approverDetails.is_final_approver) context.getString(R.string.zb_final_approved) else approverDetails.approval_status_formatted
                            statusTextView.setTextColor(ContextCompat.getColor(context, R.color.closed_status))
                            statusTextView.isVisible = true
                            tickIcon.isVisible = true
                            if (!approverDetails.approved_date_formatted.isNullOrBlank()) {
                                approvedDateTextView.isVisible = true
                                approvedDateTextView.text = approverDetails.approved_date_formatted
                            }
                        }
                        approverDetails.approval_status == "rejected" -> {
                            statusTextView.text = approverDetails.approval_status_formatted
                            statusTextView.setTextColor(ContextCompat.getColor(context, com.zoho.zsm.R.color.failure_red))
                            statusTextView.isVisible = true
                            if (StringUtils.isNotNullOrBlank(approverDetails.approved_date_formatted)) {
                                approvedDateTextView.isVisible = true
                                approvedDateTextView.text = approverDetails.approved_date_formatted
                            }
                            // A rejected row swaps the tick for a red cross and draws a dashed
                            // line below it.
                            tickIcon.background = ContextCompat.getDrawable(context, R.drawable.zb_close_with_red_circle)
                            pipeline.background = ContextCompat.getDrawable(context, R.drawable.zb_vertical_dashed_line_with_divider)
                            tickIcon.isVisible = true
                        }
                        // Reached only by rows that are not approved, rejected or final; an
                        // inactive user is greyed out and the photo is drawn at half opacity.
                        approverDetails.user_status == "inactive" -> {
                            userNameTextView.setTextColor(ContextCompat.getColor(context, R.color.draft_status))
                            userEmailTextView.setTextColor(ContextCompat.getColor(context, R.color.draft_status))
                            statusTextView.text = approverDetails.user_status_formatted
                            statusTextView.setTextColor(ContextCompat.getColor(context, R.color.draft_status))
                            statusTextView.isVisible = true
                            userImage.alpha = 0.5f
                        }
                        approverDetails.is_next_approver -> {
                            statusTextView.text = context.getString(R.string.zb_next_approver)
                            statusTextView.setTextColor(ContextCompat.getColor(context, R.color.confirmed_status))
                            statusTextView.isVisible = true
                        }
                        // Fallback for rows in none of the states above, used only when a final
                        // approver was moved to the end; a row that matches no branch gets no
                        // status label.
                        isSkippedUserAvailable -> {
                            statusTextView.text = context.getString(R.string.zb_skipped)
                            statusTextView.setTextColor(ContextCompat.getColor(context, R.color.purple_color))
                            statusTextView.isVisible = true
                        }
                    }
                    // Applies to rows after the first rejected one, because isRejected is updated
                    // only after a row is added.
                    if (isRejected) {
                        listItemBinding.rootLayout.alpha = 0.5f
                        pipeline.background = ContextCompat.getDrawable(context, R.drawable.zb_vertical_dashed_line_with_divider)
                    }
                    // A profile image is loaded only for a non-blank URL; an exception from
                    // loading is caught, so the remaining rows are still built.
                    val imageURL = CompanyUtil.getProfileImageUrl(context, approverDetails.zuid)
                    if (!imageURL.isNullOrBlank()) {
                        try {
                            CoilUtil.loadImage(userImage) { path = imageURL }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    binding?.approvalHistory?.addView(listItemBinding.rootLayout)

                    // Checked after the row is added, so the rejected row itself keeps full
                    // opacity and every later row is dimmed.
                    if (!isRejected) {
                        isRejected = approverDetails.approval_status == "rejected"
                    }
                }
            }
        }
        // Runs even when approverListDetails is null; the sheet then shows only the header and the
        // layout's defaults.
        val dialog = BottomSheetDialog(context, getBottomSheetThemeRes(context))
        dialog.setOnShowListener(BottomSheetShowListener(dialog, context))
        // binding is set at the start of show(), so the header is filled and the content view is
        // set on every call.
        binding?.let {
            with(it) {
                header.titleText.text = context.getString(R.string.zb_approval_history)
                header.closeButton.setOnClickListener(DismissDialogClickListener(dialog))
                dialog.setContentView(rootLayout)
            }
        }
        dialog.show()
    }
}
