package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.model

import java.io.Serializable

/** The server's answer to starting a tap-to-pay transaction (initiatetransaction). */
class StripeTransactionObject : Serializable {
    var data: StripeTransactionData? = null
}

/** The transaction the server started for a tap-to-pay collection: the payment intent the reader collects. */
class StripeTransactionData : Serializable {
    var transaction_id: String? = null
    var payment_intent_client_secret: String? = null
}
