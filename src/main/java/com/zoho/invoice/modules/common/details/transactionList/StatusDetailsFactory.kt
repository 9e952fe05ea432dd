package com.zoho.invoice.modules.common.details.transactionList

import com.zoho.invoice.model.common.StatusDetails

/** Builds the status entries that transaction lists are filtered by. */
object StatusDetailsFactory {

    /** A status with the given code and no display name yet. */
    @JvmStatic
    fun createStatusDetails(statusCode: String): StatusDetails =
        StatusDetails().apply { status_code = statusCode }
}
