package com.zoho.invoice.model.transaction.common

import com.zoho.invoice.model.common.ApproverDetails

/** A record that goes through approval: who submitted it, when, and its approvers. */
interface ApproverListDetails {
    var submitted_by: String?

    var submitted_date_formatted: String?

    var approvers_list: ArrayList<ApproverDetails>?
}
