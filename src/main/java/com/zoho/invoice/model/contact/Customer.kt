package com.zoho.invoice.model.contact

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A contact as handed to screens that create something for it (an expense, an invoice): its id,
 * name, type (customer or vendor) and tax identity.
 */
class Customer : Serializable {
    @SerializedName("contact_id")
    var id: String? = null

    @SerializedName("contact_name")
    var customerName: String? = null

    @SerializedName("contact_type")
    var type: String? = null

    @SerializedName("vat_treatment")
    var vatTreatment: String? = null

    @SerializedName("tax_reg_no")
    var taxRegisteredNumber: String? = null

    /** The id under the name the contact JSON gives it. */
    val contact_id: String?
        get() = id
}
