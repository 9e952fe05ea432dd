package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A delivery method (courier, pick-up ...) that shipments can use. */
class DeliveryMethod : Serializable {
    @SerializedName("delivery_method_id")
    var delivery_method_id: String? = null

    @SerializedName("delivery_method")
    var delivery_method: String? = null

    override fun toString(): String = delivery_method ?: ""
}
