package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of creating a merchant: the merchant as saved. */
class MerchantObj : Serializable {
    @SerializedName("merchant")
    var merchant: Merchant? = null
}
