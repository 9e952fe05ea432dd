package com.zoho.invoice.modules.newTax.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tax group with the taxes it is made of, as the tax and expense repositories list and cache them. */
data class TaxGroupDetailData(
    @SerializedName("tax_group_id")
    val taxGroupId: String = "",
    @SerializedName("tax_group_name")
    val taxGroupName: String? = null,
    @SerializedName("tax_group_percentage")
    val taxGroupPercentage: Double? = null,
    @SerializedName("taxes")
    val taxes: List<TaxData> = emptyList()
) : Serializable
