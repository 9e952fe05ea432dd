package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.clientapi.invoices.CreditCard
import com.zoho.invoice.clientapi.invoices.Gateway
import java.io.Serializable

/**
 * What adding a card needs: the address verification, the gateways a card can be stored with and
 * Stripe's publishable key for its card widget.
 */
class CreditCardObject : Serializable {
    @SerializedName("avs")
    var avs: AVSObject? = null

    @SerializedName("payment_gateways")
    var paymentGateways: ArrayList<Gateway>? = null

    @SerializedName("stripe_publishable_key")
    var stripeEncryptionKey: String? = null

    /** The customer's stored cards. */
    @SerializedName("cards")
    var cards: ArrayList<CreditCard>? = null

    /** The amount the charge screen takes from the card; not part of the answer. */
    var amount: String? = null
}
