package com.zoho.invoice.model.email

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user's address and remarks, saved with the user's other details. */
data class UserAdditionalDetails(
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("remarks")
    var remarks: String? = null,
) : Serializable
