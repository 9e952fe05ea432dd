package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A bill a vendor credit is applied to; vendor_credit_bill_id is the link that removing the credit deletes. */
class CreditedBill : Serializable {
    @SerializedName("bill_id")
    var bill_id: String? = null

    @SerializedName("vendor_credit_bill_id")
    var vendor_credit_bill_id: String? = null
}

/** A vendor credit applied to a bill, with the link that removing it deletes. */
class AppliedVendorCredit : Serializable {
    @SerializedName("vendor_credit_id")
    var vendor_credit_id: String? = null

    @SerializedName("vendor_credit_bill_id")
    var vendor_credit_bill_id: String? = null
}
