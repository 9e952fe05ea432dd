package com.zoho.invoice.modules.paymentgateways.model

import java.io.Serializable

/** The answer to the Stripe terminal locations request (685): the organisation's devices. */
class StripTerminalLocationResponse : Serializable {
    var devices: ArrayList<StripeTerminalLocation>? = null
}
