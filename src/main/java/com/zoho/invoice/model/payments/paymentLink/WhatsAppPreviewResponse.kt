package com.zoho.invoice.model.payments.paymentLink

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The WhatsApp message the server composes for a payment link or transaction share, shown before it is sent. */
class WhatsAppPreviewResponse : Serializable {
    @SerializedName("data")
    var data: WhatsAppPreview? = null

    class WhatsAppPreview : Serializable {
        @SerializedName("message_body")
        var message_body: String? = null
    }
}
