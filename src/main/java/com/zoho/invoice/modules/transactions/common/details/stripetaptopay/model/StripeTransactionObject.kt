package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.model

import java.io.Serializable

/** The server's answer to starting a tap-to-pay transaction (initiatetransaction); no field of it is read yet. */
class StripeTransactionObject : Serializable
