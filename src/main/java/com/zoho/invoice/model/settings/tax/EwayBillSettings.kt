package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The e-way bill settings: whether e-way bills are on, and the e-way bill portal account once it is active. */
class EwayBillSettings : Serializable {
    @SerializedName("is_ewaybill_enabled")
    var isEwayBillEnabled: Boolean = false

    @SerializedName("is_active")
    var isActive: Boolean = false

    @SerializedName("ewaybill_user_name")
    var ewayBillUserName: String? = null

    /** The portal password as the register sheet encrypted it, sent with the user name. */
    var password: String? = null

    @SerializedName("tax_reg_no")
    var taxRegNumber: String? = null
}
