package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.model

import java.io.Serializable

/** The server's answer to a tap-to-pay transaction status request (transactionstatus); no field of it is read yet. */
class StripeTransactionStatusResponse : Serializable
