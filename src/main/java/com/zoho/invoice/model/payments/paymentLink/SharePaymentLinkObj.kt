package com.zoho.invoice.model.payments.paymentLink

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of making a payment link shareable: the link to share. */
class SharePaymentLinkObj : Serializable {
    @SerializedName("data")
    var data: ShareLinkData? = null

    class ShareLinkData : Serializable {
        @SerializedName("share_link")
        var shareLink: String? = null
    }
}
