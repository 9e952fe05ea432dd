package com.zoho.invoice.model.list.ewaybill

import java.io.Serializable

/**
 * The e-way bill list filter the user chose: a preset period key (or custom from/to dates), the
 * transaction type key and the status key.
 */
class EWayBillFilterDetails(
    var transactionPeriodValue: String?,
    var transactionTypeValue: String?,
    var transactionStatusValue: String?,
    var fromDate: String?,
    var toDate: String?,
) : Serializable
