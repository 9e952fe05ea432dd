package app.product.address

import androidx.compose.ui.text.input.TextFieldValue
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The organisation's general preferences: discount, tax and rounding choices, the organisation
 * address format, the e-invoice formats and which modules are switched on. The screen edits a copy
 * of the loaded settings; only the fields marked with Expose are sent back, and null ones are left
 * out.
 */
data class GeneralPreferenceSettings(
    @Expose @SerializedName("discount_type")
    val discountType: String? = null,
    @Expose @SerializedName("is_discount_tax_inclusive")
    val taxInclusive: Boolean? = null,
    @Expose @SerializedName("is_itemized")
    val itemized: Boolean? = null,
    @Expose @SerializedName("is_rounding_enabled")
    @get:JvmName("getIsRoundingEnabled")
    val isRoundingEnabled: Boolean? = null,
    @Expose @SerializedName("tax_mode")
    val taxMode: String? = null,
    @Expose @SerializedName("is_tax_enabled")
    val taxEnabled: Boolean? = null,
    @Expose @SerializedName("is_tax_included")
    val taxIncluded: Boolean? = null,
    @Expose @SerializedName("rounding_mode")
    val roundingMode: String? = null,
    @Expose @SerializedName("org_address_format")
    val orgAddress: String = "",
    /** The e-invoice formats switched on, as sent; the loaded ones are read with supportedEdiFormats(). */
    @Expose @SerializedName("edi_formats")
    val supportedEdiFormats: ArrayList<String>? = null,
    @Expose @SerializedName("is_entity_tax_enabled")
    val entityTaxEnabled: Boolean? = null,
    @Expose @SerializedName("rounding_key")
    val roundingKey: String? = null,
    @Expose @SerializedName("rounding_increment")
    val roundingIncrementValue: Any? = null,
    @Expose @SerializedName("is_item_tax_enabled")
    val itemTaxEnabled: Boolean? = null,
    @Expose @SerializedName("is_adjustment_enabled")
    val adjustmentChecked: Boolean? = null,
    @Expose @SerializedName("is_shipping_charge_enabled")
    val shippingChargesChecked: Boolean? = null,
    /** "link_and_pdf" when the PDF goes with the link in mails, "link_only" otherwise. */
    @Expose @SerializedName("attachment_preference")
    val attachmentPreference: String? = null,
    @Expose @SerializedName("attach_pdf_for_payment_initiated")
    val attachPdfOnPaymentInitiated: Boolean? = null,
    @Expose @SerializedName("is_pdf_encrypted")
    val encryptPdf: Boolean? = null,
    /** The address field's text and selection while it is edited; never sent. */
    @Transient
    var textFieldValue: TextFieldValue = TextFieldValue(""),
    /** Each loaded e-invoice format's name and whether it is switched on; never sent. */
    @Transient
    val ediFormatStates: MutableMap<String, Boolean> = mutableMapOf(),
) {
    /** An e-invoice format the organisation may attach, with its display name. */
    class EdiFormat {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("name_formatted")
        var nameFormatted: String? = null

        @SerializedName("is_checked")
        var isChecked: Boolean = false
    }

    @SerializedName("supported_edi_formats")
    private var loadedEdiFormats: ArrayList<EdiFormat>? = null

    @SerializedName("tax_rates")
    private var taxRateList: List<Double>? = null

    @Expose @SerializedName("is_delivery_challan_enabled")
    private var deliveryChallan: Boolean? = null

    @Expose @SerializedName("is_sales_receipt_enabled")
    private var salesReceipt: Boolean? = null

    @Expose @SerializedName("is_projects_enabled")
    private var projects: Boolean? = null

    @Expose @SerializedName("is_credit_notes_enabled")
    private var creditNotes: Boolean? = null

    @Expose @SerializedName("is_estimates_enabled")
    private var estimates: Boolean? = null

    @Expose @SerializedName("is_recurring_invoices_enabled")
    private var recurringInvoices: Boolean? = null

    @Expose @SerializedName("is_retainer_invoices_enabled")
    private var retainerInvoices: Boolean? = null

    @Expose @SerializedName("is_subscription_enabled")
    private var subscription: Boolean? = null

    @Expose @SerializedName("is_bill_of_supply_enabled")
    private var billOfSupply: Boolean? = null

    @Expose @SerializedName("is_salesorder_enabled")
    private var salesOrder: Boolean? = null

    @Expose @SerializedName("is_payment_links_enabled")
    private var paymentLinks: Boolean? = null

    @Expose @SerializedName("is_purchase_order_enabled")
    private var purchaseOrder: Boolean? = null

    fun discountType(): String? = discountType
    fun taxInclusive(): Boolean? = taxInclusive
    fun itemized(): Boolean? = itemized
    fun isRoundingEnabled(): Boolean? = isRoundingEnabled
    fun taxMode(): String? = taxMode
    fun taxEnabled(): Boolean? = taxEnabled
    fun taxIncluded(): Boolean? = taxIncluded
    fun roundingMode(): String? = roundingMode
    fun entityTaxEnabled(): Boolean? = entityTaxEnabled
    fun roundingKey(): String? = roundingKey
    fun itemTaxEnabled(): Boolean? = itemTaxEnabled

    /** The discount key chosen (no discount, item level, entity level). */
    fun getSelectedDiscountType(): String = discountType ?: ""
    /** The tax mode key chosen. */
    fun discountTypeKey(): String? = taxMode
    fun isItemDiscountInclusive(): Boolean? = itemTaxEnabled
    fun isDiscountBeforeTax(): Boolean? = entityTaxEnabled
    fun isAdjustmentChecked(): Boolean? = adjustmentChecked
    fun isShippingChargesChecked(): Boolean? = shippingChargesChecked
    fun attachmentPreference(): String? = attachmentPreference
    fun attachPdfOnPaymentInitiated(): Boolean? = attachPdfOnPaymentInitiated
    fun encryptPdf(): Boolean? = encryptPdf

    /** The address format; a response without one reads as empty. */
    fun orgAddress(): String = orgAddress ?: ""

    /** The rounding increment the organisation uses, as loaded or as it will be sent. */
    fun roundingIncrement(): Any? = roundingIncrementValue

    fun taxRates(): List<Double>? = taxRateList

    /** The e-invoice formats the organisation may attach, as loaded. */
    fun supportedEdiFormats(): ArrayList<EdiFormat>? = loadedEdiFormats

    fun isDeliveryChallan(): Boolean? = deliveryChallan
    fun isSalesReceipt(): Boolean? = salesReceipt
    fun isProjects(): Boolean? = projects
    fun isCreditNotes(): Boolean? = creditNotes
    fun isEstimates(): Boolean? = estimates
    fun isRecurringInvoices(): Boolean? = recurringInvoices
    fun isRetainerInvoices(): Boolean? = retainerInvoices
    fun isSubscription(): Boolean? = subscription
    fun isBillOfSupply(): Boolean? = billOfSupply
    fun isSalesOrder(): Boolean? = salesOrder
    fun isPaymentLinks(): Boolean? = paymentLinks
    fun isPurchaseOrder(): Boolean? = purchaseOrder

    fun setDeliveryChallan(value: Boolean) { deliveryChallan = value }
    fun setSalesReceipt(value: Boolean) { salesReceipt = value }
    fun setProjects(value: Boolean) { projects = value }
    fun setCreditNotes(value: Boolean) { creditNotes = value }
    fun setEstimates(value: Boolean) { estimates = value }
    fun setRecurringInvoices(value: Boolean) { recurringInvoices = value }
    fun setRetainerInvoices(value: Boolean) { retainerInvoices = value }
    fun setSubscription(value: Boolean) { subscription = value }
    fun setBillOfSupply(value: Boolean) { billOfSupply = value }
    fun setSalesOrder(value: Boolean) { salesOrder = value }
    fun setPaymentLinks(value: Boolean) { paymentLinks = value }
    fun setPurchaseOrder(value: Boolean) { purchaseOrder = value }
}
