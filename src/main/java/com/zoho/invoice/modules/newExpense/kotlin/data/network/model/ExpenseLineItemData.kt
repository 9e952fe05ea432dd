/*
 * Holds one expense line item as Gson reads and writes it, mapping each JSON key to a property. It
 * can also be carried through Java serialization. Note that the "description" key fills notes.
 */
package com.zoho.invoice.modules.newExpense.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and absent JSON
 * keys keep these defaults. Only taxId and reverseChargeTaxId are var and can be changed in place;
 * the other fields change only through copy(). A nullable lineItemId marks an item with no server
 * id yet.
 */
data class ExpenseLineItemData(
    @SerializedName("line_item_id")
    val lineItemId: Long? = null,
    @SerializedName("account_id")
    val expenseAccountId: String = "",
    @SerializedName("account_name")
    val expenseAccountName: String = "",
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("tax_id")
    var taxId: String = "",
    @SerializedName("tax_name_formatted")
    val taxNameFormatted: String = "",
    @SerializedName("reverse_charge_tax_id")
    var reverseChargeTaxId: String = "",
    @SerializedName("reverse_charge_tax_name_formatted")
    val reverseChargeTaxNameFormatted: String = "",
    @SerializedName("tax_category_code")
    val taxCategoryCode: String = "",
    @SerializedName("tax_category_name")
    val taxCategoryName: String = "",
    @SerializedName("description")
    val notes: String = "",
    @SerializedName("tags")
    val reportingTags: List<SelectedReportingTag> = listOf(),
    @SerializedName("itc_eligibility")
    val itcEligibility: String? = null,
    @SerializedName("product_type")
    val productType: String? = null,
    @SerializedName("tax_exemption_code")
    val taxExemptionCode: String = "",
    @SerializedName("tax_exemption_id")
    val taxExemptionId: String = "",
    @SerializedName("hsn_or_sac")
    val hsnOrSac: String? = null) : Serializable
