package com.zoho.invoice.model.organization

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tax settings of a location (branch): its state and country, whether it is in the GST
 * composition scheme, reverse charge on sales, and when VAT started there.
 */
class BranchTaxSettings() : Serializable {
    @SerializedName("tax_settings_id")
    var tax_settings_id: String? = null

    @SerializedName("branch_id")
    var branch_id: String? = null

    @SerializedName("state_code")
    var state_code: String? = null

    @SerializedName("country_code")
    var country_code: String? = null

    @SerializedName("is_registered_for_composite_scheme")
    var is_registered_for_composite_scheme: Boolean = false

    @SerializedName("is_sales_reverse_charge_enabled")
    var is_sales_reverse_charge_enabled: Boolean = false

    @SerializedName("vat_implemented_date")
    var vat_implemented_date: String? = null

    /** Reads a row of the branch_tax_settings table. */
    constructor(cursor: Cursor) : this() {
        fun col(name: String): String? = cursor.getColumnIndex(name).takeIf { it >= 0 }?.let { cursor.getString(it) }
        fun flag(name: String): Boolean = col(name).let { it == "1" || it == "true" }
        tax_settings_id = col("tax_settings_id")
        branch_id = col("branch_id")
        state_code = col("state_code")
        country_code = col("country_code")
        is_registered_for_composite_scheme = flag("is_registered_for_composite_scheme")
        is_sales_reverse_charge_enabled = flag("is_sales_reverse_charge_enabled")
        vat_implemented_date = col("vat_implemented_date")
    }
}
