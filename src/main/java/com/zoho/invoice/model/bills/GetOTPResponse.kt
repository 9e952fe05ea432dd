package com.zoho.invoice.model.bills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of the request that makes the bank send a transfer's one-time password. */
class GetOTPResponse : Serializable {
    @SerializedName("data")
    var data: GetOTPData? = null
}
