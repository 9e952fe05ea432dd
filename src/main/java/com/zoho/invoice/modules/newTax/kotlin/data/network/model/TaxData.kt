package com.zoho.invoice.modules.newTax.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * A tax as the expense and tax-override screens list it, with the amount it comes to on the
 * record being edited. [source] tells apart the entries a screen adds itself (e.g.
 * "additionalTaxes", the non-taxable choice) from the organisation's taxes.
 */
data class TaxData(
    @SerializedName("tax_id")
    val taxId: String = "",
    @SerializedName("tax_name")
    val taxName: String? = null,
    @SerializedName("tax_name_formatted")
    val taxNameFormatted: String? = null,
    @SerializedName("tax_type")
    val taxType: String? = null,
    @SerializedName("tax_percentage")
    val taxPercentage: Double? = null,
    @SerializedName("tax_amount")
    val taxAmount: BigDecimal? = null,
    val source: String? = null,
    @SerializedName("is_deleted")
    val isDeleted: Boolean = false
) : Serializable
