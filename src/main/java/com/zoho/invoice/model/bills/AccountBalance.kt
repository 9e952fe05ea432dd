package com.zoho.invoice.model.bills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of a bank account balance request. */
class AccountBalance : Serializable {
    @SerializedName("data")
    var data: Balance? = null

    class Balance : Serializable {
        @SerializedName("balance_formatted")
        var balanceFormatted: String? = null
    }
}
