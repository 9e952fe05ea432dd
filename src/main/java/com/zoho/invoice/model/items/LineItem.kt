package com.zoho.invoice.model.items

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails
import com.zoho.invoice.model.items.inventoryTracking.StorageDetails
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal

/**
 * An item row of a transaction: the item's details ([ItemDetails]) with the row's quantity, amounts, tax choice,
 * warehouse and the inventory picked for it. A row may also be a header or a sub-total line ([lineItemCategory]).
 */
open class LineItem : ItemDetails() {

    @SerializedName("line_item_id")
    var line_item_id: String? = null

    @SerializedName("quantity")
    var quantity: Double? = null

    @SerializedName("discount")
    var discount: String? = null

    @SerializedName("discount_account_id")
    var discountAccountID: String? = null

    @SerializedName("item_total")
    var amount: BigDecimal? = null

    @SerializedName("item_total_formatted")
    var item_total_formatted: String? = null

    @SerializedName("pricebook_id")
    var pricebook_id: String? = null

    /** The item's own rate, before a price list changed it. */
    var defaultRate: Double? = null

    @SerializedName("label_rate_value")
    var labelRate: String? = null

    @SerializedName("non_taxable_amount")
    var nonTaxableAmount: String? = null

    @SerializedName("product_tax_id")
    var product_tax_id: String? = null

    @SerializedName("product_exemption_code")
    var product_exemption_code: String? = null

    @SerializedName("tds_tax_id")
    var tds_tax_id: String? = null

    /** The indirect TDS tax of the row (India), which the transaction takes over. */
    @SerializedName("indirect_tds_tax_id")
    var indirectTDSTaxId: String? = null

    @SerializedName("indirect_tds_tax_name")
    var indirectTDSTaxName: String? = null

    @SerializedName("tax_source")
    var tax_source: String? = null

    @SerializedName("gst_treatment_code")
    var gst_treatment_code: String? = null

    @SerializedName("itc_eligibility")
    var itc_eligibility: String? = null

    /** The tax chosen on the row before it is saved. */
    var tempTaxId: String? = null

    @SerializedName("bill_item_id")
    var bill_item_id: String? = null

    @SerializedName("reverse_charge_tax_id")
    var reverse_charge_tax_id: String? = null

    @SerializedName("reverse_charge_tax_name")
    var reverse_charge_tax_name: String? = null

    @SerializedName("reverse_charge_vat_id")
    var reverse_charge_vat_id: String? = null

    @SerializedName("reverse_charge_vat_name")
    var reverse_charge_vat_name: String? = null

    @SerializedName("acquisition_vat_id")
    var acquisition_vat_id: String? = null

    @SerializedName("acquisition_vat_name")
    var acquisition_vat_name: String? = null

    @SerializedName("is_reverse_charge_applied")
    var isReverseChargeApplied: Boolean = false

    /** How the row's tax is chosen ("automated": by tax automation). */
    @SerializedName("tax_selection_mode")
    var taxSelectionMode: String? = null

    /** The tax information of a one-time (not saved) item. */
    var oneTimeLineItemTaxInfo: TaxInformation? = null

    @SerializedName("base_unit_id")
    var base_unit_id: String? = null

    @SerializedName("location_id")
    var warehouseLocationID: String? = null

    @SerializedName("location_name")
    var warehouseLocationName: String? = null

    @SerializedName("expense_id")
    var expense_id: String? = null

    @SerializedName("bill_id")
    var bill_id: String? = null

    @SerializedName("purchaseorder_id")
    var purchaseorder_id: String? = null

    /** The purchase order the row was billed from (bill reconciliation opens it). */
    val poId: String?
        get() = purchaseorder_id

    /** The purchase order's rate of the row, when a bill's rate differs from it. */
    @SerializedName("po_rate_formatted")
    var poRateFormatted: String? = null

    /** How far the bill's rate lies from the purchase order's. */
    @SerializedName("rate_difference_formatted")
    var rateDiffFormated: String? = null

    @SerializedName("purchaseorder_item_id")
    var purchaseorder_item_id: String? = null

    @SerializedName("salesorder_item_id")
    var salesorder_item_id: String? = null

    @SerializedName("receive_id")
    var receive_id: String? = null

    /** The purchase order, order line and receive this bill line was matched to (set on the device, not sent). */
    @Transient
    var matchedPO: com.zoho.invoice.model.transaction.PurchaseOrderDetail? = null

    @Transient
    var matchedPOLineItem: com.zoho.invoice.model.transaction.PurchaseOrderDetail.OrderLine? = null

    @Transient
    var matchedReceive: com.zoho.invoice.model.transaction.PurchaseOrderDetail.Receive? = null

    /** How much of the quoted line is invoiced already (progress invoicing). */
    @SerializedName("progress_invoice_details")
    var progressInvoiceDetails: ProgressInvoiceDetails? = null

    @SerializedName("picklist_item_id")
    var picklist_item_id: String? = null

    @SerializedName("preferred_storage_id")
    var preferred_storage_id: String? = null

    @SerializedName("preferred_storage_name")
    var preferred_storage_name: String? = null

    @SerializedName("is_linked_with_salesorder")
    var is_linked_with_salesorder: Boolean = false

    @SerializedName("is_item_shipped")
    var is_item_shipped: Boolean = false

    @SerializedName("track_batch_for_package")
    var track_batch_for_package: Boolean = false

    @SerializedName("track_batch_for_receive")
    var track_batch_for_receive: Boolean = false

    @SerializedName("track_serial_for_package")
    var track_serial_for_package: Boolean = false

    @SerializedName("track_serial_for_receive")
    var track_serial_for_receive: Boolean = false

    @SerializedName("is_location_storage_enabled")
    var isLocationStorageEnabled: Boolean = false

    @SerializedName("from_storages")
    var from_storages: ArrayList<StorageDetails>? = null

    @SerializedName("to_storages")
    var to_storages: ArrayList<StorageDetails>? = null

    /** The serial numbers, batches and bins picked on the device for this row. */
    var selectedSerialNumbers: ArrayList<String>? = null

    var selectedBatches: ArrayList<BatchDetails>? = null

    var selectedStorages: ArrayList<StorageDetails>? = null

    /** The batches and serial numbers picked for the row on its picklist (a package may take only those). */
    @SerializedName("picklist_batches")
    var picklist_batches: ArrayList<BatchDetails>? = null

    @SerializedName("picklist_serial_numbers")
    var picklist_serial_numbers: ArrayList<String>? = null

    /** The batches and serial numbers a return of the row may take back. */
    @SerializedName("returnable_batches")
    var returnable_batches: ArrayList<BatchDetails>? = null

    @SerializedName("returnable_serial_numbers")
    var returnable_serial_numbers: ArrayList<String>? = null

    /** The quantity of a kit's item per kit, and the whole row quantity of it. */
    @SerializedName("mapped_quantity")
    var mapped_quantity: Double? = null

    /** The quantity an inventory adjustment changed on the row, as the server formats it. */
    @SerializedName("quantity_adjusted_formatted")
    var quantity_adjusted_formatted: String? = null

    /** The quantity of the row's item that was consumed (used up) in total. */
    @SerializedName("total_quantity_consumed")
    var total_quantity_consumed: Double? = null

    /** The quantity a transfer order moved on the row, as the server formats it. */
    @SerializedName("quantity_transfer_formatted")
    var quantity_transfer_formatted: String? = null

    var totalKitItemQuantity: Double? = null

    /** How deep a kit's item sits under its kit (0 for a row of its own). */
    @get:JvmName("depthValue")
    var depth: Int = 0

    fun getDepth(): Int = depth

    /** "header" or "sub_total" for those rows; empty for an item row. */
    @SerializedName("line_item_type")
    @set:JvmName("lineItemCategoryValue")
    var lineItemCategory: String? = null

    fun setLineItemCategory(category: String?) {
        lineItemCategory = category
    }

    @get:JvmName("isItemHeaderValue")
    val isItemHeader: Boolean
        get() = lineItemCategory == "header"

    fun isItemHeader(): Boolean = isItemHeader

    val isSubtotal: Boolean
        get() = lineItemCategory == "sub_total"

    val isProductRow: Boolean
        get() = !isItemHeader && !isSubtotal

    @get:JvmName("isKitItemValue")
    val isKitItem: Boolean
        get() = combo_type == "kit"

    fun isKitItem(): Boolean = isKitItem

    /** Whether tax is turned off for this row. */
    private var taxDisability: Boolean = false

    fun getTaxDisability(): Boolean = taxDisability

    fun setTaxDisability(disabled: Boolean) {
        taxDisability = disabled
    }

    /** A manual journal entry's side: "debit" or "credit". */
    @SerializedName("debit_or_credit")
    var debitOrCredit: String? = null

    /** Whether the journal entry, as edited, is on the debit side. */
    var isDebit: Boolean = false

    /** The journal entry's amount on the debit side, as entered. */
    var debitPrice: String? = null

    /** The journal entry's amount on the credit side, as entered. */
    var creditPrice: String? = null

    /** "2 pcs x $10.00": the quantity with its unit and the formatted rate. */
    fun getFormattedQuantityWithRateString(context: Context): String {
        val quantityText = StringUtils.formatNumber(quantity) + (unit?.let { " $it" } ?: "")
        return if (rate_formatted.isNullOrEmpty()) quantityText else "$quantityText x $rate_formatted"
    }
}
