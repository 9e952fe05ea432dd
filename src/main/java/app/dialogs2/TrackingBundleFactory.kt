/*
 * Builds the argument Bundle for a batch, serial-number or storage tracking dialog, using either a
 * LineItem or, when the item is null, values from a caller-supplied args map. createTrackingBundle
 * branches on the tracking type, falls back to the item's warehouse when no explicit warehouse is
 * passed, and starts every branch from createBaseBundle, which writes the shared keys and copies
 * optional extras. Each branch then adds its list, any restriction data and an "action" string
 * that selects the dialog flow. Only the batch and storage branches add unit-conversion extras,
 * and the batch branch can rewrite the unit on the item's own batch objects.
 */
package app.dialogs2

import android.os.Bundle
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import dialog.BundleKeys

object TrackingBundleFactory {

    /**
     * Does nothing unless unit conversion is enabled in preferences, so callers can always invoke
     * it without checking that setting themselves.
     */
    fun addUnitConversionExtras(bundle: Bundle, item: LineItem?, args: HashMap<String, Any>?) {
        if (PreferenceUtil.isUnitConversionEnabled(PreferenceUtil.getPreferences(InvoiceUtil.getAppContext()))) {
            if (StringUtils.hasValue(item?.unit_conversion_id)) {
                bundle.putString("unit_conversion_id", item?.unit_conversion_id)
            }
            // The key is written only when the caller supplied it, and a value that is not a
            // Boolean is stored as false.
            args?.get("is_unit_modified")?.let {
                bundle.putBoolean(
                    "is_unit_modified",
                    it as? Boolean ?: false
                )
            }
        }
    }

    /**
     * Writes the keys that every tracking branch shares, with a null quantity stored as 0.0 and
     * null warehouse values stored as null entries.
     */
    fun createBaseBundle(
        item: LineItem?,
        quantity: Double?,
        orderType: String,
        warehouseId: String?,
        warehouseName: String?,
        fromBarcode: Boolean,
        args: HashMap<String, Any>?
    ): Bundle {
        return Bundle().apply {
            putString("module", orderType)
            putString("warehouse_id", warehouseId)
            putString("warehouse", warehouseName)
            putDouble("total_quantity_required", quantity ?: 0.0)
            putBoolean("isFromBarcode", fromBarcode)
            // A given item is wrapped in a new ItemsList; without one, the args value is used only
            // if it already is an ItemsList, otherwise null is stored.
            putSerializable(
                "item_details", 
                if (item == null) args?.get("item_details") as? ItemsList else ItemsList(item)
            )

            val lineItemID: String? = ""
            if (StringUtils.hasValue(lineItemID)) {
                putString("type", lineItemID)
            }
            // Preferred bin keys are added only for picklists whose item names a preferred
            // storage.
            if (orderType == "picklist" && StringUtils.hasValue(item?.preferred_storage_id)) {
                putString("preferred_bin_id", item?.preferred_storage_id)
                putString("preferred_bin_name", item?.preferred_storage_name)
            }
            // Each extra is copied only when the caller supplied it.
            args?.let {
                // A present value that is not an Int is stored as 0, and the same fallback rule
                // applies to the keys below.
                it[BundleKeys.renderLineItems]?.let { value ->
                    putInt(
                        BundleKeys.renderLineItems,
                        value as? Int ?: 0
                    )
                }
                it["is_scanned_line_item"]?.let { value ->
                    putBoolean(
                        "is_scanned_line_item",
                        value as? Boolean ?: false
                    )
                }
                it["parent_view_id"]?.let { value ->
                    putInt(
                        "parent_view_id",
                        value as? Int ?: 0
                    )
                }
                it["is_inventory_tracking_optional_at_feature_level"]?.let { value ->
                    putBoolean(
                        "is_inventory_tracking_optional_at_feature_level",
                        value as? Boolean ?: false
                    )
                }
            }
        }
    }

    /**
     * Builds the full dialog Bundle for one tracking type, and any unrecognised type returns an
     * empty Bundle with none of the base keys.
     */
    fun createTrackingBundle(
        trackingType: String,
        item: LineItem?,
        quantityRequired: Double?,
        orderType: String,
        warehouseName: String? = null,
        warehouseID: String? = null,
        fromBarcode: Boolean = false,
        args: HashMap<String, Any>?
    ): Bundle {
        // Explicit arguments take priority, so a null warehouseID with an item location of "W1"
        // resolves wId to "W1".
        val wId = warehouseID ?: item?.warehouseLocationID
        val wName = warehouseName ?: item?.warehouseLocationName

        return when (trackingType) {
            "batches" -> {
                // When this is true the branch asks the dialog to select existing batches;
                // otherwise it builds an "add batch" request.
                val resuable = TrackingUtil.isOutboundDocumentType(orderType, "")
                // Comparing with true below turns a missing, null or non-Boolean value into false.
                val storageSelectableObj = if (item == null) args?.get("is_storage_location_enabled") as? Boolean else TrackingUtil.isStorageSelectable(item, orderType, wId)
                val isStorageEnabled = storageSelectableObj == true
                // Without an item the list comes from args, and only if it is an ArrayList; with
                // an item it is read from the item's batch lists.
                val listObj = if (item == null) args?.get("batches") as? ArrayList<*> else if (orderType == "inventory_adjustments") { if ("" == "is_positive_adjustment") item.batches else item.selectedBatches } else item.batches
                // An empty list counts as absent, so no "batches" key is written rather than an
                // empty one.
                val list = if (StringUtils.hasItems(listObj)) listObj else null

                createBaseBundle(item, quantityRequired, orderType, wId, wName, fromBarcode, args).apply {
                    if (list != null) {
                        putSerializable("batches", list)
                    }
                    addUnitConversionExtras(this, item, args)
                    if (resuable) {
                        // For packages built from a picklist item, the picked batches are given
                        // the item's unit before being passed on, which changes those batch
                        // objects in place.
                        if (orderType == "packages" && StringUtils.hasValue(item?.picklist_item_id)) {
                            if (StringUtils.hasValue(item?.unit)) {
                                item?.let {
                                    it.picklist_batches?.forEach { batch -> batch.balance_quantity_unit = it.unit }
                                }
                            }
                            putSerializable("picked_batches", item?.picklist_batches)
                            putBoolean("is_picked_tracking_details_selection", true)
                        }
                        // The storage flag only picks the action name here, because this branch
                        // puts no storage list.
                        putString("action", if (isStorageEnabled) "select_batch_with_storage_request" else "select_batch_request")
                    } else {
                        val batches = item?.returnable_batches
                        // The returnable batch restriction applies only to return-type orders,
                        // needs the TrackingUtil flag and requires at least one returnable batch.
                        val isRestrictedReturnable = (orderType == "sales_return_receive" || orderType == "credit_notes") && TrackingUtil.canRestrictNewBatchInReturn && StringUtils.hasItems(batches)
                        if (isRestrictedReturnable) {
                            if (StringUtils.hasValue(item?.unit)) {
                                item?.let {
                                    it.returnable_batches?.forEach { batch -> batch.balance_quantity_unit = it.unit }
                                }
                            }
                            putSerializable("returnable_batches", item?.returnable_batches)
                            putBoolean("is_return_new_batch_restricted", true)
                        }
                        putString("action", if (isStorageEnabled) "add_batch_with_storage_request" else "add_batch_request")
                    }
                }
            }

            "serial_numbers" -> {
                // Same rule as the batch branch: true leads to the selection request, false to one
                // of the add requests.
                val resuable = TrackingUtil.isOutboundDocumentType(orderType, "")
                val storageSelectableObj = if (item == null) args?.get("is_storage_location_enabled") as? Boolean else TrackingUtil.isStorageSelectable(item, orderType, wId)
                val isStorageEnabled = storageSelectableObj == true
                val listObj = if (item == null) args?.get("serial_numbers") as? ArrayList<*> else if (orderType == "inventory_adjustments") { if ("" == "is_positive_adjustment") item.serial_numbers else item.selectedSerialNumbers } else item.serial_numbers
                val list = if (StringUtils.hasItems(listObj)) listObj else null

                createBaseBundle(item, quantityRequired, orderType, wId, wName, fromBarcode, args).apply {
                    if (list != null) {
                        putSerializable("serial_numbers", list)
                    }
                    // Storages are passed for serial numbers only when storage is selectable, and
                    // an empty or missing list omits the key while the flag is still set.
                    if (isStorageEnabled) {
                        val storageListObj = if (item == null) args?.get("storages") as? ArrayList<*> else TrackingUtil.storageListValue(item, orderType, "", false)
                        val storageList = if (StringUtils.hasItems(storageListObj)) storageListObj else null
                        if (storageList != null) {
                            putSerializable("storages", storageList)
                        }
                        putBoolean("is_storage_location_enabled", true)
                    }
                    if (resuable) {
                        // Picked serials from a picklist become the only allowed choices, marked
                        // by the "picked" mode.
                        if (orderType == "packages" && StringUtils.hasValue(item?.picklist_item_id)) {
                            item?.let {
                                putSerializable("restricted_serial_numbers", it.picklist_serial_numbers)
                                putString("restricted_serial_mode", "picked")
                            }
                        }
                        putString("action", "select_serial_number_request")
                    } else {
                        val returnBatch = item?.returnable_serial_numbers
                        // Unlike the batch check, this needs only a non-null list, so an empty
                        // returnable list still turns the restriction on.
                        val isRestrictedReturnable = (orderType == "sales_return_receive" || orderType == "credit_notes") && TrackingUtil.serialReturnValidationEnabled && returnBatch != null
                        if (isRestrictedReturnable) {
                            item?.let {
                                putSerializable("restricted_serial_numbers", it.returnable_serial_numbers)
                                putString("restricted_serial_mode", "returnable")
                            }
                        }
                        // Restricted returnable serials without storage use the selection flow.
                        val action = when {
                            // Storage takes precedence, so a restricted return with storage
                            // enabled still gets the add request.
                            isStorageEnabled -> "add_serial_number_request"
                            isRestrictedReturnable -> "select_serial_number_request"
                            else -> "add_serial_number_with_out_storage_request"
                        }
                        putString("action", action)
                    }
                }
            }

            "storages" -> {
                // Without an item the storage list comes from args; with an item it comes from
                // TrackingUtil.
                val listObj = if (item == null) args?.get("storages") as? ArrayList<*> else TrackingUtil.storageListValue(item, orderType, "", false)
                val list = if (StringUtils.hasItems(listObj)) listObj else null

                createBaseBundle(item, quantityRequired, orderType, wId, wName, fromBarcode, args).apply {
                    if (list != null) {
                        putSerializable("storages", list)
                    }
                    addUnitConversionExtras(this, item, args)
                    // Storage dialogs always get the same action, whatever the order type.
                    putString("action", "storage_quantity_selection_request")
                }
            }

            else -> Bundle()
        }
    }
}
