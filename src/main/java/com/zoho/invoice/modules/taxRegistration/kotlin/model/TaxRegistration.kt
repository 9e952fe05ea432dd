package com.zoho.invoice.modules.taxRegistration.kotlin.model

import com.google.gson.annotations.SerializedName

/** One tax registration of the organization, as the settings/taxregistrations list sends it. */
data class TaxRegistration(
    @SerializedName("tax_registration_id") val taxRegistrationId: String? = null,
    @SerializedName("jurisdiction") val jurisdiction: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("type_formatted") val typeFormatted: String? = null,
    @SerializedName("tax_reg_no") val taxRegNo: String? = null,
    @SerializedName("tax_reg_label") val taxRegLabel: String? = null,
    @SerializedName("tax_registered_date") val taxRegisteredDate: String? = null,
    @SerializedName("tax_registered_date_formatted") val taxRegisteredDateFormatted: String? = null,
    @SerializedName("is_tax_registered") val isTaxRegistered: Boolean? = null,
    @SerializedName("tax_deregistered_date") val taxDeregisteredDate: String? = null,
    @SerializedName("tax_deregistered_date_formatted") val taxDeregisteredDateFormatted: String? = null,
    @SerializedName("tax_reg_status") val taxRegStatus: String? = null,
)
