/*
 * Gson fills these classes from JSON by their SerializedName keys: the outer object holds one
 * connect_details block, whose four string fields each carry the connect link of one gateway.
 */
package com.zoho.invoice.modules.paymentgateways.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a gateway's connect request (32): the page that connects the gateway's account. */
class AccountListResponse : Serializable {
    @SerializedName("connect_details")
    var connectDetails: ConnectDetails? = null

    /**
     * A key missing from the JSON leaves its field null, so callers must check the link they read.
     */
    class ConnectDetails : Serializable {
        @SerializedName("stripe_connect_url")
        var stripeConnectUrl: String? = null

        @SerializedName("razorpay_connect_url")
        var razorpayConnectUrl: String? = null

        @SerializedName("square_connect_url")
        var squareConnectUrl: String? = null

        @SerializedName("gocardless_connect_url")
        var goCardlessConnectUrl: String? = null
    }
}
