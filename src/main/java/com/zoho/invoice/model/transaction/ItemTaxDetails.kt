/*
 * Carries the tax engine's answer for a transaction's rows as Gson reads it: a list of per-row
 * results, each matched to a row by its item_order, plus the defaults to fall back on, the
 * shipping charge's tax and the tax authorities. Sales and purchase taxes are kept side by side,
 * both per row and in the defaults. Every field is a mutable property with an initializer, so the
 * class has a no-argument constructor and keys missing from the JSON keep those initial values.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.TaxInformation
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import java.io.Serializable

/**
 * The taxes the tax engine works out for a transaction's rows (by row order) from the addresses and
 * the contact: each row's tax, the defaults for rows it returns nothing for, the shipping charge's
 * tax and the tax authorities; isTaxFetchSuccess and taxFetchErrorMessages tell whether it could.
 */
class ItemTaxDetails : Serializable {
    /**
     * Null when the response has no item_taxes key, which is not the same as an empty list of
     * results.
     */
    @SerializedName("item_taxes")
    var item_taxes: ArrayList<ItemTax>? = null

    /**
     * Starts true, so an answer that omits the key counts as a success; only an explicit false
     * marks a failed fetch, with the reason in taxFetchErrorMessages.
     */
    @SerializedName("is_tax_fetch_success")
    var isTaxFetchSuccess: Boolean = true

    @SerializedName("tax_fetch_error_messages")
    var taxFetchErrorMessages: String? = null

    @SerializedName("shipping_charge_tax_id")
    var shippingChargeTaxId: String? = null

    @SerializedName("shipping_charge_tax_name")
    var shippingChargeTaxName: String? = null

    @SerializedName("shipping_charge_tax_exemption_code")
    var shippingChargeTaxExemptionCode: String? = null

    @SerializedName("tax_authorities")
    var tax_authorities: ArrayList<TaxAuthority>? = null

    @SerializedName("default_tax_id")
    var default_tax_id: String? = null

    @SerializedName("default_tax_name")
    var default_tax_name: String? = null

    @SerializedName("default_tax_type")
    var default_tax_type: String? = null

    /**
     * Nullable, so a missing percentage stays null rather than reading as a zero rate.
     */
    @SerializedName("default_tax_percentage")
    var default_tax_percentage: Double? = null

    @SerializedName("default_tax_exemption_id")
    var default_tax_exemption_id: String? = null

    @SerializedName("default_tax_exemption_code")
    var default_tax_exemption_code: String? = null

    @SerializedName("default_purchase_tax_id")
    var default_purchase_tax_id: String? = null

    @SerializedName("default_purchase_tax_name")
    var default_purchase_tax_name: String? = null

    @SerializedName("default_purchase_tax_percentage")
    var default_purchase_tax_percentage: Double? = null

    @SerializedName("default_purchase_tax_exemption_id")
    var default_purchase_tax_exemption_id: String? = null

    @SerializedName("default_purchase_tax_exemption_code")
    var default_purchase_tax_exemption_code: String? = null

    /** The tax worked out for one row, matched to the row by its order. */
    class ItemTax : Serializable {
        @SerializedName("item_id")
        var item_id: String? = null

        /**
         * Defaults to 0 when item_order is absent, so a missing order cannot be told apart from an
         * explicit 0.
         */
        @SerializedName("item_order")
        var order: Int = 0

        @SerializedName("tax_id")
        var tax_id: String? = null

        @SerializedName("purchase_tax_id")
        var purchase_tax_id: String? = null

        @SerializedName("tax_name")
        var tax_name: String? = null

        @SerializedName("purchase_tax_name")
        var purchase_tax_name: String? = null

        @SerializedName("purchase_tax_percentage")
        var purchase_tax_percentage: Double? = null

        @SerializedName("purchase_tax_type")
        var purchase_tax_type: String? = null

        @SerializedName("is_reverse_charge_applicable")
        var isReverseChargeApplicable: Boolean = false

        @SerializedName("tax_type")
        var tax_type: String? = null

        @SerializedName("tax_percentage")
        var tax_percentage: Double? = null

        @SerializedName("tax_exemption_id")
        var tax_exemption_id: String? = null

        @SerializedName("tax_exemption_code")
        var tax_exemption_code: String? = null

        @SerializedName("tax_exemption_certificate_number")
        var taxExemptionCertificateNo: String? = null

        /**
         * The same keys as the outer class's default purchase exemption fields, read here for each
         * row.
         */
        @SerializedName("default_purchase_tax_exemption_id")
        var default_purchase_tax_exemption_id: String? = null

        @SerializedName("default_purchase_tax_exemption_code")
        var default_purchase_tax_exemption_code: String? = null

        @SerializedName("tax_information")
        var taxInformation: TaxInformation? = null
    }
}
