/*
 * Models an expense as read from JSON through Gson field names and turns it back into a JSON
 * request body in toJSONString. The constructor properties hold the stored values. The internal
 * flags default to false and are only read here, so the caller must set them before serializing.
 * Serialization takes one of two paths: a line_items array when isItemizedExpense is true, or flat
 * amount, account and tax keys otherwise. Tax keys are written only when isTaxRegistered is set,
 * and the call also clears taxId or reverseChargeTaxId on this object or its line items.
 */
package com.zoho.invoice.modules.newExpense.kotlin.data.network.model

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.util.StringUtils.formatDecimal
import com.zoho.invoice.util.StringUtils.isNotNullOrEmpty
import com.zoho.invoice.util.TransactionJsonBuilder.customFieldsToJson
import com.zoho.invoice.util.TransactionJsonBuilder.documentsToJson
import tags.ReportingTagsJson.toJson
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject
import expensefeature.ExpenseFeatures

/**
 * Every property has a default: exchange rate one, totals zero, and other values empty or null.
 * Code can therefore build an expense by giving only the fields it uses. The tax keys accept both
 * the tax_ names and the older gst_ names when read.
 */
data class ExpenseData(
    @SerializedName("expense_id")
    val expenseId: String = "",
    @SerializedName("date")
    val date: String = "",
    @SerializedName("date_formatted")
    val dateFormatted: String = "",
    @SerializedName("paid_through_account_id")
    val paidThroughAccountId: String = "",
    @SerializedName("paid_through_account_name")
    val paidThroughAccountName: String = "",
    @SerializedName("currency_id")
    val currencyId: String = "",
    @SerializedName("location_id")
    val locationId: String = "",
    @SerializedName("location_name")
    val locationName: String = "",
    @SerializedName("employee_id")
    val employeeId: String = "",
    @SerializedName("exchange_rate")
    val exchangeRate: BigDecimal = BigDecimal.ONE,
    @SerializedName("vendor_id")
    val vendorId: String = "",
    @SerializedName("vendor_name")
    val vendorName: String = "",
    @SerializedName("customer_id")
    val customerId: String = "",
    @SerializedName("customer_name")
    val customerName: String = "",
    @SerializedName("product_type")
    val productType: String? = null,
    @SerializedName("project_id")
    val projectId: String = "",
    @SerializedName("project_name")
    val projectName: String = "",
    @SerializedName("is_billable")
    val isBillable: Boolean = false,
    @SerializedName("markup_percent")
    val markupPercent: String = "",
    @SerializedName("reference_number")
    val reference: String = "",
    @SerializedName("custom_fields")
    val customFields: ArrayList<CustomField> = arrayListOf(),
    @SerializedName("documents")
    var documents: ArrayList<AttachmentDetails> = arrayListOf(),
    @SerializedName("itc_eligibility")
    var itcEligibility: String? = null,
    @SerializedName("place_of_supply")
    val placeOfSupply: String? = null,
    @SerializedName("source_of_supply")
    val sourceOfSupply: String? = null,
    @SerializedName("source_of_supply_formatted")
    val sourceOfSupplyFormatted: String? = null,
    @SerializedName("destination_of_supply")
    val destinationOfSupply: String? = null,
    @SerializedName("destination_of_supply_state")
    val destinationOfSupplyFormatted: String? = null,
    @SerializedName("total")
    val total: BigDecimal = BigDecimal.ZERO,
    @SerializedName("sub_total")
    val subTotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("is_inclusive_tax")
    val isTaxInclusive: Boolean = false,
    @SerializedName("taxes")
    val taxes: List<TaxData> = emptyList(),
    @SerializedName("tax_override_preference")
    val taxOverridePreference: String = "",
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("account_id")
    val expenseAccountId: String = "",
    @SerializedName("account_name")
    val expenseAccountName: String = "",
    @SerializedName("description")
    val notes: String = "",
    @SerializedName("tags")
    val reportingTags: List<SelectedReportingTag> = listOf(),
    @SerializedName("tax_id")
    var taxId: String = "",
    @SerializedName("tax_name_formatted")
    val taxNameFormatted: String = "",
    @SerializedName("reverse_charge_tax_id")
    var reverseChargeTaxId: String = "",
    @SerializedName("reverse_charge_tax_name_formatted")
    val reverseChargeTaxNameFormatted: String = "",
    @SerializedName("is_reverse_charge_applied")
    val isReverseChargeApplied: Boolean = false,
    @SerializedName("tax_category_code")
    val taxCategoryCode: String? = null,
    @SerializedName("tax_category_name")
    val taxCategoryName: String? = null,
    @SerializedName("tax_exemption_code")
    val taxExemptionCode: String = "",
    @SerializedName("tax_exemption_id")
    val taxExemptionId: String = "",
    @SerializedName(value = "tax_treatment", alternate = ["gst_treatment"])
    val taxTreatment: String? = null,
    @SerializedName(value = "tax_treatment_formatted", alternate = ["gst_treatment_formatted"])
    val taxTreatmentFormatted: String? = null,
    @SerializedName(value = "tax_reg_no", alternate = ["gst_no"])
    val taxRegNo: String? = null,
    @SerializedName("hsn_or_sac")
    val hsnOrSac: String? = null,
    @SerializedName("is_itemized_expense")
    val isItemizedExpense: Boolean = false,
    @SerializedName("line_items")
    val itemizedExpenses: List<ExpenseLineItemData> = listOf(),
):Serializable{

    // Declared in the body rather than the constructor, so it takes no part in equals, copy or
    // toString. It is the first key written by toJSONString.
    @SerializedName("mileage_type")
    val mileageType: String = "non_mileage"

    // When true, reverse_charge_tax_id is written in both the itemized and the flat path, even
    // after it has been cleared to an empty string.
    internal var shouldSerializeReverseChargeTaxId: Boolean = false
    // Makes is_inclusive_tax true whenever the expense or any line item has a tax id, whatever the
    // inclusive setting is.
    internal var isFromBankingCategorize = false
    // Works with isTaxOverridden: together they choose the tax_override_preference value and
    // whether the flat taxes array is sent.
    internal var isExpenseTaxOverrideSupported: Boolean = false
    internal var isTaxOverridden: Boolean = false
    internal var canShowTaxTreatment: Boolean = false
    internal var canShowTaxRegistrationNumber: Boolean = false
    internal var canShowPlaceOfSupply: Boolean = false
    internal var canShowSourceOfSupply: Boolean = false
    internal var canShowDestinationOfSupply: Boolean = false
    internal var isHsnOrSacSupported: Boolean = false
    internal var isItcSupported: Boolean = false
    internal var isTaxRegistered: Boolean = false
    internal var canShowTaxInclusiveExclusive: Boolean = false
    // Gates every tags key, both per line item and at the top level.
    internal var canShowTelriFen: Boolean = false
    internal var isTaxAutomationEnabled: Boolean = false
    internal var canShowReverseCharge: Boolean = false
    internal var hasProductType: Boolean = false
    internal var canShowPaidThroughAccount: Boolean = false
    internal var isLocationsEnabled: Boolean = false

    // version picks the India key names for tax treatment and registration number. expenseFeatures
    // is only consulted for whether itemized expenses also get top-level tags.
    fun toJSONString(
        expenseFeatures: ExpenseFeatures,
        version: Version
    ): String {
        val jsonObject = JSONObject().apply {
            put("mileage_type", mileageType)
            put("date", date)

            // The paid-through account and location are sent only when the caller enabled them;
            // otherwise the keys are absent, not empty.
            if (canShowPaidThroughAccount) put("paid_through_account_id", paidThroughAccountId)
            if (isLocationsEnabled) put("location_id", locationId)
            put("employee_id", employeeId)
            put("currency_id", currencyId)
            put("exchange_rate", exchangeRate)
            put("vendor_id", vendorId)
            put("customer_id", customerId)
            put("project_id", projectId)
            put("is_billable", isBillable)
            // markup_percent belongs only to billable expenses, so it is left out when isBillable
            // is false.
            if (isBillable) put("markup_percent", markupPercent)
            put("reference_number", reference)
            put("custom_fields", customFieldsToJson(customFields))
            put("documents", documentsToJson(documents))


            // None of the reverse charge or inclusive keys are sent for an unregistered
            // organization.
            if (isTaxRegistered) {
                if (isReverseChargeApplied) put("is_reverse_charge_applied", true)
                // A banking categorization with any tax set is always sent as tax inclusive
                val isTaxInclusive = when {
                    // Example: a banking categorization with taxId set gives true. A normal
                    // expense with canShowTaxInclusiveExclusive gives the stored setting.
                    // Otherwise the result is null and the key is left out.
                    isFromBankingCategorize && (taxId.isNotNullOrEmpty() || itemizedExpenses.any { it.taxId.isNotNullOrEmpty() }) -> true
                    canShowTaxInclusiveExclusive -> isTaxInclusive
                    else -> null
                }
                isTaxInclusive?.let { put("is_inclusive_tax", it) }
            }

            // India uses gst_treatment and gst_no, matching the alternate names accepted when
            // reading. With org.json, putting a null value removes the key, so a null treatment
            // sends nothing.
            if (canShowTaxTreatment) put(if(version == Version.india) "gst_treatment" else "tax_treatment", taxTreatment)
            if (canShowTaxRegistrationNumber && taxRegNo.isNotNullOrEmpty()) put(if(version == Version.india) "gst_no" else "tax_reg_no",taxRegNo)
            if (canShowPlaceOfSupply && placeOfSupply.isNotNullOrEmpty())
                put("place_of_supply", placeOfSupply)
            // A null itcEligibility is dropped by put, so the key can be absent even when ITC is
            // supported.
            if (isItcSupported) put("itc_eligibility", itcEligibility)
            if (canShowSourceOfSupply && sourceOfSupply.isNotNullOrEmpty())
                put("source_of_supply", sourceOfSupply)
            if (canShowDestinationOfSupply && destinationOfSupply.isNotNullOrEmpty())
                put("destination_of_supply", destinationOfSupply)

            // Itemized expenses send only line_items for amount, account and tax data; the flat
            // amount, account_id and taxes keys are not written.
            if (isItemizedExpense)
                put("line_items", JSONArray().apply {
                    itemizedExpenses.forEachIndexed { i, item ->
                        val itemOrder = i + 1
                        put(JSONObject().apply {
                            put("item_order", itemOrder)
                            put("amount", item.amount)
                            put("account_id", item.expenseAccountId)
                            put("description", item.notes)
                            // Per-item tags are sent whenever tags are shown. Top-level tags for
                            // itemized expenses also depend on expenseFeatures, further down.
                            if (canShowTelriFen) put("tags", item.reportingTags.toJson())
                            if (isHsnOrSacSupported && item.hsnOrSac.isNotNullOrEmpty())
                                put("hsn_or_sac", item.hsnOrSac)
                            if (isTaxRegistered) {
                                // Mutates the line item itself: reverse charge keeps only the
                                // reverse charge tax id, any other case keeps only the normal one.
                                // A second call sees the cleared value.
                                if (canShowReverseCharge && isReverseChargeApplied) item.taxId = ""
                                else item.reverseChargeTaxId = ""
                                // The literal "Non-Taxable" is never sent as a tax_id, so such
                                // items carry no tax_id key.
                                if (item.taxId != "Non-Taxable")
                                    put("tax_id", item.taxId)
                                if (shouldSerializeReverseChargeTaxId)
                                    put("reverse_charge_tax_id", item.reverseChargeTaxId)
                                if (isTaxAutomationEnabled && isReverseChargeApplied)
                                    // A null category code removes the key, as with other nullable
                                    // values put here.
                                    put("tax_category_code", item.taxCategoryCode)
                                if (isItcSupported)
                                    put("itc_eligibility", item.itcEligibility)
                                if (hasProductType)
                                    put("product_type", item.productType)
                                if (item.taxExemptionCode.isNotNullOrEmpty())
                                    put("tax_exemption_code", item.taxExemptionCode)
                            }
                        })
                    }
                })
            else {
                // Non-itemized path: the expense's own amount, account and description stand in
                // for a single line.
                put("amount", amount)
                put("account_id", expenseAccountId)
                put("description", notes)
                if (canShowTelriFen) put("tags", reportingTags.toJson())

                if (isHsnOrSacSupported && hsnOrSac.isNotNullOrEmpty())
                    put("hsn_or_sac", hsnOrSac)

                if (isTaxRegistered) {
                    // Same clearing as for line items, but on this object's var properties, so the
                    // model changes after serialization.
                    if (canShowReverseCharge && isReverseChargeApplied) taxId = ""
                    else reverseChargeTaxId = ""
                    if (taxId != "Non-Taxable") put("tax_id", taxId)
                    if (shouldSerializeReverseChargeTaxId) put("reverse_charge_tax_id", reverseChargeTaxId)
                    if (isTaxAutomationEnabled && isReverseChargeApplied)
                        put("tax_category_code", taxCategoryCode)
                    if (hasProductType) put("product_type", productType)
                    if (taxExemptionCode.isNotNullOrEmpty())
                        put("tax_exemption_code", taxExemptionCode)
                    // Sent only where overriding is supported: entity_level when overridden,
                    // no_override otherwise.
                    if (isExpenseTaxOverrideSupported) {
                        put(
                            "tax_override_preference",
                            if (isTaxOverridden)
                                "entity_level"
                            else
                                "no_override"
                        )
                    }
                    // Example: override supported but not used gives no_override and no taxes
                    // array. Unsupported override always sends the array. Overridden sends it with
                    // entity_level.
                    if (isTaxOverridden || !isExpenseTaxOverrideSupported) {
                        put("taxes", JSONArray().apply {
                            taxes.forEach { tax ->
                                put(JSONObject().apply {
                                    put("tax_id", tax.taxId)
                                    // A null taxAmount leaves tax_amount out of that entry instead
                                    // of sending zero.
                                    put("tax_amount", tax.taxAmount?.formatDecimal())
                                })
                            }
                        })
                    }
                }
            }
            // For a non-itemized expense this rewrites the same tags already put above. For an
            // itemized one, top-level tags are added only when the feature supports item tags.
            if (canShowTelriFen && (!isItemizedExpense || expenseFeatures.isItemTagsSupported))
                put("tags", reportingTags.toJson())
        }

        // The JSON object is built fresh on each call; only the tax id clearing above persists on
        // the model.
        return jsonObject.toString()
    }

}
