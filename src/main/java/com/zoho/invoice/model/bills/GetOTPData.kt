package com.zoho.invoice.model.bills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The one-time password the bank sent to confirm a transfer: its id and the mobile number it went to. */
class GetOTPData : Serializable {
    @SerializedName("otp_id")
    var otp_id: String? = null

    @SerializedName("mobile_no")
    @get:JvmName("mobileNoValue")
    var mobile_no: String? = null

    /** The same number under the getter name PayViaICICIActivity calls. */
    fun getMobile_no(): String? = mobile_no
}
