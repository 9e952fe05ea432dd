package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

/** A merchant (e-commerce operator) that a sale is made through, with its GST number. */
class Merchant : Serializable {
    @SerializedName("merchant_id")
    var merchant_id: String? = null

    @SerializedName("merchant_name")
    var merchant_name: String? = null

    @SerializedName("gst_no")
    var gst_no: String? = null

    /** The body that creates the merchant. */
    fun constructJsonString(): String = JSONObject().apply {
        put("merchant_name", merchant_name)
        put("gst_no", gst_no)
    }.toString()

    override fun toString(): String = merchant_name ?: ""
}
