package com.zoho.invoice.modules.common.details.transactionList

import android.content.Context
import com.zoho.invoice.model.common.StatusDetails

object TransactionStatusHelper {

    /** Labels [status] with the string [nameRes] and returns a new, unlabelled status for [nextStatusCode]. */
    @JvmStatic
    fun setDisplayNameAndCreateNext(nameRes: Int, context: Context, status: StatusDetails, nextStatusCode: String): StatusDetails {
        status.display_name = context.getString(nameRes)
        return StatusDetailsFactory.createStatusDetails(nextStatusCode)
    }
}
