package com.zoho.invoice.model.settings.misc

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A currency of the organisation, as the API sends it and as the currencies table keeps it (cur_* columns). */
class Currency() : Serializable {
    @SerializedName("currency_id")
    var currency_id: String? = null

    @SerializedName("currency_code")
    var currency_code: String? = null

    @SerializedName("currency_name")
    var currency_name: String? = null

    @SerializedName("currency_name_formatted")
    var currency_name_formatted: String? = null

    @SerializedName("currency_symbol")
    var currency_symbol: String? = null

    @SerializedName("currency_format")
    var currency_format: String? = null

    @SerializedName("price_precision")
    var price_precision: Int = 2

    @SerializedName("is_base_currency")
    var is_base_currency: Boolean = false

    @SerializedName("exchange_rate")
    var exchange_rate: String? = null

    constructor(cursor: Cursor) : this() {
        fun col(name: String): String? = cursor.getColumnIndex(name).takeIf { it >= 0 }?.let { cursor.getString(it) }
        currency_id = col("cur_id")
        currency_code = col("cur_code")
        currency_name_formatted = col("cur_name")
        currency_symbol = col("cur_symbol")
        currency_format = col("cur_format")
        price_precision = col("cur_decimal_place")?.toIntOrNull() ?: 2
        is_base_currency = col("is_base_currency").let { it == "1" || it == "true" }
    }

    override fun toString(): String = currency_name_formatted ?: currency_code ?: ""
}
