/*
 * Holds one payment record, filled from JSON through Gson's SerializedName keys, with alternate
 * keys folding vendor-side names into the same fields used for customer payments. The
 * Context-taking helpers decide which detail sections and badges a screen shows; they compare the
 * `module` string with payment module names and check whether the formatted fields are empty.
 * constructJSONObject goes the other way: it branches on an entity string to pick vendor or
 * customer keys and writes the save request body. It returns that body as a string together with
 * the attachment paths. The display helpers give false for any module string they don't list, so
 * `module` needs a value first.
 */
package com.zoho.invoice.model.payments

import android.content.Context
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zoho.books.clientapi.Banking.BankTransaction
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.Version
import com.zoho.invoice.model.common.ApproverDetails
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.transaction.EInvoiceDetails
import com.zoho.invoice.model.transaction.common.ApproverListDetails
import com.zoho.invoice.model.transaction.common.BaseAssociatedContactPerson
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.TransactionJsonBuilder
import entity.EntityUtils
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject
import util.FeatureAccess

/**
 * The overridden submitted_by, submitted_date_formatted, approvers_list and
 * contactPersonsAssociated properties are what satisfy the two interfaces; the contact person ones
 * feed the JSON insert calls in constructJSONObject.
 */
class PaymentDetails : Serializable, ApproverListDetails, BaseAssociatedContactPerson {
    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("payment_id")
    var payment_id: String? = null

    @SerializedName("payment_status")
    var payment_status: String? = null

    @SerializedName("payment_number")
    var payment_number: String? = null

    @SerializedName("payment_number_prefix")
    var payment_number_prefix: String? = null

    @SerializedName("payment_number_suffix")
    var payment_number_suffix: String? = null

    /**
     * One field serves both sides: incoming vendor_id or customer_id lands here, and
     * constructJSONObject writes it back under whichever key the entity needs.
     */
    @SerializedName(alternate = ["vendor_id"], value = "customer_id")
    var contactID: String? = null

    @SerializedName(alternate = ["vendor_name"], value = "customer_name")
    var contactName: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("date")
    var paymentDate: String? = null
    /**
     * Has no explicit serialized name; getStatusColor, canShowMoreInformationLayout and
     * canShowPaymentStatus read it as the module selector.
     */
    var module: String? = null

    @SerializedName("payment_mode")
    var payment_mode: String? = null

    @SerializedName("amount_formatted")
    var amount_formatted: String? = null

    @SerializedName("reference_number")
    var reference_number: String? = null

    @SerializedName("payment_status_formatted")
    var paymentStatusFormatted: String? = null

    /**
     * Read by the paymentStatus getter when payment_status is empty, and sent back by
     * constructJSONObject under a key that depends on the entity.
     */
    @SerializedName("status")
    var status: String? = null

    @SerializedName("status_formatted")
    var status_formatted: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("invoices")
    var invoices: ArrayList<InvoiceList>? = null

    @SerializedName("balance_formatted")
    var balance_formatted: String? = null

    @SerializedName("balance")
    var balance = 0.0

    @SerializedName("currency_code")
    var currencyCode: String? = null

    @SerializedName("currency_id")
    var currencyID: String? = null

    @SerializedName("paid_through_account_name")
    var paid_through_account_name: String? = null

    @SerializedName("account_id")
    var accountID: String? = null

    @SerializedName("tax_amount_withheld")
    var taxAmountWithHeld: String? = null

    @SerializedName("tax_account_id")
    var taxAccountID: String? = null

    /**
     * Nullable, unlike balance: a formatted value with a null amount still counts as something to
     * show in canShowMoreInformationLayout, while an amount of exactly 0.0 hides it.
     */
    @SerializedName("bank_charges")
    var bankCharges: Double? = null

    @SerializedName("bank_charges_formatted")
    var bankChargesFormatted: String? = null

    @SerializedName("txn_posting_date")
    var txnPostingDate: String? = null

    @SerializedName("comments")
    var comments: ArrayList<CommentDetails>? = null

    @SerializedName("account_name")
    var account_name: String? = null

    @SerializedName("last_four_digits")
    var lastFourDigits: String? = null

    /**
     * Defaults to 0.0 when absent, so the refund row appears only for received payments with a
     * positive amount and a formatted string.
     */
    @SerializedName("amount_refunded")
    var amountRefunded = 0.0

    @SerializedName("amount_refunded_formatted")
    var amountRefundedFormatted: String? = null

    @SerializedName("online_transaction_id")
    var onlineTransactionID: String? = null

    @SerializedName("bills")
    var bills: ArrayList<BillsList>? = null

    @SerializedName("reverse_charge_tax_id")
    var reverse_charge_tax_id: String? = null

    @SerializedName("destination_of_supply")
    var destination_of_supply: String? = null

    @SerializedName("source_of_supply")
    var source_of_supply: String? = null

    @SerializedName("is_reverse_charge_applied")
    var is_reverse_charge_applied = false

    @SerializedName("tax_id")
    var tax_id: String? = null

    @SerializedName("documents")
    var documents: ArrayList<AttachmentDetails>? = null

    @SerializedName("template_id")
    var template_id: String? = null

    @SerializedName("submitted_by")
    override var submitted_by: String? = null

    @SerializedName("submitted_date_formatted")
    override var submitted_date_formatted: String? = null

    @SerializedName("approvers_list")
    override var approvers_list: ArrayList<ApproverDetails>? = null

    @SerializedName("location_id")
    var location_id: String? = null

    @SerializedName("gst_no")
    var gst_no: String? = null

    @SerializedName("gst_treatment")
    var gst_treatment: String? = null

    @SerializedName("exchange_rate_formatted")
    var exchangeRateFormatted: String? = null

    @SerializedName("exchange_rate")
    var exchangeRate: String? = null

    @SerializedName("ach_payment_status_formatted")
    var ach_payment_status_formatted: String? = null

    @SerializedName("ach_payment_status")
    var ach_payment_status: String? = null

    @SerializedName("autotransaction")
    var autotransaction: AutoTransaction? = null

    /**
     * Vendor refund lists arrive under vendorpayment_refunds and share this field with customer
     * payment_refunds.
     */
    @SerializedName(alternate = ["vendorpayment_refunds"], value = "payment_refunds")
    var payment_refunds: ArrayList<RefundDetails>? = null

    @SerializedName("einvoice_details")
    var einvoiceDetails: EInvoiceDetails? = null

    @SerializedName("autonumbergenerationgroup_id")
    var auto_number_generation_group_id: String? = null

    @SerializedName("can_send_in_mail")
    var isCanSendInMail = false

    @SerializedName("is_advance_payment")
    var is_advance_payment: Boolean = false

    @SerializedName("imported_transactions")
    var imported_transactions: ArrayList<BankTransaction>? = null

    /**
     * For retainer_payment only this object's rendaro_id is sent; the retainerinvoiceid field
     * below is not what constructJSONObject uses.
     */
    @SerializedName("rendaro")
    var rendaRo: RetainerInvoiceList? = null

    @SerializedName("rendaro_id")
    var retainerinvoiceid: String? = null

    @SerializedName("payment_form")
    var payment_form: String? = null

    @SerializedName("offset_account_id")
    var offset_account_id: String? = null

    @SerializedName("paid_through_account_id")
    var paidThroughAccountID: String? = null
    /**
     * Has no serialized name, so it is set in code; when true, constructJSONObject sends the
     * prefix and suffix alongside the payment number fields.
     */
    var isIgnoreAutoNumberGeneration = false

    @SerializedName("total_payment_amount")
    var total_payment_amount: String? = null

    /**
     * Defaults to true; for a vendor advance with a TDS tax, a false value makes
     * constructJSONObject send taxAmountWithHeld as a fixed amount.
     */
    @SerializedName("is_tds_amount_in_percent")
    var is_tds_amount_in_percent = true

    @SerializedName("tds_tax_id")
    var tds_tax_id: String? = null

    @SerializedName("product_description")
    var product_description: String? = null

    @SerializedName("next_action")
    var next_action: String? = null

    @SerializedName("location_name")
    var location_name: String? = null

    @SerializedName("place_of_supply")
    var place_of_supply: String? = null

    @SerializedName("custom_fields")
    var custom_fields: ArrayList<CustomField>? = null

    @SerializedName("template_name")
    var template_name: String? = null

    @SerializedName("txn_posting_date_formatted")
    var txnPostingDateFormatted: String? = null

    @SerializedName("unused_amount")
    var unused_amount = 0.0

    @SerializedName("unused_amount_formatted")
    var unused_amount_formatted: String? = null

    @SerializedName("contact_persons_associated")
    override var contactPersonsAssociated: ArrayList<ContactPerson>? = null

    /**
     * The value from EntityUtils goes straight to context.getColor, so it has to be a color
     * resource id; it is chosen from the fallback paymentStatus and module.
     */
    fun getStatusColor(context: Context): Int {
        return context.getColor(
            EntityUtils.getStatusColorFor(
                paymentStatus,
                module
            )
        )
    }

    /**
     * Shown only when a formatted rate exists and the payment currency differs from the base
     * currency stored in preferences; a null currencyID with a non-null base id therefore still
     * shows it.
     */
    fun canShowExchangeRate(context: Context): Boolean {
        return !TextUtils.isEmpty(exchangeRateFormatted) && currencyID != PreferenceUtil.getBaseCurrencyId(
            context
        )
    }

    /**
     * Each clause in the negated group means "nothing to show for this item", so the result is
     * true as soon as any one item has data. Module-specific items are skipped for other modules.
     * For example, with module "payments_made", a filled account_name does not count, because its
     * clause is already true when module != "payments_received"; a filled
     * paid_through_account_name does count.
     */
    fun canShowMoreInformationLayout(context: Context): Boolean {
        return !(((module != "payments_received" || TextUtils.isEmpty(account_name)) && (module != "payments_made" || TextUtils.isEmpty(
            paid_through_account_name
        )) && (module != "payments_received" || TextUtils.isEmpty(
            lastFourDigits
        )) && (module != "payments_received" || amountRefunded <= 0.0 || TextUtils.isEmpty(
            amountRefundedFormatted
        )) && (module != "payments_received" || TextUtils.isEmpty(
            onlineTransactionID
        )) && (TextUtils.isEmpty(bankChargesFormatted) || bankCharges == 0.0) && TextUtils.isEmpty(
            txnPostingDateFormatted
        )) && TextUtils.isEmpty(description) &&
                !canShowExchangeRate(context) &&
                (custom_fields == null || !StringUtils.isNotEmptyCollection(custom_fields)))
    }

    /**
     * Prefers payment_status and falls back to the generic status field when it is null or empty,
     * so lists that fill only one of them still get a color.
     */
    val paymentStatus: String?
        get() {
            var paymentStatus = payment_status
            if (!StringUtils.isNotEmpty(paymentStatus)) {
                paymentStatus = status
            }
            return paymentStatus
        }

    /**
     * Builds the save payload and returns a map with the JSON string, the local document paths and
     * the upload key "attachment". mEntity picks vendor or customer keys, mVersion limits vendor
     * bank charges to some editions, and the two flags control the TDS total and the advance tax
     * fields. The multi-currency flag controls whether currency_id is sent.
     */
    fun constructJSONObject(
        mEntity: String,
        mVersion: Version?,
        isContactMultiCurrencyEnabled: Boolean,
        canOpenTDSAdvanceRevampFlow: Boolean = false,
        isTaxConfigured: Boolean
    ): HashMap<String, Any> {
        val obj = JSONObject()
        // Vendor-side entities; every other entity string, including unknown ones, falls into the
        // customer branch.
        if (mEntity == "payments_made" || mEntity == "vendor_advance" || mEntity == "bill_payment") {
            obj.put("vendor_id", contactID)
            if (FeatureAccess.hasAccount()) {
                obj.put("offset_account_id", offset_account_id)
                // The vendor side sends accountID as paid_through_account_id; the customer branch
                // sends the same field as account_id.
                obj.put("paid_through_account_id", accountID)
            }
            // A null list omits the key entirely, while an empty list sends an empty array.
            if (bills != null) {
                val objArray = JSONArray()
                // The loop variable shadows the bills property, so inside the loop `bills` is a
                // single BillsList row.
                for (bills in bills!!) {
                    val billObj = JSONObject()
                    billObj.put("bill_id", bills.bill_id)
                    billObj.put("amount_applied", bills.amount_applied)
                    if (!TextUtils.isEmpty(bills.bill_payment_id)) {
                        billObj.put("bill_payment_id", bills.bill_payment_id)
                    }
                    if (StringUtils.isNotEmpty(bills.tax_amount_withheld)) {
                        billObj.put("tax_amount_withheld", bills.tax_amount_withheld)
                    }
                    objArray.put(billObj)
                }

                obj.put("bills", objArray)
            }
            // These are identity checks against Version constants, so a null mVersion or any other
            // edition leaves bank_charges out for vendor payments.
            if (mVersion === Version.global || mVersion === Version.global_moss || mVersion === Version.australia || mVersion === Version.us || mVersion === Version.canada || mVersion === Version.kenya) {
                obj.put("bank_charges", bankCharges)
            }
            if (mEntity == "vendor_advance") {
                if (canOpenTDSAdvanceRevampFlow) {
                    if (StringUtils.isNotEmpty(total_payment_amount)) {
                        obj.put("total_payment_amount", total_payment_amount)
                    }
                }
                // The TDS keys are sent only when a TDS tax is chosen; a percentage withholding
                // sends no amount, so the rate comes from the tax itself.
                tds_tax_id?.let {
                    obj.put("tds_tax_id", tds_tax_id)
                    obj.put("is_tds_amount_in_percent", is_tds_amount_in_percent)
                    if (!is_tds_amount_in_percent) {
                        obj.put("tax_amount_withheld", taxAmountWithHeld)
                    }
                }
            }
        } else {
            obj.put("customer_id", contactID)
            // Retainer payments send a single rendaro_id in place of the invoices array.
            if (mEntity == "retainer_payment") {
                if (rendaRo != null) {
                    obj.put("rendaro_id", rendaRo!!.rendaro_id)
                }
            } else {
                if (invoices != null) {
                    val invObjArray = JSONArray()
                    for (invoices in invoices!!) {
                        val invoiceObj = JSONObject()
                        invoiceObj.put("invoice_id", invoices.invoice_id)
                        invoiceObj.put("amount_applied", invoices.amount_applied)
                        if (invoices.discount_amount != null && StringUtils.isNotEmpty(
                                invoices.discount_amount
                            )
                        ) {
                            invoiceObj.put("discount_amount", invoices.discount_amount)
                        }
                        // invoice_payment_id is sent only when the row and this payment both
                        // already have ids, which is the case when an existing payment is edited.
                        if (!TextUtils.isEmpty(invoices.invoice_payment_id) && payment_id != null && StringUtils.isNotEmpty(
                                payment_id
                            )
                        ) {
                            invoiceObj.put("invoice_payment_id", invoices.invoice_payment_id)
                        }
                        // This is sent for every invoice row; with org.json a null value removes
                        // the key rather than writing null.
                        invoiceObj.put("tax_amount_withheld", invoices.tax_amount_withheld)
                        invObjArray.put(invoiceObj)
                    }
                    obj.put("invoices", invObjArray)
                }
            }
            if (FeatureAccess.hasAccount()) {
                obj.put("account_id", accountID)
            }
            // Customer payments always carry bank_charges, whatever the edition.
            obj.put("bank_charges", bankCharges)
        }
        // tax_account_id applies to both branches but needs account access and a non-null id.
        if (FeatureAccess.hasAccount() && taxAccountID != null) {
            obj.put("tax_account_id", taxAccountID)
        }
        if (isIgnoreAutoNumberGeneration) {
            obj.put("payment_number_prefix", payment_number_prefix)
            obj.put("payment_number_suffix", payment_number_suffix)
        }
        if (StringUtils.isNotEmpty(location_id)) {
            obj.put("location_id", location_id)
        }

        // These common keys are put unconditionally; any null field among them simply drops out of
        // the JSON, so the absence of a key stands for "not set".
        obj.put("payment_mode", payment_mode)
        payment_form?.let { obj.put("payment_form", payment_form) }
        obj.put("date", paymentDate)
        obj.put("txn_posting_date", txnPostingDate)
        obj.put("reference_number", reference_number)
        obj.put("exchange_rate", exchangeRate)
        obj.put("amount", amount)
        obj.put("description", description)
        if (StringUtils.isNotEmpty(auto_number_generation_group_id)) {
            obj.put("autonumbergenerationgroup_id", auto_number_generation_group_id)
        }
        // The advance tax fields are sent only when the caller reports that tax is configured;
        // without that, only the advance flag is sent.
        if(is_advance_payment){
            obj.put("is_advance_payment", true)
            if (isTaxConfigured) {
                obj.put("product_description", product_description)
                obj.put("gst_treatment", gst_treatment);
                if (!TextUtils.isEmpty(gst_no)) {
                    obj.put("gst_no", gst_no)
                }
                if (mEntity == "customer_advance") {
                    obj.put("place_of_supply", place_of_supply)
                    obj.put("tax_id", tax_id)

                } else if (mEntity == "vendor_advance") {
                    // The vendor advance's source_of_supply is taken from place_of_supply, not
                    // from the source_of_supply field.
                    obj.put("source_of_supply", place_of_supply)
                    obj.put("destination_of_supply", destination_of_supply)
                    obj.put("reverse_charge_tax_id", reverse_charge_tax_id)
                }
            }
        }
        // Bill payments use the contact-persons form of the JSON and every other entity uses the
        // associated form; both insert into obj in place.
        if (contactPersonsAssociated != null) {
            if (mEntity == "bill_payment") {
                insertContactPersonsJson(obj)
            } else {
                insertAssociatedContactPersonJson(obj)
            }
        }
        // The inner null check repeats the emptiness test so the list can be iterated; each field
        // serializes itself through constructCfJsonObj.
        if (StringUtils.isNotEmptyCollection(custom_fields)) {
            val customFieldsArray = JSONArray()
            if (custom_fields != null) {
                for (customField: CustomField in custom_fields!!) {
                    customFieldsArray.put(customField.constructCfJsonObj())
                }
            }
            obj.put("custom_fields", customFieldsArray)
        }
        // currency_id is sent only when contact multi-currency is on and an id is present.
        if (isContactMultiCurrencyEnabled) {
            if (this.currencyID != null && this.currencyID!!.isNotEmpty()) {
                obj.put("currency_id", this.currencyID)
            }
        }

        next_action?.let {
            obj.put("next_action", next_action)
        }
        // Received payments and customer advances name this key payment_status; all other entities
        // use status.
        if (status != null) {
            if (mEntity == "payments_received" || mEntity == "customer_advance") {
                obj.put("payment_status", status)
            } else {
                obj.put("status", status)
            }
        }
        // Document metadata goes into the JSON, while the local file paths travel separately in
        // docPath for the multipart upload.
        obj.put("documents", TransactionJsonBuilder.documentsToJson(documents))

        val requestJson = HashMap<String, Any>()
        requestJson["json"] = obj.toString()
        requestJson["docPath"] = TransactionJsonBuilder.getLocalFilePaths(documents)
        requestJson["keyToUploadDocument"] = "attachment"

        return requestJson
    }

    /**
     * The badge depends on the multi-currency preference for the side the module belongs to;
     * unknown modules never show it.
     */
    fun canShowPaymentStatus(context: Context): Boolean {
        return when (module) {
            "payments_received", "customer_advance" -> PreferenceUtil.isMultiCurrencyCustomerEnabled(
                PreferenceUtil.getSharedPreferences(context)
            )
            "payments_made", "vendor_advance", "bill_payment" -> PreferenceUtil.isMultiCurrencyVendorEnabled(
                PreferenceUtil.getSharedPreferences(context)
            )
            else -> false
        }
    }

    /**
     * The tab also appears when the payment has no extra details but has linked invoices, bills or
     * a retainer.
     */
    fun canShowPaymentDetailsTab(context: Context): Boolean {
        val canShowMoreInfoTab = canShowMoreInformationLayout(context)
        return canShowMoreInfoTab || rendaRo != null || StringUtils.isNotEmptyCollection(invoices) || StringUtils.isNotEmptyCollection(bills)
    }

    /**
     * A null einvoiceDetails, a null status or an empty status gives false before the feature
     * check is made.
     */
    fun isEInvoiceSupportedInPaymentDetails(context: Context): Boolean {
        return einvoiceDetails?.status?.let {
            StringUtils.isNotEmpty(it) && FeatureAccess.hasEInvoice(
                context
            )
        } ?: false
    }

    /**
     * Delegates to the interface's default; it exists so constructJSONObject calls through this
     * class.
     */
    override fun insertContactPersonsJson(contactPersonsAssociatedJson: JSONObject) {
        super.insertContactPersonsJson(contactPersonsAssociatedJson)
    }

    override fun insertAssociatedContactPersonJson(associatedContactPersonJson: JSONObject) {
        super.insertAssociatedContactPersonJson(associatedContactPersonJson)
    }
}
