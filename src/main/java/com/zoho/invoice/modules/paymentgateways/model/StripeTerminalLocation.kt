package com.zoho.invoice.modules.paymentgateways.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A Stripe terminal device registered for the organisation: its id and the terminal it reads with. */
class StripeTerminalLocation : Serializable {
    var device_id: String? = null

    @SerializedName("terminal_id")
    var terminalId: String? = null
}
