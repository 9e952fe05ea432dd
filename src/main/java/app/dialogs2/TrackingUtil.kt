/*
 * Decides, for each line item and document kind, whether batch, serial-number or storage tracking
 * must be picked. It checks that the picked quantities add up, and it builds the summary texts and
 * row bindings shown in line-item forms. Flags from the "ServicePrefs" shared preferences are
 * copied into mutable static fields when the object first loads, and they change only when
 * loadTrackingOptionalSettings runs. advancedTrackingOptional switches validation between
 * exact-match and upper-bound checks and drops the mandatory label. Two caches, warehouse storage
 * flags and batch entity fields, fill from the local database on first use, and nothing in this
 * object clears them.
 */
package app.dialogs2

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.databinding.TrackingSectionBinding
import app.tax.TaxRegistrationUtils
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails
import com.zoho.invoice.model.items.inventoryTracking.StorageDetails
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import database.DatabaseAccessor

object TrackingUtil {

    @JvmField
    var advancedTrackingOptional: Boolean = loadAdvancedTrackingOptional()
    @JvmField
    var canRestrictNewBatchInReturn: Boolean = loadCanRestrictNewBatchInReturn()
    @JvmField
    var canAllowNewBatchInTransferOrder: Boolean = loadCanAllowNewBatchInTransferOrder()
    @JvmField
    var serialReturnValidationEnabled: Boolean = loadSerialReturnValidationEnabled()
    /**
     * Holds the combined result of isBatchTrackingActive: true only when both the batch automation
     * and the batch tracking preferences are set.
     */
    @JvmField
    var batchAutomationEnabled: Boolean = isBatchTrackingActive()

    /**
     * Filled by findEntityField on first lookup. An empty list means not loaded yet, so a database
     * with no batch fields is queried again on every lookup.
     */
    @JvmField
    var entityFields: ArrayList<EntityFields> = ArrayList()
    /**
     * Maps a warehouse locationId to its storage-location flag. isStorageLocationEnabled fills it
     * all at once while it is empty, so an id added after that first fill reads as false.
     */
    @JvmField
    val storageLocationEnabledCache: HashMap<String, Boolean> = HashMap()

    /**
     * A missing key reads as false, which puts validation and labels in their mandatory mode until
     * the preference is written.
     */
    fun loadAdvancedTrackingOptional(): Boolean {
        val context: Context = InvoiceUtil.getAppContext()
        val prefs = context.getSharedPreferences(
            "ServicePrefs",
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean("is_advanced_inventory_tracking_optional", false)
    }

    /**
     * Reads the same preference file as the other loaders, and a missing key also defaults to
     * false.
     */
    fun loadCanRestrictNewBatchInReturn(): Boolean {
        val context: Context = InvoiceUtil.getAppContext()
        val prefs = context.getSharedPreferences(
            "ServicePrefs",
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean("can_restrict_new_batch_in_return", false)
    }

    /**
     * Called during object initialisation and again from loadTrackingOptionalSettings; it opens
     * the preferences fresh each time.
     */
    fun loadCanAllowNewBatchInTransferOrder(): Boolean {
        val context: Context = InvoiceUtil.getAppContext()
        return context.getSharedPreferences(
            "ServicePrefs",
            Context.MODE_PRIVATE
        ).getBoolean("can_allow_new_batch_in_transfer_order", false)
    }

    fun loadSerialReturnValidationEnabled(): Boolean {
        val context: Context = InvoiceUtil.getAppContext()
        return context.getSharedPreferences(
            "ServicePrefs",
            Context.MODE_PRIVATE
        ).getBoolean("is_serial_number_return_validation_enabled", false)
    }

    /** Reads every tracking flag above again from the preferences (after a sync has written them). */
    fun loadTrackingOptionalSettings() {
        // Order does not matter here: each loader reads its own key and none of them reads the
        // fields being assigned.
        advancedTrackingOptional = loadAdvancedTrackingOptional()
        canRestrictNewBatchInReturn = loadCanRestrictNewBatchInReturn()
        canAllowNewBatchInTransferOrder = loadCanAllowNewBatchInTransferOrder()
        serialReturnValidationEnabled = loadSerialReturnValidationEnabled()
        batchAutomationEnabled = isBatchTrackingActive()
    }

    /** Looks up (and caches on first use) whether storage locations are enabled for a warehouse location. */
    fun isStorageLocationEnabled(locationId: String?): Boolean {
        val cache = storageLocationEnabledCache
        // The whole cache fills in one database read the first time. An empty or null result
        // leaves it empty, so the read repeats on the next call.
        if (cache.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val locations = with(CommonDatabaseAccessor) {
                // The list is read inside CommonDatabaseAccessor's scope and cast unchecked. A
                // null result is tolerated by the safe forEach. Locations without an id are
                // skipped, and a duplicate id keeps the flag of the last location read.
                DatabaseAccessor(InvoiceUtil.getAppContext()).getDataList("all_stock_locations")
            } as ArrayList<WarehouseLocation>?
            locations?.forEach { location ->
                location.locationId?.let { id ->
                    cache[id] = location.isStorageLocationEnabled
                }
            }
        }

        // A blank or null id, or one absent from the cache, yields false. For example, an id
        // cached as true returns true, and an unknown id returns false.
        if (StringUtils.hasText(locationId)) {
            return locationId?.let { cache[it] } ?: false
        }
        return false
    }

    /**
     * Returns the stored field rather than reading the preferences again, so it lags behind until
     * loadTrackingOptionalSettings runs.
     */
    fun isAdvancedTrackingOptional(): Boolean = advancedTrackingOptional

    fun isBatchTrackingActive(): Boolean {
        val context: Context = InvoiceUtil.getAppContext()
        val prefs = context.getSharedPreferences(
            "ServicePrefs",
            Context.MODE_PRIVATE
        )
        // Both keys must be true; if either key is missing, the result is false.
        return prefs.getBoolean("is_batch_automation_enabled", false) && prefs
            .getBoolean("is_batch_tracking_enabled", false)
    }

    /**
     * Picks the storage list a dialog works with. For inventory adjustments, a receive or any
     * non-negative type uses storages, and only a non-receive negative adjustment uses
     * selectedStorages. For transfer orders, the destination type uses to_storages, and every
     * other type, null included, uses from_storages. All other entities use storages, and a null
     * item gives null.
     */
    fun storageListValue(item: LineItem?, entity: String?, type: String?, isReceive: Boolean): ArrayList<StorageDetails>? = when {
        entity == "inventory_adjustments" -> when {
            isReceive ||
                type != "is_negative_adjustment" ->
                item?.storages

            else -> {
                item?.selectedStorages
            }
        }

        entity == "transfer_orders" -> when (type) {
            "destination_warehouse" -> item?.to_storages
            else -> item?.from_storages
        }

        else -> {
            item?.storages
        }
    }

    /**
     * True for packages, picklist, invoices, vendor_credits and sales_receipt whatever the type.
     * The other four entities count only with their matching type, so callers that pass a null
     * type treat assembly, adjustments, transfer orders and move orders as not outbound.
     */
    fun isOutboundDocumentType(entity: String?, type: String?): Boolean =
        entity == "packages" || entity == "picklist" || entity == "invoices" || entity == "vendor_credits" ||
            entity == "sales_receipt" ||
            (entity == "assembly" && type == "assembly_line_item") ||
            (entity == "inventory_adjustments" && type == "is_negative_adjustment") ||
            (entity == "transfer_orders" && type == "source_warehouse") ||
            (entity == "moveorders" && type == "source_storage")

    /**
     * Used by the selection checks to invert the item's per-document tracking flag for these five
     * document kinds.
     */
    fun isBillingDocumentType(type: String?): Boolean = type == "invoices" || type == "bills" || type == "credit_notes" || type == "vendor_credits" || type == "sales_receipt"

    /**
     * Chooses whether the item's package or receive tracking flag applies. Invoices, credit_notes
     * and sales_receipt are in both this list and the billing list.
     */
    fun isPackageDocumentType(type: String?): Boolean = type == "invoices" || type == "credit_notes" || type == "packages" || type == "sales_return_receive" || type == "picklist" || type == "sales_receipt"

    fun isBatchSelectionRequired(item: LineItem?, entity: String?, type: String?): Boolean {
        // An item without batch tracking, or a null item, never needs a batch pick. Assembly needs
        // one only for assembly_line_item, and adjustments, transfers and putaways always need
        // one.
        if (item == null || !item.track_batch_number) return false
        return when (entity) {
            "assembly" -> type == "assembly_line_item"
            "inventory_adjustments", "transfer_orders", "putaways" -> true
            else -> {
                // Example: for invoices, the package flag is read and then negated, so
                // track_batch_for_package false means a selection is required. For bills, the
                // receive flag is negated. For purchase_receives, the receive flag is used as is.
                val trackedForDocument = if (isPackageDocumentType(entity)) item.track_batch_for_package else item.track_batch_for_receive
                // Billing documents need a selection only when the item is not tracked for that document.
                if (isBillingDocumentType(entity)) !trackedForDocument else trackedForDocument
            }
        }
    }

    fun isSerialSelectionRequired(item: LineItem?, entity: String?, type: String?): Boolean {
        // Mirrors isBatchSelectionRequired, using the serial tracking flags instead of the batch
        // ones.
        if (item == null || !item.track_serial_number) return false
        return when (entity) {
            "assembly" -> type == "assembly_line_item"
            "inventory_adjustments", "transfer_orders", "putaways" -> true
            else -> {
                val trackedForDocument = if (isPackageDocumentType(entity)) item.track_serial_for_package else item.track_serial_for_receive
                // Billing documents need a selection only when the item is not tracked for that document.
                if (isBillingDocumentType(entity)) !trackedForDocument else trackedForDocument
            }
        }
    }

    fun isStorageSelectionMissing(item: LineItem?, entity: String?): Boolean {
        // These four entities need a non-empty storages list, and a null item counts as missing.
        if (entity == "bills" || entity == "credit_notes" || entity == "sales_return_receive" || entity == "purchase_receives") {
            if (item?.storages.isNullOrEmpty()) {
                return true
            }
        }
        val type: String? = null
        if (entity == "transfer_orders" && type == "destination_warehouse") {
            if (item?.to_storages.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    fun validateStorageSelection(
        context: Context,
        totalQuantity: Double?,
        selectedQuantity: Double,
        messageView: TextView?
    ): Boolean {
        // Zero selected against a total that is not zero asks for a selection, and any other
        // difference reports a mismatch. A null total with zero selected takes the first branch,
        // because null != 0.0 is true. -1 marks the case with no error.
        val messageRes = when {
            selectedQuantity == 0.0 && totalQuantity != 0.0 -> R.string.zb_select_storage_message
            totalQuantity != selectedQuantity -> R.string.zb_select_storage_mismatch_quantity
            else -> -1
        }
        if (messageRes == -1) {
            return true
        }
        // With no message view the error goes to a dialog; otherwise it is shown inline under the
        // field.
        if (messageView == null) {
            DialogUtils.showMessage(context, messageRes)
        } else {
            showErrorText(messageView, context.getString(messageRes))
        }
        return false
    }

    fun batchQuantityError(
        context: Context,
        totalQuantity: Double?,
        selectedQuantity: Double,
        isSalesRecieptOrReturn: Boolean,
        isGenerate: Boolean,
        isTransferOrder: Boolean,
        isCreatePage: Boolean
    ): String {
        // Returns an empty string when the quantities are acceptable, otherwise a localized
        // message. In strict mode (tracking not optional, not a transfer order), the create page
        // flags only a nonzero selection that differs from the total, while other pages also flag
        // an empty selection. In optional mode and for transfer orders, only selecting more than
        // the total is an error.
        if (!advancedTrackingOptional && !isTransferOrder) {
            if (isCreatePage) {
                if (selectedQuantity != 0.0 && totalQuantity != selectedQuantity) {
                    return context.getString(R.string.zb_select_batch_mismatch_quantity)
                }
            } else {
                // Empty selection: when not generating, sales receipts or returns get the select
                // wording and other documents the enter wording; when generating, the mismatch
                // message is used.
                if (selectedQuantity == 0.0) {
                    return context.getString(
                        if (!isGenerate) {
                            if (isSalesRecieptOrReturn) R.string.zb_select_batch_info_message else R.string.zb_enter_batch_info_message
                        } else {
                            R.string.zb_select_batch_mismatch_quantity
                        }
                    )
                }
                // Example: total 5.0 with 3.0 selected gives the mismatch message. A null total
                // also mismatches, because exact inequality is used.
                if (totalQuantity != selectedQuantity) {
                    return context.getString(R.string.zb_select_batch_mismatch_quantity)
                }
            }
        } else if ((totalQuantity ?: 0.0) < selectedQuantity) {
            // Example: in optional mode, a total of 2.0 with 3.0 selected returns the high-count
            // error, while 2.0 selected returns empty. A null total counts as 0.
            return context.getString(R.string.zb_high_count_batch_selection_error)
        }
        return ""
    }

    fun validateDecimalQuantity(context: BaseActivity, quantityView: RobotoRegularEditText?
    ): Boolean {
        // A null view counts as valid and is left untouched.
        if (quantityView != null) {
            // The text is run through formatQuantityText before the dot check, so the formatted
            // value, not the raw input, decides the result.
            val text = quantityView.text?.toString()?.let { StringUtils.formatQuantityText(it) }
            if (text != null && text.contains(".")) {
                quantityView.requestFocus()
                quantityView.error = context.getString(R.string.quantity_decimal_error_message)
                return false
            }
            // Clears any earlier error once the value has no decimal point.
            quantityView.error = null
        }
        return true
    }

    fun validateBatchSelection(
        context: BaseActivity,
        selectedQuantity: Double?,
        selectedBatches: ArrayList<BatchDetails>?,
        isGenerate: Boolean = true,
        perStorage: Boolean = false,
        messageView: RobotoRegularTextView? = null
    ): Boolean {
        // The caller's selectedQuantity goes in as the total, and the batch sum goes in as the
        // selected amount. The sum uses getQuantity(false), directly or per storage. The rules
        // applied are strict mode for a page that is neither a create page nor a transfer order.
        val errorMessage = batchQuantityError(
            context,
            selectedQuantity,
            sumBatchQuantity(selectedBatches, false, perStorage, "", null),
            false,
            isGenerate,
            isTransferOrder = false,
            isCreatePage = false
        )
        // Any non-empty message fails validation. It is shown in a dialog when no message view is
        // given, and inline otherwise.
        if (StringUtils.hasText(errorMessage)) {
            if (messageView == null) {
                DialogUtils.showMessage(context, errorMessage)
                return false
            }
            showErrorText(messageView, errorMessage)
            return false
        }
        return true
    }

    fun validateSerialSelection(
        context: BaseActivity,
        selectedQuantity: Double?,
        serialNumbers: Int?,
        messageView: TextView?,
        isTransferOrder: Boolean = false,
        serialCountMismatchMessage: Int? = null
    ): Boolean {
        // Strict mode needs at least one serial, and the truncated quantity must equal the serial
        // count. Example: quantity 3.7 with 3 serials passes, because toInt gives 3. A null
        // quantity always fails.
        val errorMessage = if (!advancedTrackingOptional && !isTransferOrder) {
            if ((serialNumbers == null || serialNumbers == 0)
                || (selectedQuantity?.toInt() != serialNumbers)
            ) {
                // A string resource supplied by the caller replaces the default mismatch message.
                context.getString(serialCountMismatchMessage ?: R.string.lineitem_serialize_error_mismatch_quantity)
            } else ""
        } else {
            // In optional mode or for transfer orders, only more serials than the quantity fails.
            // A null quantity, or one that isNonZeroNumber rejects, counts as 0, so any serial
            // then fails. Example: quantity 2.0 with 3 serials fails.
            val selectedCount = if (selectedQuantity != null && StringUtils.isNonZeroNumber(selectedQuantity)) {
                selectedQuantity.toInt()
            } else 0
            if (selectedCount < (serialNumbers ?: 0)) {
                context.getString(R.string.zb_high_count_serial_selection_error)
            } else ""
        }
        if (StringUtils.hasText(errorMessage)) {
            if (messageView == null) {
                DialogUtils.showMessage(context, errorMessage)
                return false
            }
            showErrorText(messageView, errorMessage)
            return false
        }
        return true
    }

    /** Sums batch quantities, either directly or over each batch's storages for the given entity and type. */
    fun sumBatchQuantity(
        batches: ArrayList<BatchDetails>?,
        isSelected: Boolean,
        perStorage: Boolean,
        entity: String?,
        type: String?
    ): Double = if (perStorage) {
        // Per-storage mode sums, for each batch, the storages that getStorages returns for the
        // entity and type. A batch with no storages, or a null quantity, adds 0.
        batches?.sumOf { batch ->
            batch.getStorages(entity, type)
                ?.sumOf { it.getQuantity(isSelected) ?: 0.0 }
                ?: 0.0
        } ?: 0.0
    } else {
        // A null list or null quantities add 0, so an empty or missing selection sums to 0.0.
        batches?.sumOf { it.getQuantity(isSelected) ?: 0.0 } ?: 0.0
    }

    fun showErrorText(errorView: TextView, message: String) {
        errorView.text = message
        errorView.visibility = View.VISIBLE
        // The layout request is posted so it runs after the current pass, letting the newly
        // visible text be measured.
        errorView.post { errorView.requestLayout() }
    }

    fun batchSummaryText(
        context: Context,
        batches: ArrayList<BatchDetails>?,
        unit: String?,
        isSelected: Boolean,
        isEditable: Boolean,
        entity: String? = null
    ): String {
        // With batches, the summed quantity, an optional unit and the batch count fill the
        // selected or added string. isEditable is passed as perStorage, so editable storage means
        // quantities come from each batch's storages. Without batches, the select or add prompt is
        // returned.
        if (StringUtils.hasItems(batches)) {
            // A blank unit yields no suffix; otherwise the unit is prefixed by one space, for
            // example unit "kg" becomes " kg" after the formatted count.
            val unitLabel = if (unit.isNullOrBlank()) "" else " $unit"
            val count = StringUtils.formatQuantity(
                sumBatchQuantity(
                    batches,
                    isSelected,
                    isEditable,
                    entity,
                    null
                )
            )
            return if (isSelected) {
                context.getString(
                    R.string.zb_batch_selected_message,
                    count,
                    unitLabel,
                    batches?.size?.toString()
                )
            } else {
                context.getString(
                    R.string.zb_batch_added_message,
                    count,
                    unitLabel,
                    batches?.size?.toString()
                )
            }
        }
        return if (isSelected) {
            context.getString(R.string.lineitem_batch_select_batches)
        } else {
            context.getString(R.string.zb_add_batches)
        }
    }

    fun bindBatchSection(
        context: BaseActivity,
        binding: TrackingSectionBinding?,
        batches: ArrayList<BatchDetails>?,
        unit: String?,
        isSelected: Boolean,
        onTrackingDetailsClick: (openScanner: Boolean, hasItems: Boolean, module: String?) -> Unit,
        isEditable: Boolean,
        entity: String?
    ) {
        val labelRes = R.string.zb_batches
        val label = context.getString(labelRes).let {
            // When tracking is not optional, the label is wrapped by CompanyUtil.mandatoryLabel.
            if (advancedTrackingOptional) it else CompanyUtil.mandatoryLabel(context, it)
        }
        binding?.apply {
            rowSection.visibility = View.VISIBLE
            lableTextViewHeader.text = label
            // The empty state shows the add row with a prompt. A row click sends (false, false,
            // null), and the scanner sends (true, false, entity), so only the scanner passes the
            // entity.
            if (batches.isNullOrEmpty()) {
                addTextViewWithArrow.visibility = View.VISIBLE
                metaDataListTextView.visibility = View.GONE
                addTextViewWithoutArrow.text = batchSummaryText(
                    context,
                    batches,
                    unit,
                    isSelected,
                    isEditable,
                    entity
                )
                addTrackingLayout.setOnClickListener {
                    onTrackingDetailsClick(false, false, null)
                }
                // The border is hidden while selecting and shown while adding, and the scanner
                // visibility follows isSelected as well.
                borderImageView.visibility = if (isSelected) View.GONE else View.VISIBLE
                scanIcon.setScannerVisibility(isSelected)
                scanIcon.setOnClickListener {
                    onTrackingDetailsClick(true, false, entity)
                }
            } else {
                // With batches, the summary row replaces the add row, and a click on it reports
                // hasItems true.
                metaDataListTextView.visibility = View.VISIBLE
                addTextViewWithArrow.visibility = View.GONE
                metaDataListTextView.setOnClickListener {
                    onTrackingDetailsClick(false, true, null)
                }
                metaDataListTextView.text = batchSummaryText(
                    context, batches, unit,
                    isSelected, isEditable, entity
                )
            }
            // The sort control stays hidden in both states.
            sortMetaList.visibility = View.GONE
        }
    }

    fun bindSerialSection(
        context: BaseActivity,
        binding: TrackingSectionBinding?,
        serialNumbers: ArrayList<String?>?,
        isSelected: Boolean,
        onTrackingDetailsClick: (openScanner: Boolean, hasItems: Boolean, module: String?) -> Unit,
        module: String?
    ) {
        // Same flow as bindBatchSection, except the summary counts serial numbers instead of
        // summing quantities, and the scanner click passes module.
        val labelRes = R.string.zb_serial_numbers
        val label = context.getString(labelRes).let {
            if (advancedTrackingOptional) it else CompanyUtil.mandatoryLabel(context, it)
        }
        binding?.apply {
            rowSection.visibility = View.VISIBLE
            lableTextViewHeader.text = label
            if (serialNumbers.isNullOrEmpty()) {
                addTextViewWithArrow.visibility = View.VISIBLE
                metaDataListTextView.visibility = View.GONE
                addTextViewWithoutArrow.text = serialSummaryText(context, serialNumbers, isSelected)
                addTrackingLayout.setOnClickListener {
                    onTrackingDetailsClick(false, false, null)
                }
                borderImageView.visibility = if (isSelected) View.GONE else View.VISIBLE
                scanIcon.setScannerVisibility(isSelected)
                scanIcon.setOnClickListener {
                    onTrackingDetailsClick(true, false, module)
                }
            } else {
                metaDataListTextView.visibility = View.VISIBLE
                addTextViewWithArrow.visibility = View.GONE
                metaDataListTextView.setOnClickListener {
                    onTrackingDetailsClick(false, true, null)
                }
                metaDataListTextView.text = serialSummaryText(context, serialNumbers, isSelected)
            }
            sortMetaList.visibility = View.GONE
        }
    }

    fun bindLineItemTracking(
        context: Context,
        item: LineItem?,
        module: String?,
        rowTextView: TextView?,
        locationId: String?,
        onTrackingDetailsClick: (view: View, metaData: HashMap<String, String>) -> Unit
    ) {
        // Here isOutbound has a null type, so assembly, adjustments, transfer orders and move
        // orders count as not outbound.
        val isOutbound = isOutboundDocumentType(module, null)
        // Every click handler below receives this one map, holding the module or an empty string
        // when it is null.
        val metaData = hashMapOf("module" to (module ?: ""))
        // Shows at most one summary on the row, in the order batches, serials, storages. An
        // assembly module enters the batch and serial checks even without item tracking flags, but
        // items must still be present.
        if ((item != null && item.track_batch_number) || module == "assembly") {
            if (StringUtils.hasItems(item?.batches)) {
                rowTextView?.apply {
                    visibility = View.VISIBLE
                    text = if (module == "transfer_orders") {
                        val unitLabel = item?.unit?.let { " $it" } ?: ""
                        val count = item?.batches?.size?.toString()
                        // When destination storages exist, source storages decide the text. With
                        // sources present, it is the transfer-order message summed over source
                        // storages with selected quantities. Without them, it is the plain message
                        // summed over destination storages with non-selected quantities.
                        if (item?.to_storages != null) {
                            val hasSourceStorages = item.from_storages != null
                            val source = if (!hasSourceStorages) {
                                "destination_warehouse"
                            } else {
                                "source_warehouse"
                            }
                            context.getString(
                                if (hasSourceStorages) R.string.zb_transfer_order_batch_selected_message else R.string.zb_batch_selected_message,
                                StringUtils.formatQuantity(
                                    sumBatchQuantity(
                                        item.batches,
                                        isSelected = hasSourceStorages,
                                        perStorage = true,
                                        entity = "transfer_orders",
                                        type = source
                                    )
                                ), unitLabel, count
                            )
                        } else if (item?.from_storages != null) {
                            // Only source storages exist: source-side storages are summed with
                            // selected quantities.
                            context.getString(
                                R.string.zb_batch_selected_message,
                                StringUtils.formatQuantity(
                                    sumBatchQuantity(
                                        item.batches,
                                        isSelected = true,
                                        perStorage = true,
                                        entity = "transfer_orders",
                                        type = "source_warehouse"
                                    )
                                ), unitLabel, count
                            )
                        } else {
                            // With neither storage list, it falls back to the generic summary with
                            // isEditable false, so batch quantities are summed directly.
                            batchSummaryText(context, item?.batches, item?.unit, true, false, "transfer_orders")
                        }
                    } else {
                        // For other modules, outbound documents use the selected wording, and
                        // storage selectability decides whether quantities are summed per storage.
                        batchSummaryText(
                            context,
                            item?.batches,
                            item?.unit,
                            isOutbound,
                            isStorageSelectable(item, module, locationId),
                            module
                        )
                    }
                    setOnClickListener { onTrackingDetailsClick(it, metaData) }
                }
                // The early return keeps the serial and storage branches from overwriting the
                // batch summary.
                return
            }
        }
        // Reached when batch tracking is off or the item has no batches.
        if ((item != null && item.track_serial_number) || module == "assembly") {
            if (StringUtils.hasItems(item?.serial_numbers)) {
                rowTextView?.visibility = View.VISIBLE
                rowTextView?.text = serialSummaryText(context, item?.serial_numbers, isOutbound)
                rowTextView?.setOnClickListener { onTrackingDetailsClick(it, metaData) }
                return
            }
        }
        // A storage summary applies only to items with neither batch nor serial tracking. For
        // transfer and move orders, either storage side counts.
        val hasStorages = if (item != null && !item.track_serial_number && !item.track_batch_number) {
            if (module != "transfer_orders" && module != "moveorders") {
                StringUtils.hasItems(item.storages)
            } else {
                StringUtils.hasItems(item.from_storages) || StringUtils.hasItems(item.to_storages)
            }
        } else {
            false
        }
        if (hasStorages) {
            rowTextView?.visibility = View.VISIBLE
            if (rowTextView != null) {
                rowTextView.text = if (item != null) {
                    // With isReceive true and a null type, storageListValue gives transfer orders
                    // their from_storages and inventory adjustments their storages.
                    storageSummaryText(
                        context,
                        storageListValue(item, module, null, true),
                        item.unit, module, null
                    )
                } else ""
            }
            rowTextView?.setOnClickListener { onTrackingDetailsClick(it, metaData) }
        } else {
            // The row is hidden when nothing applies, which includes a null item.
            rowTextView?.visibility = View.GONE
        }
    }

    fun bindStorageSection(
        context: Context,
        item: LineItem?,
        binding: TrackingSectionBinding?,
        entity: String?,
        onTrackingDetailsClick: (isSerial: Boolean, isBatch: Boolean, isStorage: Boolean) -> Unit
    ) {
        // A null item hides the whole section.
        if (item == null) {
            binding?.root?.visibility = View.GONE
            return
        }
        val isOutbound = isOutboundDocumentType(entity, null)
        binding?.root?.visibility = View.VISIBLE
        val primaryColorRes = R.color.zb_text_blue_color
        // Only the first requirement that applies is bound, in the order serial, batch, storage.
        // An empty list uses the blue prompt color and a filled one the primary text color. The
        // else branch hides the section and returns before the binding block.
        val (summary, colorRes, clickAction) = when {
            isSerialSelectionRequired(item, entity, null) -> {
                val summary = serialSummaryText(
                    context,
                    item.serial_numbers,
                    isOutbound
                )
                val colorRes = if (item.serial_numbers.isNullOrEmpty())
                    primaryColorRes
                else
                    R.color.zb_primary_text
                Triple(summary, colorRes, { onTrackingDetailsClick(true, false, false) })
            }
            isBatchSelectionRequired(item, entity, null) -> {
                // With a null warehouse, isStorageSelectable falls back to the item's
                // warehouseLocationID.
                val editable = isStorageSelectable(item, entity, null)
                val summary = batchSummaryText(
                    context,
                    item.batches,
                    item.unit,
                    isOutbound,
                    editable,
                    entity
                )
                val colorRes = if (item.batches.isNullOrEmpty())
                    primaryColorRes
                else
                    R.color.zb_primary_text
                Triple(summary, colorRes, { onTrackingDetailsClick(false, true, false) })
            }
            // Reached only when neither serial nor batch selection is required, which
            // isStorageRequired checks again itself.
            isStorageRequired(item, entity, null, null) -> {
                val summary = if (item.storages.isNullOrEmpty()) {
                    context.getString(R.string.zb_select_storages)
                } else {
                    storageSummaryText(
                        context,
                        item.storages,
                        item.unit,
                        entity,
                        null
                    )
                }
                val colorRes = if (item.storages.isNullOrEmpty())
                    primaryColorRes
                else
                    R.color.zb_primary_text
                Triple(summary, colorRes, { onTrackingDetailsClick(false, false, true) })
            }
            else -> {
                binding?.root?.visibility = View.GONE
                return
            }
        }

        binding?.apply {
            text2.apply {
                text = summary
                setTextColor(ContextCompat.getColor(context, colorRes))
            }
            icon.setColorFilter(
                ContextCompat.getColor(context, colorRes)
            )
            row.setOnClickListener { clickAction() }
            // Only the second text view is used, so the first is hidden.
            text1.visibility = View.GONE
        }
    }

    fun trackTrackingDetailsClick(module: String?) {
        // Three internal modules are mapped to fixed analytics names, and every other module goes
        // through TaxRegistrationUtils.getApiModuleName.
        val moduleName = when (module) {
            "transfer_orders" -> "transfer_order"
            "inventory_adjustments" -> "inventory_adjustment"
            "assembly" -> "composite_bundle"
            else -> TaxRegistrationUtils.getApiModuleName(module)
        }
        AnalyticsTracker.trackEvent("tracking_details_click", moduleName)
    }

    fun storageSummaryText(
        context: Context,
        storages: ArrayList<StorageDetails>?,
        unit: String?,
        entity: String?,
        type: String?
    ): String {
        // An outbound entity and type sum out_quantity and use the selected wording; others sum
        // in_quantity and use the added wording. Example: for bills, storages with in_quantity 3
        // and null give a count of 3 and a size of 2.
        if (StringUtils.hasItems(storages)) {
            val unitLabel = if (unit.isNullOrBlank()) "" else " $unit"
            val isOutbound = isOutboundDocumentType(entity, type)

            val totalQuantity = if (isOutbound) {
                storages?.sumOf { it.out_quantity ?: 0.0 } ?: 0.0
            } else {
                storages?.sumOf { it.in_quantity ?: 0.0 } ?: 0.0
            }

            val count = StringUtils.formatQuantity(totalQuantity)

            return if (isOutbound) {
                context.getString(
                    R.string.zb_storages_selected_message,
                    count,
                    unitLabel,
                    storages?.size?.toString()
                )
            } else {
                context.getString(
                    R.string.zb_storages_added_message,
                    count,
                    unitLabel,
                    storages?.size?.toString()
                )
            }
        } else {
            // Empty lists get a prompt: transfer orders pick destination or source by type, and
            // putaways always ask for destination.
            return when (entity) {
                "transfer_orders" -> {
                    if (type == "destination_warehouse")
                        context.getString(R.string.zb_select_destination_storages)
                    else
                        context.getString(R.string.zb_select_source_storages)
                }
                "putaways" -> context.getString(R.string.zb_select_destination_storages)
                else -> context.getString(R.string.zb_select_storages)
            }
        }
    }

    fun sumStorageQuantity(entity: String?, storages: ArrayList<StorageDetails>?): Double {
        // The outbound flag comes from a null type and is passed to getQuantity. So assembly,
        // adjustments, transfer orders and move orders always use the non-outbound quantity here.
        val isOutbound = isOutboundDocumentType(entity, null)
        return storages?.sumOf { storage ->
            (storage.getQuantity(isOutbound) ?: 0.0)
        } ?: 0.0
    }

    fun serialSummaryText(context: Context, serialNumbers: List<String?>?, isSelected: Boolean): String {
        // A non-empty list shows its size, null entries included. An empty one shows the select
        // header when selecting and the add prompt otherwise.
        if (StringUtils.hasItems(serialNumbers)) {
            return context.getString(
                R.string.zb_serial_number_selected,
                serialNumbers?.size?.toString()
            )
        } else {
            if (isSelected) {
                return context.getString(R.string.serializer_header_title)
            } else {
                return context.getString(R.string.zb_add_serial_numbers)
            }
        }
    }

    fun findEntityField(fieldName: String): EntityFields? {
        // Loads all batch entity fields once. A null database result becomes an empty list, so the
        // query repeats on the next call. The lookup returns the first field with a matching
        // field_name, or null.
        if (entityFields.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val entityFieldList = with(CommonDatabaseAccessor) {
                DatabaseAccessor(InvoiceUtil.getAppContext()).getList("entity_fields", entity = "batches")
            } as ArrayList<EntityFields>?
            entityFields = entityFieldList ?: ArrayList()
        }
        return entityFields.find { it.field_name == fieldName }
    }

    fun isStorageSelectable(
        item: LineItem?,
        entity: String?,
        warehouseId: String?
    ): Boolean {
        if (item == null) return false
        // A blank or null warehouseId falls back to the item's warehouseLocationID.
        val warehouseKey = warehouseId?.takeIf { it.isNotBlank() }
            ?: item.warehouseLocationID
        // Every case needs the item's own storage flag, and most also need the warehouse flag from
        // the cache. Credit notes, packages, bills and invoices further need the line not linked
        // to a sales order, picklist or purchase order line. Receives use the item's
        // isLocationStorageEnabled instead, putaways need only the item flag, and unknown entities
        // get false.
        return when (entity) {
            "sales_receipt",
            "picklist",
            "assembly",
            "inventory_adjustments",
            "transfer_orders",
            "vendor_credits" -> {
                item.is_storage_location_enabled
                    && isStorageLocationEnabled(warehouseKey)
            }
            "credit_notes" -> {
                item.is_storage_location_enabled
                    && isStorageLocationEnabled(warehouseKey)
                    && !item.is_linked_with_salesorder
            }
            "packages" -> {
                item.is_storage_location_enabled
                    && isStorageLocationEnabled(warehouseKey)
                    && item.picklist_item_id.isNullOrBlank()
            }
            "purchase_receives",
            "sales_return_receive" -> item.is_storage_location_enabled
                && item.isLocationStorageEnabled
            "bills" -> {
                item.is_storage_location_enabled
                    && isStorageLocationEnabled(warehouseKey)
                    && item.purchaseorder_item_id.isNullOrBlank()
            }
            "invoices" -> {
                item.is_storage_location_enabled
                    && isStorageLocationEnabled(warehouseKey)
                    && item.salesorder_item_id.isNullOrBlank()
            }
            "putaways" -> {
                item.is_storage_location_enabled
            }
            else -> false
        }
    }

    /**
     * Storage is required only where it is selectable and neither batch nor serial selection
     * applies. Example: a batch-tracked item on a transfer order never requires plain storage,
     * because batch selection is always required there.
     */
    fun isStorageRequired(
        item: LineItem?,
        entity: String?,
        warehouseId: String?,
        type: String?
    ): Boolean = isStorageSelectable(item, entity, warehouseId)
        && !isBatchSelectionRequired(item, entity, type)
        && !isSerialSelectionRequired(item, entity, type)
}
