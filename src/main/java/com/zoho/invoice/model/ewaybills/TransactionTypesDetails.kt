package com.zoho.invoice.model.ewaybills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A transaction type an e-way bill may be made for, with its shown name. */
class TransactionTypesDetails : Serializable {
    @SerializedName("transaction_type")
    var transactionType: String? = null

    @SerializedName("transaction_type_formatted")
    var transactionTypeFormatted: String? = null
}
