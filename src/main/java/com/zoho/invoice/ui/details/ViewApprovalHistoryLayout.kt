package com.zoho.invoice.ui.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zoho.invoice.model.common.ApproverDetails
import com.zoho.zsm.R

/**
 * The approval history row of a details screen: its title and one line per approver with the
 * approval status. It is hidden while there are no approvers; tapping it (the screens set the
 * listener) opens the full history.
 */
class ViewApprovalHistoryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        visibility = View.GONE
    }

    fun setApprovers(approvers: ArrayList<ApproverDetails>) {
        removeAllViews()
        visibility = if (approvers.isEmpty()) View.GONE else View.VISIBLE
        if (approvers.isEmpty()) return
        addView(TextView(context).apply { text = context.getString(R.string.zb_approval_history) })
        approvers.forEach { approver ->
            addView(TextView(context).apply {
                text = listOfNotNull(approver.approver_name ?: approver.email, approver.approval_status_formatted)
                    .joinToString(" - ")
            })
        }
    }
}
