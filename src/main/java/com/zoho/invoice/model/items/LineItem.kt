package com.zoho.invoice.model.items

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails
import com.zoho.invoice.model.items.inventoryTracking.StorageDetails
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal

/**
 * An item row of a transaction: the item's details ([ItemDetails]) with the row's quantity, amounts, tax choice,
 * warehouse and the inventory picked for it. A row may also be a header or a sub-total line ([lineItemCategory]).
 */
open class LineItem() : ItemDetails() {

    /** A row made on the device (true), as against one read from the server. */
    @Transient
    var isAddedOnDevice: Boolean = false
        private set

    constructor(isAddedOnDevice: Boolean) : this() {
        this.isAddedOnDevice = isAddedOnDevice
    }

    /** A copy of [other] (every field of its class and super classes), so an editor can change it freely. */
    constructor(other: LineItem) : this() {
        var type: Class<*>? = other.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (java.lang.reflect.Modifier.isStatic(field.modifiers)) continue
                field.isAccessible = true
                val value = field.get(other)
                field.set(this, if (value is ArrayList<*> && value.javaClass == ArrayList::class.java) ArrayList(value) else value)
            }
            type = type.superclass
        }
    }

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

    /** The cost price (asset price) of the row's item, its FIFO (suggested) price and whether it may be changed. */
    @SerializedName("asset_price")
    var asset_price: Double? = null

    @SerializedName("fifo_price")
    var fifoPrice: Double? = null

    @SerializedName("asset_price_formatted")
    var asset_price_formatted: String? = null

    /** The cost price differs from the FIFO price (AssetPriceResultListener clears it when they agree again). */
    var fifoPriceChanged: Boolean = false

    /** The cost of the row's item (the mark-up is a share of it) and the project the row is billed to. */
    @SerializedName("cost_amount")
    var cost_amount: String? = null

    @SerializedName("project_id")
    var projectId: String? = null

    @SerializedName("project_name")
    var projectName: String? = null

    @SerializedName("can_edit_price")
    var canEditPrice: Boolean? = null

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

    /** The percentages of the row's reverse-charge tax, reverse-charge VAT and acquisition VAT, and its tax's formatted percentage. */
    @SerializedName("reverse_charge_tax_percentage")
    var reverse_charge_tax_percentage: String? = null

    @SerializedName("reverse_charge_vat_percentage")
    var reverse_charge_vat_percentage: String? = null

    @SerializedName("acquisition_vat_percentage")
    var acquisition_vat_percentage: String? = null

    @SerializedName("tax_percentage_formatted")
    var tax_percentage_formatted: String? = null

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

    /** "header" or "subtotal" for those rows; empty for an item row. */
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
        get() = lineItemCategory == "subtotal"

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
    @set:JvmName("debitValue")
    var isDebit: Boolean = false

    fun setDebit(debit: Boolean) {
        isDebit = debit
    }

    /** The journal entry's amount on the debit side, as entered. */
    @get:JvmName("debitPriceValue")
    @set:JvmName("debitPriceValue")
    var debitPrice: String? = null

    fun getDebitPrice(): String? = debitPrice

    fun setDebitPrice(price: String?) {
        debitPrice = price
    }

    /** The journal entry's amount on the credit side, as entered. */
    @get:JvmName("creditPriceValue")
    @set:JvmName("creditPriceValue")
    var creditPrice: String? = null

    fun getCreditPrice(): String? = creditPrice

    fun setCreditPrice(price: String?) {
        creditPrice = price
    }

    /** The customer or vendor a journal entry is tracked against. */
    @SerializedName("customer_id")
    private var contactId: String? = null

    @SerializedName("customer_name")
    private var contactName: String? = null

    fun getContactId(): String? = contactId

    fun setContactId(id: String?) {
        contactId = id
    }

    fun getContactName(): String? = contactName

    fun setContactName(name: String?) {
        contactName = name
    }

    /** The type of the row's account ("Income", "Expense" ...), as the accounts list formats it. */
    @SerializedName("account_type")
    private var accountType: String? = null

    fun getAccountType(): String? = accountType

    fun setAccountType(type: String?) {
        accountType = type
    }

    /** The tax authority of a non-taxable entry (US, Canada). */
    @SerializedName("tax_authority_name")
    private var cylaRel: String? = null

    fun getCylaRel(): String? = cylaRel

    fun setCylaRel(authority: String?) {
        cylaRel = authority
    }

    /** Whose exemption a non-taxable entry uses: "customer" or "item". */
    @SerializedName("tax_exemption_type")
    private var taxExemptionType: String? = null

    fun getTaxExemptionType(): String? = taxExemptionType

    fun setTaxExemptionType(type: String?) {
        taxExemptionType = type
    }

    /** The taxes the row's tax (or the members of its tax group) is picked from. */
    @set:JvmName("taxesValue")
    var taxes: ArrayList<Tax>? = null

    fun setTaxes(taxes: ArrayList<Tax>?) {
        this.taxes = taxes
    }

    /** "2 pcs x $10.00": the quantity with its unit and the formatted rate. */
    fun getFormattedQuantityWithRateString(context: Context): String {
        val quantityText = StringUtils.formatNumber(quantity) + (unit?.let { " $it" } ?: "")
        return if (rate_formatted.isNullOrEmpty()) quantityText else "$quantityText x $rate_formatted"
    }

    /*
     * The item fields under the get and set calls of Java-style callers (Kotlin shows them only as properties); the
     * JVM names differ from the properties' own accessors, which Java callers keep using.
     */
    @JvmName("readAccountid")
    fun getAccount_id(): String? = account_id

    @JvmName("writeAccountid")
    fun setAccount_id(id: String?) {
        account_id = id
    }

    @JvmName("readAccountname")
    fun getAccount_name(): String? = account_name

    @JvmName("writeAccountname")
    fun setAccount_name(name: String?) {
        account_name = name
    }

    @JvmName("readDescription")
    fun getDescription(): String? = description

    @JvmName("writeDescription")
    fun setDescription(text: String?) {
        description = text
    }

    @JvmName("readTaxid")
    fun getTax_id(): String? = tax_id

    @JvmName("writeTaxid")
    fun setTax_id(id: String?) {
        tax_id = id
    }

    @JvmName("readTaxname")
    fun getTax_name(): String? = tax_name

    @JvmName("writeTaxname")
    fun setTax_name(name: String?) {
        tax_name = name
    }

    @JvmName("writeTaxtype")
    fun setTax_type(type: String?) {
        tax_type = type
    }

    @JvmName("writeTaxpercentage")
    fun setTax_percentage(percentage: Double?) {
        tax_percentage = percentage
    }

    @JvmName("readTaxexemptioncode")
    fun getTax_exemption_code(): String? = tax_exemption_code

    @JvmName("writeTaxexemptioncode")
    fun setTax_exemption_code(code: String?) {
        tax_exemption_code = code
    }

    @JvmName("readCombotype")
    fun getCombo_type(): String? = combo_type

    @JvmName("readUnit")
    fun getUnit(): String? = unit

    @JvmName("readQuantity")
    fun getQuantity(): Double? = quantity

    @JvmName("readWarehouseLocationID")
    fun getWarehouseLocationID(): String? = warehouseLocationID

    fun setProject_id(id: String?) { projectId = id }

    fun setProject_name(name: String?) { projectName = name }
}
