package com.zoho.invoice.model.transaction

import java.io.Serializable

/**
 * The response of saving or fetching one transaction. The record comes under its module's key
 * (invoice, estimate ...); the module's parser puts it here.
 */
class TransactionObj : Serializable {
    var transaction: Details? = null
}
