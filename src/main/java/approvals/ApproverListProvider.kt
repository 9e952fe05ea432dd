package approvals

import com.zoho.invoice.model.common.ApproverDetails

/** A record that goes through approval, with the approvers it waits on and where each stands. */
interface ApproverListProvider {
    val approvers_list: ArrayList<ApproverDetails>?
}
