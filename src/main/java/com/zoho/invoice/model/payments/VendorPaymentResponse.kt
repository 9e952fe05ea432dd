package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of a vendor fund transfer: the payment recorded for it. */
class VendorPaymentResponse : Serializable {
    @SerializedName("vendorpayment")
    var vendorpayment: VendorPayment? = null

    class VendorPayment : Serializable {
        @SerializedName("payment_id")
        var payment_id: String? = null
    }
}
