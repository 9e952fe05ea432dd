/*
 * Holds one inventory batch that Gson fills from the JSON keys in its annotations: quantities,
 * dates, storage lists and custom fields. Callers read and write storages and quantities through a
 * context argument. getStorages and setStorages route the "transfer_orders" and "moveorders"
 * modules to the source or destination list by type, and getQuantity and setQuantity pick the out
 * or in quantity by a stock-out flag. The custom-field display check is cached in
 * mHasDisplayableCustomFields, and only assigning a new batch_custom_fields list clears that
 * cache.
 */
package com.zoho.invoice.model.items.inventoryTracking

import android.database.Cursor

import com.google.gson.annotations.SerializedName
import com.stripe.android.LocationCheck
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.StringUtils

import java.io.Serializable

class BatchDetails() : Serializable {

    @SerializedName("batch_number")
    var batch_number: String? = null

    @SerializedName("external_batch_number")
    var external_batch_number: String? = null

    @SerializedName("in_quantity")
    var in_quantity: Double? = null

    @SerializedName("out_quantity")
    var out_quantity: Double? = null

    @SerializedName("invoiced_quantity")
    var invoiced_quantity: Double? = null

    @SerializedName("balance_quantity")
    var balance_quantity: Double? = null

    @SerializedName("balance_picked_quantity")
    var balance_picked_quantity: Double? = null

    @SerializedName("counted_quantity")
    var counted_quantity: Double? = null

    @SerializedName("can_edit_destination_batch")
    var can_edit_destination_batch: Boolean = false

    @SerializedName("batch_out_id")
    var batch_out_id: String? = null

    @SerializedName("balance_quantity_unit")
    var balance_quantity_unit: String? = null

    @SerializedName("location_id")
    private var location_id: String? = null

    /**
     * Null means not yet computed; otherwise it holds the last answer of
     * hasDisplayableCustomFields for the current list.
     */
    private var mHasDisplayableCustomFields: Boolean? = null

    @SerializedName("batch_custom_fields")
    var batch_custom_fields: ArrayList<CustomField>? = null
        set(value) {
            field = value
            // Clearing the cache makes the next hasDisplayableCustomFields call recompute against
            // the new list. Edits made inside the existing list do not pass through this setter
            // and leave the old answer in place.
            mHasDisplayableCustomFields = null
        }

    @SerializedName("batch_id")
    var batch_id: String? = null

    @SerializedName("warehouse_id")
    private var warehouse_id: String? = null

    @SerializedName("storages")
    var storages: ArrayList<StorageDetails>? = null
    @SerializedName("from_storages")
    var from_storages: ArrayList<StorageDetails>? = null
    @SerializedName("to_storages")
    var to_storages: ArrayList<StorageDetails>? = null

    var showRemoveStorageOption: Boolean = false

    var showDestRemoveStorageOption: Boolean = false

    @SerializedName("batch_in_id")
    var batch_in_id: String? = null

    @SerializedName("batch_in_number_id")
    var batch_in_number_id: String? = null

    @SerializedName("batch_in_number")
    var batch_in_number: String? = null

    @SerializedName("manufacturer_batch_number")
    var manufacturer_batch_number: String? = null

    @SerializedName("manufacturer_date")
    var manufacturer_date: String? = null

    @SerializedName("manufactured_date")
    var manufactured_date: String? = null

    @SerializedName("manufactured_date_formatted")
    var manufactured_date_formatted: String? = null

    @SerializedName("expiry_date")
    var expiry_date: String? = null

    @SerializedName("expiry_date_formatted")
    var expiry_date_formatted: String? = null

    @SerializedName("manufacturer_date_formatted")
    var manufacturer_date_formatted: String? = null

    @SerializedName("returnable_quantity")
    var returnable_quantity: String? = null
    /**
     * For the two transfer modules, type "source_warehouse" or "source_storage" gives
     * from_storages, and any other type, null included, gives to_storages. Every other module,
     * null included, gives storages. Example: ("moveorders", "destination_storage") returns
     * to_storages.
     */
    fun getStorages(module: String?, type: String?): ArrayList<StorageDetails>? {
        if (module == "transfer_orders" || module == "moveorders") {
            return if (type == "source_warehouse" || type == "source_storage") from_storages
            else to_storages
        }
        return storages
    }

    /**
     * Uses the same routing as getStorages, so a list stored here is read back by getStorages with
     * the same module and type.
     */
    fun setStorages(module: String, type: String, storages: ArrayList<StorageDetails>?) {
        if (module == "transfer_orders" || module == "moveorders") {
            if (type == "source_warehouse" || type == "source_storage")
                from_storages = storages
            else to_storages = storages
        } else {
            this.storages = storages
        }
    }

    /**
     * Only batch_number and counted_quantity are read, and every other field keeps its default.
     * getColumnIndexOrThrow throws if either column is absent from the cursor.
     */
    constructor(cursor: Cursor) : this() {
        this.batch_number = cursor.getString(cursor.getColumnIndexOrThrow("batch_number"))
        this.counted_quantity = cursor.getDouble(cursor.getColumnIndexOrThrow("counted_quantity"))
    }

    /**
     * Copies only identifiers, formatted dates, the returnable quantity, the unit and the custom
     * fields. The custom-field list is shared with the source rather than copied. Quantities,
     * storages and the warehouse or location IDs stay unset.
     */
    constructor(details: BatchDetails) : this() {
        batch_id = details.batch_id
        batch_number = details.batch_number
        external_batch_number = details.external_batch_number
        expiry_date_formatted = details.expiry_date_formatted
        manufacturer_date_formatted = details.manufacturer_date_formatted
        returnable_quantity = details.returnable_quantity
        balance_quantity_unit = details.balance_quantity_unit
        batch_custom_fields = details.batch_custom_fields
    }

    fun deepClone(): BatchDetails {
        // A JSON round trip gives nested lists and custom fields new instances, unlike the copy
        // constructor. Gson reads fields directly, so the private location_id and warehouse_id are
        // carried over too.
        return BaseAppDelegate.gson.fromJson(BaseAppDelegate.gson.toJson(this), BatchDetails::class.java)
    }

    fun getQuantity(isStockOut: Boolean): Double? {
        // A stock-out context reads out_quantity and any other context reads in_quantity;
        // setQuantity writes to the same pair of fields.
        return if (isStockOut)
            out_quantity
        else in_quantity
    }

    fun setQuantity(quantity: Double?, isStockOut: Boolean) {
        if (isStockOut)
            out_quantity = quantity
        else in_quantity = quantity
    }

    fun getWarehouseLocationID(): String? {
        // The enabled flag is looked up once and stored on LocationKeyHelper; later calls from any
        // batch reuse it without asking LocationCheck again.
        LocationKeyHelper.locationEnabled = LocationKeyHelper.locationEnabled
            ?: LocationCheck.isLocationEnabled(InvoiceUtil.instance)
        // When the shared flag is false or null, warehouse_id is returned instead of location_id.
        return if (LocationKeyHelper.locationEnabled == true) location_id else warehouse_id
    }

    /**
     * Determines whether there are any displayable custom fields for this batch.
     * The result is cached until the custom fields are replaced.
     */
    fun hasDisplayableCustomFields(): Boolean {
        val cached = mHasDisplayableCustomFields
        if (cached != null) return cached
        val customFields = batch_custom_fields
        if (customFields.isNullOrEmpty()) {
            mHasDisplayableCustomFields = false
            return false
        }
        // any stops at the first displayable field, and the result is stored before it is
        // returned.
        val result = customFields.any { isCustomFieldDisplayable(it) }
        mHasDisplayableCustomFields = result
        return result
    }

    /**
     * Checks if a custom field is displayable based on its values and label.
     */
    fun isCustomFieldDisplayable(customField: CustomField): Boolean {
        // A value counts when it is non-empty and not the literal "[]". Otherwise the field still
        // counts if ms_value or mslValues has entries. Example: value "[]" with empty ms_value and
        // null mslValues counts as empty.
        val isValueNotEmpty = if (StringUtils.isNotEmpty(customField.value) && customField.value != "[]") {
            true
        } else !(customField.ms_value.isNullOrEmpty() && customField.mslValues.isNullOrEmpty())
        // A field with no label is never displayable, whatever its values.
        return StringUtils.isNotEmpty(customField.label) && isValueNotEmpty
    }
}
