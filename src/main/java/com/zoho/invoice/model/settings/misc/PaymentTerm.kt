/*
 * Describes a payment term that Gson fills from the API and that pickers show by its label, with
 * the discount percentage and discount due days kept as strings.
 */
package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment term (days until due), with the early-payment discount it may give. */
class PaymentTerm : Serializable {
    @SerializedName("payment_terms_id")
    var payment_terms_id: String? = null

    @SerializedName("payment_terms")
    var payment_terms: String? = null

    @SerializedName("payment_terms_label")
    var payment_terms_label: String? = null

    @SerializedName("is_default")
    var is_default: Boolean = false

    @SerializedName("discount_percentage")
    var paymentTermsDiscountPercentage: String? = null

    @SerializedName("discount_due_days")
    var paymentTermsDiscountDueDays: String? = null

    /**
     * A term without a label shows as an empty entry rather than the text null.
     */
    override fun toString(): String = payment_terms_label ?: ""
}
