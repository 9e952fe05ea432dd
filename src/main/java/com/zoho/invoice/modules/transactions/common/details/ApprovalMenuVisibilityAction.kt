/*
 * Reveals approval menu items for a DetailsFragment, and only when canApprove is true. It never
 * hides an item. When the details carry an approvers list, it keeps the entries whose
 * approver_user_id equals the stored "user_id" preference. It shows approve and reject only when
 * the first of those entries is the next approver, and it makes final_approve visible only for the
 * "Admin" role. Without a list, approve and reject are always shown.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.Menu
import com.zoho.invoice.model.common.ApproverDetails
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class ApprovalMenuVisibilityAction(val canApprove:Boolean,val details: Details?,val menu:Menu?,val fragment: DetailsFragment):()->Unit{
    override fun invoke() {
        if(canApprove){
            if(StringUtils.isNotEmpty(details?.approvers_list)){
                val currentUserApprovalDetail = details?.approvers_list?.let { approverDetails -> ArrayList<ApproverDetails>().apply { approverDetails.forEach { if(it.approver_user_id == fragment.mPresenter.mSharedPreference.getString("user_id", "")){
                    this.add(it)
                } } } }
                if(StringUtils.isNotEmpty(currentUserApprovalDetail) && currentUserApprovalDetail != null) {
                    // Only the first match counts, so a user listed twice whose second entry is
                    // next approver gets no buttons.
                    val approvalDetail = currentUserApprovalDetail[0]
                    if(approvalDetail != null && approvalDetail.is_next_approver) {
                        menu?.findItem(R.id.approve)?.isVisible = true
                        menu?.findItem(R.id.reject)?.isVisible = true
                    }
                }
                // This runs whether or not the user matched an approver, so an Admin sees
                // final_approve even when absent from the list.
                menu?.findItem(R.id.final_approve)?.isVisible = fragment.mPresenter.mSharedPreference.getString("user_role", "") as String == "Admin"
            } else {
                menu?.findItem(R.id.approve)?.isVisible = true
                menu?.findItem(R.id.reject)?.isVisible = true
            }
        }
    }
}
