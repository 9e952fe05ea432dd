/*
 * Holds one inventory item as Gson reads it from the server, and turns it back into request
 * payloads. constructItemJson copies fields into a JSONObject, choosing keys from its many flag
 * parameters and the region Version. It returns the JSON string together with the local paths of
 * any attachments to upload. constructReorderJson builds a body that reorders the item's
 * documents. locationList and the opening-stock code both read LocationKeyHelper.locationEnabled,
 * a shared flag that is filled in from preferences the first time either needs it. Call
 * constructAttributesData before constructItemJson, because the builder reads the attributes list
 * and not the flat attribute fields.
 */
package com.zoho.invoice.model.items

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails
import com.zoho.invoice.model.items.inventoryTracking.StorageDetails
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import modules.product.model.PriceBracket
import com.zoho.invoice.model.transaction.EInvoiceDetails
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.TransactionJsonBuilder
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import com.zoho.zsm.R
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import util.FeatureAccess

@StabilityInferred(parameters = 0)
open class ItemDetails : Serializable {
    /**
     * Gson fills this field from either "item_id" or "composite_item_id", so plain and composite
     * items are read into the same field.
     */
    @SerializedName("item_id", alternate = arrayOf("composite_item_id"))
    var item_id: String? = null
    @SerializedName("item_type")
    var item_type: String? = null
    @SerializedName("item_type_formatted")
    var item_type_formatted: String? = null
    @SerializedName("product_type")
    var product_type: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("rate")
    var rate: Double? = null
    @SerializedName("rate_formatted")
    var rate_formatted: String? = null
    @SerializedName("purchase_rate")
    var purchase_rate: Double? = null
    @SerializedName("purchase_rate_formatted")
    var purchase_rate_formatted: String? = null
    @SerializedName("account_name")
    var account_name: String? = null
    @SerializedName("tax_id")
    var tax_id: String? = null
    @SerializedName("tax_type")
    var tax_type: String? = null
    @SerializedName("tax_percentage")
    var tax_percentage: Double? = null
    @SerializedName("tax_exemption_id")
    var tax_exemption_id: String? = null
    @SerializedName("stock_on_hand_formatted")
    var stock_on_hand_formatted: String? = null
    @SerializedName("status")
    var status: String? = null
    @SerializedName("composite_service_items")
    var composite_service_items: ArrayList<LineItem>? = null
    @SerializedName("composite_component_items")
    var composite_component_items: ArrayList<LineItem>? = null
    @SerializedName("stock_on_hand")
    var stock_on_hand: String? = null
    @SerializedName("image_document_id")
    var image_document_id: String? = null
    @SerializedName("unit")
    var unit: String? = null
    @SerializedName("ean")
    var ean: String? = null
    @SerializedName("ean_formatted")
    var ean_formatted: String? = null
    @SerializedName("upc")
    var upc: String? = null
    @SerializedName("upc_formatted")
    var upc_formatted: String? = null
    @SerializedName("sku")
    var sku: String? = null
    @SerializedName("documents")
    var documents: ArrayList<AttachmentDetails>? = null
    @SerializedName("account_id")
    var account_id: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("locations")
    var locations: ArrayList<LocationDetails>? = null
    @SerializedName("warehouses")
    var warehouses: ArrayList<Warehouse>? = null
    @SerializedName("available_stock")
    var available_stock: String? = null
    @SerializedName("available_stock_formatted")
    var available_stock_formatted: String? = null
    @SerializedName("actual_available_stock_formatted")
    var actual_available_stock_formatted: String? = null
    @SerializedName("actual_available_for_sale_stock_formatted")
    var actual_available_for_sale_stock_formatted: String? = null
    @SerializedName("actual_committed_stock_formatted")
    var actual_committed_stock_formatted: String? = null
    @SerializedName("committed_stock_formatted")
    var committed_stock_formatted: String? = null
    @SerializedName("available_for_sale_stock_formatted")
    var available_for_sale_stock_formatted: String? = null
    @SerializedName("purchase_account_id")
    var purchase_account_id: String? = null
    @SerializedName("purchase_account_name")
    var purchase_account_name: String? = null
    @SerializedName("purchase_description")
    var purchase_description: String? = null
    /**
     * Defaults to false, so an item whose response lacks "is_taxable" reads as not taxable in
     * getBelreRaText and is sent back as false.
     */
    @SerializedName("is_taxable")
    var is_taxable: Boolean = false
    @SerializedName("category_id")
    var category_id: String? = null
    @SerializedName("category_name")
    var category_name: String? = null
    @SerializedName("group_name")
    var group_name: String? = null
    @SerializedName("unit_id")
    var unit_id: String? = null
    @SerializedName("unit_group_id")
    var unit_group_id: String? = null
    @SerializedName("unit_conversion_id")
    var unit_conversion_id: String? = null
    @SerializedName("tax_exemption_code")
    var tax_exemption_code: String? = null
    /**
     * Accepts both the "default_" key and the shorter purchase key on read; only the first name
     * would be used if Gson wrote this object back out.
     */
    @SerializedName(value = "default_purchase_tax_exemption_code", alternate = ["purchase_tax_exemption_code"])
    var default_purchase_tax_exemption_code: String? = null
    @SerializedName(value = "default_purchase_tax_exemption_id", alternate = ["purchase_tax_exemption_id"])
    var default_purchase_tax_exemption_id: String? = null
    @SerializedName("default_sales_unit_conversion_id")
    var default_sales_unit_conversion_id: String? = null
    @SerializedName("default_purchase_unit_conversion_id")
    var default_purchase_unit_conversion_id: String? = null
    @SerializedName("reorder_level")
    var reorder_level: String? = null
    @SerializedName("tax_name")
    var tax_name: String? = null
    @SerializedName("intermediate_account_id")
    var intermediate_account_id: String? = null
    @SerializedName("intermediate_account_name")
    var intermediate_account_name: String? = null
    @SerializedName("inventory_account_id")
    var inventory_account_id: String? = null
    @SerializedName("inventory_account_name")
    var inventory_account_name: String? = null
    @SerializedName("purchase_tax_id")
    var purchase_tax_id: String? = null
    @SerializedName("purchase_tax_name")
    var purchase_tax_name: String? = null
    @SerializedName("purchase_tax_percentage")
    var purchase_tax_percentage: Double? = null
    @SerializedName("purchase_tax_type")
    var purchase_tax_type: String? = null
    @SerializedName("vendor_id")
    var vendor_id: String? = null
    @SerializedName("vendor_name")
    var vendor_name: String? = null
    @SerializedName("warehouse_id")
    var warehouse_id: String? = null
    @SerializedName("is_returnable")
    var is_returnable: Boolean = false
    @SerializedName("is_receivable")
    var is_receivable: Boolean = false
    @SerializedName("part_number")
    var part_number: String? = null
    @SerializedName("manufacturer")
    var manufacturer: String? = null
    @SerializedName("brand")
    var brand: String? = null
    @SerializedName("tax_exemption_certificate_no")
    var taxExemptionCertificateNo: String? = null
    @SerializedName("tags")
    var tags: ArrayList<SelectedReportingTag>? = null
    @SerializedName("taxability_type")
    var taxabilityType: String? = null
    @SerializedName("item_tax_preferences")
    var item_tax_preferences: ArrayList<Tax>? = null
    @SerializedName("hsn_or_sac")
    var hsn_or_sac: String? = null
    @SerializedName("sat_item_key_code")
    var sat_item_key_code: String? = null
    /**
     * The JSON key has no underscore between "unit" and "key", and constructItemJson writes it
     * back under that same "unitkey_code" key.
     */
    @SerializedName("unitkey_code")
    var unit_key_code: String? = null
    @SerializedName("initial_stock")
    var initial_stock: String? = null
    @SerializedName("initial_stock_formatted")
    var initial_stock_formatted: String? = null
    @SerializedName("initial_stock_rate")
    var initial_stock_rate: String? = null
    @SerializedName("purchase_tax_rule_id")
    var purchase_tax_rule_id: String? = null
    @SerializedName("purchase_tax_rule_name")
    var purchase_tax_rule_name: String? = null
    @SerializedName("sales_tax_rule_id")
    var sales_tax_rule_id: String? = null
    @SerializedName("sales_tax_rule_name")
    var sales_tax_rule_name: String? = null
    @SerializedName("product_tax_category")
    var productTaxCategory: ProductCategory? = null
    @SerializedName("source_formatted")
    var source_formatted: String? = null
    @SerializedName("custom_fields")
    var custom_fields: ArrayList<CustomField>? = null
    @SerializedName("asset_value")
    var asset_value: String? = null
    @SerializedName("asset_value_formatted")
    var asset_value_formatted: String? = null
    @SerializedName("tax_information")
    var taxInformation: TaxInformation? = null
    /**
     * Maps a value-node key to a code string; getItemCodeValue and setItemCodeValue read and write
     * it, and setItemCodeValue sets it to null when it becomes empty.
     */
    @SerializedName("item_code")
    var itemCode: HashMap<String, String>? = null
    @SerializedName(value = "alias_name")
    var aliasName: String? = null
    @SerializedName("inventory_valuation_method")
    var inventory_valuation_method: String? = null
    @SerializedName("inventory_valuation_method_formatted")
    var inventory_valuation_method_formatted: String? = null
    @SerializedName("allocation_mode")
    var allocation_mode: String? = null
    @SerializedName("is_reverse_charge_applicable")
    var isReverseChargeApplicable: Boolean = false
    @SerializedName("serial_numbers")
    var serial_numbers: ArrayList<String>? = null
    @SerializedName("batches")
    var batches: ArrayList<BatchDetails>? = null
    @SerializedName("storages")
    var storages: ArrayList<StorageDetails>? = null
    @SerializedName("track_serial_number")
    var track_serial_number: Boolean = false
    @SerializedName("track_batch_number")
    var track_batch_number: Boolean = false
    @SerializedName("track_inventory")
    var track_inventory: Boolean = false
    @SerializedName("is_storage_location_enabled")
    var is_storage_location_enabled: Boolean = false
    @SerializedName("origin_country_code")
    var origin_country_code: String? = null
    @SerializedName("item_classification_code")
    var item_classification_code: String? = null
    @SerializedName("package_unit_code")
    var package_unit_code: String? = null
    @SerializedName("kit_quantity")
    var kit_quantity: String? = null
    @SerializedName("service_start_date")
    var service_start_date: String? = null
    @SerializedName("service_end_date")
    var service_end_date: String? = null
    @SerializedName("service_start_date_formatted")
    var service_start_date_formatted: String? = null
    @SerializedName("service_end_date_formatted")
    var service_end_date_formatted: String? = null
    @SerializedName("einvoice_details")
    var einvoice_details: EInvoiceDetails? = null
    @SerializedName("order")
    var order: Int = 0
    @SerializedName("avatax_tax_code")
    var avatax_tax_code: String? = null
    @SerializedName("can_be_sold")
    var can_be_sold: Boolean = false
    @SerializedName("can_be_purchased")
    var can_be_purchased: Boolean = false
    @SerializedName("comments")
    var comments: ArrayList<CommentDetails>? = null
    @SerializedName("mapped_items")
    var mapped_items: ArrayList<LineItem>? = null
    @SerializedName("package_details")
    var package_details: ItemPackageDetails? = null
    @SerializedName("tax_treatment_code")
    var tax_treatment_code: String? = null
    @SerializedName("tax_treatment_code_formatted")
    var tax_treatment_code_formatted: String? = null
    @SerializedName("revenue_recognition_rule_id")
    var revenue_recognition_rule_id: String? = null
    @SerializedName("revenue_recognition_rule_name")
    var revenue_recognition_rule_name: String? = null
    @SerializedName("is_combo_product")
    var is_combo_product: Boolean = false
    @SerializedName("is_boxing_exist")
    var is_boxing_exist: Boolean = false
    @SerializedName("combo_type")
    var combo_type: String? = null
    @SerializedName("combo_type_formatted")
    var combo_type_formatted: String? = null
    @SerializedName("isbn")
    var isbn: String? = null
    @SerializedName("label_rate")
    var label_rate: String? = null
    @SerializedName("label_rate_formatted")
    var label_rate_formatted: String? = null
    @SerializedName("is_tax_calculation_on_label_price")
    var isTaxCalculationOnLabelPrice: Boolean = false
    @SerializedName("pricing_scheme")
    var pricing_scheme: String = ""
    @SerializedName("price_brackets")
    var price_brackets: ArrayList<PriceBracket>? = null
    @SerializedName("pricebook_rate")
    var pricebook_rate: String? = null
    @SerializedName("pricebook_discount")
    var pricebook_discount: String? = null
    var openingStockWarehouses: ArrayList<Warehouse>? = null
    @SerializedName("is_advanced_tracking_missing")
    var is_advanced_tracking_missing: Boolean = false

    @Throws(JSONException::class)
    private fun updateLineItemJsonObj(itemJSONArray: JSONArray, lineItemList: ArrayList<LineItem>) {
        for (lineItem in lineItemList) {
            val jsonObject = JSONObject()
            jsonObject.put("line_item_id", lineItem.line_item_id)
            jsonObject.put("item_id", lineItem.item_id)
            jsonObject.put("quantity", lineItem.quantity)
            itemJSONArray.put(jsonObject)
        }
    }

    /**
     * Has no SerializedName. It is rebuilt by constructAttributesData from the numbered fields
     * below and read by constructItemJson.
     */
    var attributes: ArrayList<Attribute>? = null
    @SerializedName("attribute_id1")
    var attribute_id1: String? = null
    @SerializedName("attribute_id2")
    var attribute_id2: String? = null
    @SerializedName("attribute_id3")
    var attribute_id3: String? = null
    @SerializedName("attribute_name1")
    var attribute_name1: String? = null
    @SerializedName("attribute_name2")
    var attribute_name2: String? = null
    @SerializedName("attribute_name3")
    var attribute_name3: String? = null
    @SerializedName("attribute_option_name1")
    var attribute_option_name1: String? = null
    @SerializedName("attribute_option_name2")
    var attribute_option_name2: String? = null
    @SerializedName("attribute_option_name3")
    var attribute_option_name3: String? = null

    /**
     * Replaces attributes with a new list built from the three numbered slots. A slot is skipped
     * when its name is null or empty, so list positions are packed and no longer match slot
     * numbers. For example, name1 "Color", name2 null and name3 "Size" give two entries at indices
     * 0 and 1.
     */
    fun constructAttributesData() {
        // A fresh list on each call, so calling again rebuilds the list and does not add
        // duplicates.
        attributes = ArrayList(3)
        listOf(
            Triple(attribute_id1, attribute_name1, attribute_option_name1),
            Triple(attribute_id2, attribute_name2, attribute_option_name2),
            Triple(attribute_id3, attribute_name3, attribute_option_name3)
        ).forEach { (id, name, option) ->
            if (!name.isNullOrEmpty()) {
                attributes?.add(Attribute().apply {
                    this.id = id
                    this.name = name
                    this.selected_option_name = option
                })
            }
        }
    }

    /**
     * Builds the create or update body. Each flag parameter decides whether a group of keys is
     * written. Because put drops null values, unset fields are left out rather than sent as null.
     * The returned map holds "json" (the body as a string), "docPath" (local files to upload) and
     * "keyToUploadDocument".
     */
    fun constructItemJson(version: Version, isTaxConfigured: Boolean, isSerialNumberEnabled: Boolean, isBatchTrackingEnabled: Boolean, isAvalaraEnabled: Boolean, isCompositeItem: Boolean, isItemLevelOpeningStock: Boolean, isTaxRulesEnabled: Boolean, isItemCategoryEnabled: Boolean, isStorageLocationEnabled: Boolean, isKenyaEtimsEnabled: Boolean = false, canShowRevenueRecognition: Boolean = false, isMrpEnabled: Boolean, canDecoupleItemType: Boolean = false, isTaxAutomationEnabled: Boolean, isKitItemSupported : Boolean, isPhysicalValuationEnabled: Boolean, canCalculateTaxOnMrp: Boolean, isItemCodeSupported: Boolean = false, canShowUnitConversion: Boolean, isAliasNameEnabled: Boolean = false, taxCategoryNodeValue: String, hasSellingPriceFieldAccess: Boolean = true, hasPurchasePriceFieldAccess: Boolean = true): HashMap<String, Any> {
        val jsonObject = JSONObject()
        jsonObject.put("name", name)
        jsonObject.put("inventory_valuation_method", inventory_valuation_method)
        jsonObject.put("product_type", product_type)
        jsonObject.put("sku", sku)
        // alias_name is written only when the feature is on; otherwise the key is absent, even if
        // aliasName has a value.
        if(isAliasNameEnabled){
            jsonObject.put("alias_name", aliasName)
        }
        jsonObject.put("unit", unit)
        // unit_id is sent only when unit conversion is shown; the plain unit text above is always
        // sent.
        if(canShowUnitConversion) {
            jsonObject.put("unit_id", unit_id)
        }
        if (isItemCategoryEnabled) {
            jsonObject.put("category_id", category_id)
        }
        jsonObject.put("manufacturer", manufacturer)
        jsonObject.put("brand", brand)
        jsonObject.put("upc", upc)
        jsonObject.put("part_number", part_number)
        jsonObject.put("ean", ean)
        jsonObject.put("isbn", isbn)
        // Only one of the two item-type forms goes out: the three capability booleans when
        // decoupling is allowed, otherwise the single item_type string.
        if (canDecoupleItemType) {
            jsonObject.put("can_be_sold", can_be_sold)
            jsonObject.put("can_be_purchased", can_be_purchased)
            jsonObject.put("track_inventory", track_inventory)
        } else {
            jsonObject.put("item_type", item_type)
        }
        // Without selling-price access the rate key is left out entirely, not sent as null.
        if (hasSellingPriceFieldAccess) {
            jsonObject.put("rate", rate)
        }
        if(isMrpEnabled) {
            jsonObject.put("label_rate", label_rate)
        }
        jsonObject.put("account_id", account_id)
        jsonObject.put("description", description)
        if (isPhysicalValuationEnabled) {
            jsonObject.put("intermediate_account_id", intermediate_account_id)
        }
        // Purchase and inventory fields are sent only by other apps
        if ("com.zoho.zsm" != "com.zoho.zsm") {
            jsonObject.put("inventory_account_id", inventory_account_id)
            jsonObject.put("reorder_level", reorder_level)
            jsonObject.put("vendor_id", vendor_id)
            jsonObject.put("is_returnable", is_returnable)
            if (hasPurchasePriceFieldAccess) {
                jsonObject.put("purchase_rate", purchase_rate)
            }
            jsonObject.put("purchase_account_id", purchase_account_id)
            jsonObject.put("purchase_description", purchase_description)
        }
        // This gate reads FeatureAccess directly, unlike the other gates, which come in as
        // parameters.
        if (FeatureAccess.hasFeature("purchase_receives")) {
            jsonObject.put("is_receivable", is_receivable)
        }
        // Each tracking flag is sent only when the organization-level setting passed in is on.
        if (isSerialNumberEnabled) {
            jsonObject.put("track_serial_number", track_serial_number)
        }
        if (isBatchTrackingEnabled) {
            jsonObject.put("track_batch_number", track_batch_number)
        }
        if (isStorageLocationEnabled) {
            jsonObject.put("is_storage_location_enabled", is_storage_location_enabled)
        }

        // Local alias for the shared builder object. batchToJson below takes the builder itself as
        // its first argument.
        val builder = TransactionJsonBuilder

        // Opening stock takes one of two shapes: item-level fields on the root object, or, in the
        // else branch, a per-location array under "locations" or "warehouses".
        if (isItemLevelOpeningStock) {
            jsonObject.put("initial_stock", initial_stock)
            jsonObject.put("initial_stock_rate", initial_stock_rate)
            // Serial numbers go out only when both the organization setting and the item's own
            // flag are true. An empty or null list still yields an empty array "[]".
            val trackSerialNumberAndEnabled = isSerialNumberEnabled && track_serial_number
            val jsonArray = if(trackSerialNumberAndEnabled){
                JSONArray().apply {
                    serial_numbers?.let { serialNumbers ->
                        if (StringUtils.isNotEmptyList(serialNumbers)) {
                            for (serialNumber in serialNumbers) {
                                put(serialNumber)
                            }
                        }
                    }
                }

            } else null

            // When tracking is off, jsonArray is null, and put removes the "serial_numbers" key
            // instead of writing null.
            jsonObject.put("serial_numbers", jsonArray)

            val trackBatchNumberAndEnabled =  isBatchTrackingEnabled && track_batch_number
            jsonObject.put("batches", if(trackBatchNumberAndEnabled) {
                JSONArray().apply {
                    batches?.let { batches ->
                        if (StringUtils.isNotEmptyList(batches)) {
                            for (batchDetails in batches) {
                                // The builder supplies the common batch fields; the two
                                // opening-stock fields are added on top before the batch is
                                // appended.
                                val batchJson = builder.batchToJson(builder, batchDetails)
                                batchJson.put("batch_in_id", batchDetails.batch_in_id)
                                batchJson.put("in_quantity", batchDetails.in_quantity)
                                put(batchJson)
                            }
                        }
                    }
                }
            } else null)
        } else {
            // Builds one object per location that has opening stock.
            val jsonArray = JSONArray()
            // locationList returns either locations or warehouses, depending on the location flag.
            // Entries with an empty initialStock are dropped, so only locations with stock go out.
            val updatedCurrentLocations = locationList?.filter{ StringUtils.isNotEmpty(it.initialStock) }
            if(!updatedCurrentLocations.isNullOrEmpty()) {
                for (location in updatedCurrentLocations) {
                    val item = JSONObject()
                    item.put(LocationKeyHelper.getLocationKey(), location.locationId)
                    item.put("initial_stock", location.initialStock)
                    item.put("initial_stock_rate", location.initialStockRate)
                    // Storage data applies only when both the location and the item have storage
                    // enabled.
                    val isStorageLocationIsAndStorageEnabled = location.isStorageLocationEnabled && is_storage_location_enabled
                    val isTrackBatchNumberAndEnabled = isBatchTrackingEnabled && track_batch_number
                    val isTrackSerialNumberAndEnabled = isSerialNumberEnabled && track_serial_number
                    // Order of precedence: batches, then serial numbers, then storage alone. An
                    // item tracking both batches and serials with both settings on gets only
                    // putBatches. The storage flag is passed along, so the batches can carry their
                    // storage split.
                    if (isTrackBatchNumberAndEnabled) {
                        builder.putBatches(item, location.batches, "items", isStorageLocationIsAndStorageEnabled)
                    } else if (isTrackSerialNumberAndEnabled){
                        // Serial-tracked stock in storage-enabled locations is written through
                        // putStorages with useSerialNumbers, so serials are nested under each
                        // storage entry rather than listed flat.
                        if (isStorageLocationIsAndStorageEnabled) {
                            builder.putStorages(item, location.storages, "items", useSerialNumbers = true)
                        } else {
                            builder.putSerialNumbers(item, location.serialNumbers, "items", null)
                        }
                    } else if(isStorageLocationIsAndStorageEnabled) {
                        builder.putStorages(item, location.storages, "items")
                    }
                    jsonArray.put(item)
                }
            }else{
                // When no location has stock, one placeholder entry is sent for the first
                // location, with empty stock strings. If the list is null or empty, the location
                // id is null and its key is dropped.
                val item = JSONObject()
                item.put(LocationKeyHelper.getLocationKey(), locationList?.getOrNull(0)?.locationId)
                item.put("initial_stock", "")
                item.put("initial_stock_rate", "")
                jsonArray.put(item)
            }
            // The flag is filled in from preferences only on first use; after that, the cached
            // value is reused process-wide.
            if (LocationKeyHelper.locationEnabled == null)
                LocationKeyHelper.locationEnabled = PreferenceUtil.isLocationEnabled(InvoiceUtil.instance)

            // The array key follows the same flag that locationList uses, so the key always
            // matches the list the entries came from.
            jsonObject.put(if (LocationKeyHelper.locationEnabled == true) "locations" else "warehouses", jsonArray)
        }
        // List index picks the slot key, and entries past index 2 are ignored. With the packed
        // list from constructAttributesData, an attribute first set in slot 3 but sitting at index
        // 1 is written under attribute_name2.
        attributes?.forEachIndexed { index, attribute ->
            val (key, value) = when (index) {
                0 -> "attribute_name1" to "attribute_option_name1"
                1 -> "attribute_name2" to "attribute_option_name2"
                2 -> "attribute_name3" to "attribute_option_name3"
                else -> null to null
            }
            key?.let { jsonObject.put(it, attribute.name) }
            value?.let { jsonObject.put(it, attribute.selected_option_name) }
        }
        if ("com.zoho.zsm" != "com.zoho.procurement") {
            // Package dimensions go out as a nested object only when package_details is set. Null
            // units or sizes inside it are dropped by put.
            package_details?.let {
                val packageDetailsJson = JSONObject().apply {
                    put("dimension_unit", it.dimension_unit)
                    put("weight_unit", it.weight_unit)
                    put("length", it.length)
                    put("width", it.width)
                    put("height", it.height)
                    put("weight", it.weight)
                }
                jsonObject.put("package_details", packageDetailsJson)
            }
        } else {
            jsonObject.remove("inventory_account_id")
            jsonObject.remove("initial_stock")
            jsonObject.remove("initial_stock_rate")
        }
        custom_fields?.let {
            // Custom fields are converted by the shared builder. A non-null but empty list still
            // goes through the builder.
            jsonObject.put("custom_fields", builder.customFieldsToJson(it))
        }
        // Component items come first, then service items, in one "mapped_items" array. It is sent
        // as an empty array even when both lists are null.
        if(isCompositeItem){
            val mappedItemsArray = JSONArray()
            composite_component_items?.let {
                updateLineItemJsonObj(mappedItemsArray, it)
            }
            composite_service_items?.let {
                updateLineItemJsonObj(mappedItemsArray, it)
            }
            if (isKitItemSupported) {
                // combo_type is written only for composite items and only when kit items are
                // supported.
                jsonObject.put("combo_type", combo_type)
            }
            jsonObject.put("mapped_items", mappedItemsArray)
        }
        if (isKenyaEtimsEnabled) {
            jsonObject.put("origin_country_code", origin_country_code)
            jsonObject.put("package_unit_code", package_unit_code)
            jsonObject.put("item_classification_code", item_classification_code)
        }
        if(isItemCodeSupported){
            // item_code is written only when the map has at least one entry. Each map entry
            // becomes one string property of the nested object.
            itemCode?.takeIf { it.isNotEmpty() }?.let { itemCodeMap ->
                jsonObject.put("item_code", JSONObject().apply {
                    itemCodeMap.forEach { (key, value) ->
                        put(key, value)
                    }
                })
            }
        }
        if (canShowRevenueRecognition) {
            jsonObject.put("revenue_recognition_rule_id", revenue_recognition_rule_id)
        }
        // Region-specific tax keys are written only when tax is configured. Versions not listed
        // below add nothing here.
        if (isTaxConfigured) {
            when (version) {
                // These regions send a single tax_id.
                Version.global, Version.global_moss, Version.uk, Version.eu, Version.uae, Version.saudiarabia, Version.bahrain, Version.oman, Version.germany -> {
                    jsonObject.put("tax_id", tax_id)
                }

                Version.australia -> {
                    // With the isAvalaraEnabled flag on, only the tax code is sent; otherwise
                    // taxability and the exemption code are sent.
                    if (isAvalaraEnabled) {
                        jsonObject.put("avatax_tax_code", avatax_tax_code)
                    } else {
                        jsonObject.put("is_taxable", is_taxable)
                        jsonObject.put("tax_exemption_code", tax_exemption_code)
                    }
                }

                // The checks run in order. First, the tax code when isAvalaraEnabled is on. Next,
                // tax rules, but only for Canada with rules on and automation off. Last,
                // is_taxable and the exemption code when automation is off. For example, US with
                // rules on and automation off lands in the last branch. With automation on and
                // isAvalaraEnabled off, nothing is written here, and the category is added further
                // down.
                Version.canada, Version.us -> {
                    if (isAvalaraEnabled) {
                        jsonObject.put("avatax_tax_code", avatax_tax_code)
                    } else if (isTaxRulesEnabled && version == Version.canada && !isTaxAutomationEnabled) {
                        jsonObject.put("sales_tax_rule_id", sales_tax_rule_id)
                        jsonObject.put("purchase_tax_rule_id", purchase_tax_rule_id)
                    } else if(!isTaxAutomationEnabled) {
                        jsonObject.put("is_taxable", is_taxable)
                        jsonObject.put("tax_exemption_code", tax_exemption_code)
                    }
                }

                Version.india -> {
                    jsonObject.put("hsn_or_sac", hsn_or_sac)
                    jsonObject.put("is_taxable", is_taxable)
                    jsonObject.put("taxability_type", taxabilityType)
                    // Per-tax preferences are sent only for taxable items whose taxability type is
                    // "none"; every other combination sends the exemption code. With
                    // item_tax_preferences null, neither key is sent.
                    if (is_taxable && "none" == taxabilityType) {
                        item_tax_preferences?.let { taxLevelTaxList ->
                            val jsonArray = JSONArray()
                            for (tax in taxLevelTaxList) {
                                val taxJson = JSONObject()
                                taxJson.put("tax_id", tax.tax_id)
                                taxJson.put("tax_specification", tax.tax_specification)
                                jsonArray.put(taxJson)
                            }
                            jsonObject.put("item_tax_preferences", jsonArray)
                        }
                    } else {
                        jsonObject.put("tax_exemption_code", tax_exemption_code)
                    }
                    // The label-price flag is added only when tax on the maximum retail price can
                    // be calculated.
                    if (canCalculateTaxOnMrp) {
                        jsonObject.put("is_tax_calculation_on_label_price", isTaxCalculationOnLabelPrice)
                    }
                }

                // Mexico sends its key codes and both tax rule ids, with no taxability fields.
                Version.mx -> {
                    jsonObject.put("sat_item_key_code", sat_item_key_code)
                    jsonObject.put("unitkey_code", unit_key_code)
                    jsonObject.put("sales_tax_rule_id", sales_tax_rule_id)
                    jsonObject.put("purchase_tax_rule_id", purchase_tax_rule_id)
                }
                Version.kenya, Version.southafrica -> {
                    jsonObject.put("hsn_or_sac", hsn_or_sac)
                    jsonObject.put("sales_tax_rule_id", sales_tax_rule_id)
                    jsonObject.put("purchase_tax_rule_id", purchase_tax_rule_id)
                }
                else -> {}
            }
        }
        // This runs whether or not tax is configured, so these three versions always get the
        // purchase tax and rule keys. Any that are null are dropped by put.
        if (version == Version.global || version == Version.global_moss || version == Version.germany) {
            jsonObject.put("purchase_tax_id", purchase_tax_id)
            jsonObject.put("sales_tax_rule_id", sales_tax_rule_id)
            jsonObject.put("purchase_tax_rule_id", purchase_tax_rule_id)
        }
        if (isTaxAutomationEnabled) {
            // The category's own builder shapes the value using the node name passed in. A null
            // category means a null value, so the key is omitted.
            jsonObject.put("product_tax_category", productTaxCategory?.constructJsonForProductCategory(taxCategoryNodeValue))
        }
        val requestValues = HashMap<String, Any>()
        // The body is sent as a string, not as a JSONObject.
        requestValues["json"] = jsonObject.toString()
        val filePath = ArrayList<String?>()
        // Only attachments with a non-empty local file path are listed. Attachments without one do
        // not appear in docPath.
        documents?.forEach {
            if (!TextUtils.isEmpty(it.fileLocalPath)) {
                filePath.add(it.fileLocalPath)
            }
        }
        requestValues["docPath"] = filePath
        // Fixed key name under which callers upload the listed files.
        requestValues["keyToUploadDocument"] = "image"
        return requestValues
    }

    /**
     * Moves the document at imagePosition to order 0 and gives the document at index 0 order
     * imagePosition; the rest keep their index as their order. For example, three documents with
     * imagePosition 2 give doc2→0, doc1→1 and doc0→2. imagePosition must be a valid index, or the
     * lookup throws IndexOutOfBoundsException. With documents null, the result is an empty map.
     */
    fun constructReorderJson(imagePosition: Int): HashMap<String, Any> {
        val jsonObject = JSONObject()
        val requestValues = HashMap<String, Any>()
        documents?.let { documents ->
            val documentArray = JSONArray()
            var obj = JSONObject()
            // The chosen document is written first without checking its documentID. If that id is
            // null, put leaves the object without a document_id.
            obj.put("document_id", documents[imagePosition].documentID)
            obj.put("order", 0)
            documentArray.put(obj)
            var xOrder = 0
            for (doc in documents) {
                // Documents with an empty id are skipped, but xOrder still advances past them, so
                // later orders still equal original indices.
                if (!TextUtils.isEmpty(doc.documentID)) {
                    // Skips the chosen document, which was already written with order 0.
                    if (xOrder != imagePosition) {
                        obj = JSONObject()
                        obj.put("document_id", doc.documentID)
                        // Index 0 takes the slot the chosen document left behind. When
                        // imagePosition is 0, the loop skips index 0 anyway, so no swap happens.
                        if (xOrder == 0) {
                            obj.put("order", imagePosition)
                        } else {
                            obj.put("order", xOrder)
                        }
                        documentArray.put(obj)
                    }
                }
                xOrder++
            }
            jsonObject.put("documents", documentArray)
            requestValues["json"] = jsonObject.toString()
            // image_position is returned so the caller knows which image was moved to the front.
            requestValues["image_position"] = imagePosition
        }
        // Empty when documents is null; callers get neither "json" nor "image_position".
        return requestValues
    }

    // Opening stock entries come from locations or warehouses, depending on whether locations are enabled
    var locationList: ArrayList<WarehouseLocation>?
        get() {
            // The shared flag is filled in on first read, the same way as in constructItemJson.
            if (LocationKeyHelper.locationEnabled == null)
                LocationKeyHelper.locationEnabled = PreferenceUtil.isLocationEnabled(InvoiceUtil.instance)
            // With locations enabled, the getter reads the LocationDetails list; otherwise it
            // reads the Warehouse list. Both are treated as WarehouseLocation.
            val currentLocations: ArrayList<out WarehouseLocation>? =
                if (LocationKeyHelper.locationEnabled == true) locations else warehouses
            // Returns a new list over the same element objects. Adding or removing entries does
            // not change the backing field, but editing an element does.
            return currentLocations?.let { ArrayList<WarehouseLocation>(it) }
        }
        set(locations) {
            // The setter fills in the flag the same way, so it writes to the same field the getter
            // reads.
            if (LocationKeyHelper.locationEnabled == null)
                LocationKeyHelper.locationEnabled = PreferenceUtil.isLocationEnabled(InvoiceUtil.instance)
            if (LocationKeyHelper.locationEnabled == true) {
                // Each element is cast to the subtype the flag selects, so passing the other
                // subtype throws ClassCastException. A null argument sets the field to null.
                this.locations = locations?.mapTo(ArrayList()) { it as LocationDetails }
            } else {
                warehouses = locations?.mapTo(ArrayList()) { it as Warehouse }
            }
        }

    /**
     * Builds "length unit x width unit x height unit". A number is written only when
     * StringUtils.hasValue accepts it, but the unit and separators are always appended. So with
     * width missing and unit "cm", the output reads "<length> cm x  cm x <height> cm". With
     * package_details null, the result is an empty string.
     */
    fun getDimensions(): String {
        val dimensions = StringBuilder()
        package_details?.let {
            if (StringUtils.hasValue(it.length, false)) {
                dimensions.append(StringUtils.formatNumber(it.length))
            }
            dimensions.append(" " + it.dimension_unit + " x ")
            if (StringUtils.hasValue(it.width, false)) {
                dimensions.append(StringUtils.formatNumber(it.width))
            }
            dimensions.append(" " + it.dimension_unit + " x ")
            if (StringUtils.hasValue(it.height, false)) {
                dimensions.append(StringUtils.formatNumber(it.height))
            }
            dimensions.append(" " + it.dimension_unit)
        }
        return dimensions.toString()
    }

    /**
     * Shows the category's display text in the user's language. Falls back to "-" when there is no
     * category or the text is blank.
     */
    fun getFormattedTaxCategoryValue(context: Context): String = productTaxCategory?.getDisplayValue(PreferenceUtil.getLanguageCode(context))?.takeIf { it.isNotBlank() } ?: "-"

    /**
     * The checks run in order. Taxable with any type except out_of_scope and non_gst_supply gives
     * "taxable". Not taxable with type "none" gives non-taxable. Taxable with non_gst_supply gives
     * that label. Any other taxable case, which can only be out_of_scope, gives out-of-scope.
     * Everything else, such as not taxable with type null, gives tax-exempt.
     */
    fun getBelreRaText(context: Context): String {
        return if (is_taxable && ("out_of_scope" != taxabilityType) && ("non_gst_supply" != taxabilityType)) {
            context.getString(R.string.taxable)
        } else if (!is_taxable && "none" == taxabilityType){
            context.getString(R.string.non_taxable)
        } else if(is_taxable && "non_gst_supply" == taxabilityType){
            context.getString(R.string.non_gst_supply)
        } else if(is_taxable){
            context.getString(R.string.outof_scope)
        } else{
            context.getString(R.string.tax_exempt)
        }
    }

    fun getHSNFieldName(context: Context): String {
        // Only "goods" gets the HSN label; any other product_type, including null, gets the SAC
        // label.
        return if ("goods" == product_type) context.getString(R.string.hsn_code) else context.getString(R.string.sac_code)
    }

    /**
     * Invalid values, as judged by CompanyUtil.isValidValue, give an empty string instead of a
     * formatted number.
     */
    fun getFormattedValue(value: String?): String = if (CompanyUtil.isValidValue(value)) StringUtils.formatNumber(value) else ""

    fun getItemCodeValue(valueNode : String?): String?{
        // A blank key returns null without looking in the map. A null map also gives null.
        return if (valueNode.isNullOrBlank()) null
        else itemCode?.get(valueNode)
    }

    /**
     * A blank key is ignored. A blank value removes the key instead of storing it. The map is set
     * back to null when empty, so constructItemJson then leaves out item_code. For example,
     * clearing the only entry gives null, not an empty map.
     */
    fun setItemCodeValue(valueNode : String?, value : String?){
        if(!valueNode.isNullOrBlank()){
            val map = (itemCode ?: HashMap())
            if(value.isNullOrBlank()) map.remove(valueNode) else map[valueNode] = value
            itemCode = if(map.isNotEmpty()) map else null
        }
    }

}
