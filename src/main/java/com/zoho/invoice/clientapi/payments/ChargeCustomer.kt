package com.zoho.invoice.clientapi.payments

import com.zoho.invoice.clientapi.invoices.Gateway
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

/**
 * A card being stored for a customer, or charged: the gateway, the card (a gateway's payment method
 * token, or the card fields under the names they were encrypted as) and, for a charge, the amount
 * and the invoices it pays.
 */
class ChargeCustomer : Serializable {
    var gateway: String? = null
    var paymentGateways: ArrayList<Gateway>? = null
    var pmToken: String? = null
    /** Card fields by their identifier (cardNumber, expireMonth, expireYear). */
    val cardFields = LinkedHashMap<String, String>()
    var amount: String? = null
    var invoiceIds: ArrayList<String>? = null

    /** The payment method Stripe made for the card. */
    fun setCardToken(token: String?) {
        pmToken = token
    }

    /**
     * The request body: the card (the token when there is one, else the card fields), and for a
     * payment (isPayment) the amount and the invoices; fromEmail marks a payment asked for by mail.
     */
    fun constructJson(isPayment: Boolean, fromEmail: Boolean?): String {
        val json = JSONObject()
        json.put("payment_gateway", gateway)
        if (!pmToken.isNullOrEmpty()) {
            json.put("payment_method_id", pmToken)
        } else {
            json.put("card_number", cardFields["cardNumber"])
            json.put("expiry_month", cardFields["expireMonth"])
            json.put("expiry_year", cardFields["expireYear"])
        }
        if (isPayment) {
            json.put("amount", amount)
            invoiceIds?.let { json.put("invoice_ids", JSONArray(it)) }
            json.put("is_from_email", fromEmail == true)
        }
        return json.toString()
    }
}
