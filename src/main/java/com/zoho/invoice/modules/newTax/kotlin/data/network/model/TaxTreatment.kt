package com.zoho.invoice.modules.newTax.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tax (VAT) treatment a transaction can have: its value and the name shown for it. */
data class TaxTreatment(
    @SerializedName("value")
    val value: String = "",
    @SerializedName("value_formatted")
    val valueFormatted: String? = null,
) : Serializable
