package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The address verification a new card goes through: the gateway that verifies it.
 */
class AVSObject : Serializable {
    @SerializedName("gateway")
    var gateway: String? = null
}
