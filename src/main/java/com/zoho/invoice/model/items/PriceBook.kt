package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A price list: a percentage mark-up or mark-down (is_increase) of the item rates, or per-item
 * rates, for sales or purchases in one currency.
 */
class PriceBook : Serializable {
    @SerializedName("pricebook_id")
    var pricebook_id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("pricebook_type")
    var pricebook_type: String? = null

    @SerializedName("pricing_scheme")
    var pricing_scheme: String? = null

    @SerializedName("sales_or_purchase_type")
    var sales_or_purchase_type: String? = null

    @SerializedName("currency_id")
    var currency_id: String? = null

    @SerializedName("currency_code")
    var currency_code: String? = null

    @SerializedName("percentage")
    var percentage: String? = null

    @SerializedName("is_increase")
    var is_increase: Boolean = false

    @SerializedName("status")
    var status: String? = null

    override fun toString(): String = name ?: ""
}
