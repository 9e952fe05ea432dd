/*
 * Holds one sales, purchase or journal transaction. Gson fills the serialized fields from response
 * JSON, screens fill the rest through setters, and the object then turns itself back into request
 * bodies. mModule, which has no serialized name, steers getTransactionID, getTransactionNumber and
 * getDateLabel; a null or unlisted module falls to the invoice fields or the generic label.
 * constructJsonString builds the create/update body from getTransactionNumber, numberKeyFor and
 * constructLineItemsJson. constructJournalsJsonString builds a manual journal body from the same
 * line items. Both builders use putIfText to leave blank values out instead of sending them empty.
 */
package com.zoho.invoice.model.transaction;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import app.tax.TaxRegistrationUtils;
import com.google.gson.annotations.SerializedName;
import com.zoho.finance.util.Version;
import com.zoho.invoice.modules.transactions.common.create.SupplyDateRequestParams;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.invoice.model.common.ApproverDetails;
import com.zoho.invoice.model.common.BatchPaymentDetail;
import com.zoho.invoice.model.contact.ContactPerson;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.model.list.ReceiveBaseList;
import com.zoho.invoice.model.list.transaction.InvoiceList;
import com.zoho.invoice.model.payments.PaymentListDetails;
import com.zoho.invoice.model.settings.misc.Address;
import com.zoho.invoice.model.settings.misc.Credits;
import com.zoho.invoice.model.settings.misc.Currency;
import com.zoho.invoice.model.settings.tax.TDSSummaryDetails;
import com.zoho.invoice.model.transaction.common.ApproverListDetails;
import com.zoho.zsm.R;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A transaction (invoice, estimate, sales order, retainer invoice, credit note, bill, purchase order,
 * delivery challan, sales receipt, vendor credit, recurring invoice or manual journal) as its create
 * and details screens hold it. mModule names the module the record belongs to; the id, number and
 * status of the record are read through transactionID, transactionNumber and transactionStatus,
 * which pick the module's own fields.
 */
public class Details implements Serializable, ApproverListDetails {

    /**
     * The transaction date. constructJsonString sends it as "date", and for recurring invoices
     * again as "start_date"; constructJournalsJsonString sends it as "journal_date". A null date
     * leaves those keys out, because org.json removes a key that is put with a null value.
     */
    @SerializedName("date")
    private String date;

    /** The correction invoice made from this invoice, once there is one. */
    @SerializedName("next_correction_invoice_id")
    private String next_correction_invoice_id;

    /**
     * Fields whose names end in _formatted hold display strings from the response. Neither request
     * builder sends any of them, so changing one on the object has no effect on a save.
     */
    @SerializedName("date_formatted")
    private String date_formatted;

    /**
     * Sent by constructJsonString for every module except estimates and recurring invoices, and
     * only when it has text.
     */
    @SerializedName("due_date")
    private String due_date;

    @SerializedName("due_date_formatted")
    private String due_date_formatted;

    /**
     * Both builders always send this, as "" when null, so the key is present in every request.
     */
    @SerializedName("reference_number")
    private String reference_number;

    @SerializedName("notes")
    private String notes;

    @SerializedName("terms")
    private String terms;

    /**
     * Sent only when it has text; a blank subject leaves the key out rather than clearing it.
     */
    @SerializedName("subject_content")
    private String subject_content;

    @SerializedName("location_id")
    private String location_id;

    @SerializedName("project_id")
    private String project_id;

    /**
     * Sales modules send this as customer_id and fall back to contact_id when it is blank. For
     * bills, purchase orders and vendor credits the roles swap and the pair is sent as vendor_id.
     * Example: a bill with contact_id "V9" and customer_id "C1" sends vendor_id "V9".
     */
    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("contact_id")
    private String contact_id;

    @SerializedName("contact_name")
    private String contact_name;

    @SerializedName("currency_id")
    private String currency_id;

    @SerializedName("currency_code")
    private String currency_code;

    @SerializedName("currency_symbol")
    private String currency_symbol;

    @SerializedName("place_of_supply")
    private String place_of_supply;

    @SerializedName("place_of_contact")
    private String place_of_contact;

    @SerializedName("sub_total_formatted")
    private String sub_total_formatted;

    @SerializedName("sub_total_inclusive_of_tax_formatted")
    private String sub_total_inclusive_of_tax_formatted;

    @SerializedName("total_formatted")
    private String total_formatted;

    @SerializedName("balance_formatted")
    private String balance_formatted;

    /**
     * The numeric balance next to balance_formatted. It is a boxed Double, so it is null when the
     * response has no balance, and unboxing it to a double would then throw a
     * NullPointerException.
     */
    @SerializedName("balance")
    private Double balance;

    @SerializedName("unprocessed_payment_amount")
    private Double unprocessedPaymentAmount;

    /**
     * getTransactionStatus returns this field for every module. constructJournalsJsonString sends
     * it when it has text; constructJsonString never does. canShowAcceptTransactionLayout compares
     * it with "pending_acceptance".
     */
    @SerializedName("status")
    private String status;

    @SerializedName("status_formatted")
    private String status_formatted;

    /**
     * Read under the camel-case key "nextAction", but constructJsonString sends it as
     * "next_action", for any module, whenever it has text.
     */
    @SerializedName("nextAction")
    private String nextAction;

    @SerializedName("estimate_id")
    private String estimate_id;

    @SerializedName("estimate_number")
    private String estimate_number;

    /**
     * Sent only for estimates, where it takes the place of due_date.
     */
    @SerializedName("expiry_date")
    private String expiry_date;

    /**
     * Kept as a string. It is sent only for an estimate whose accept_retainer is true, and only
     * when it has text.
     */
    @SerializedName("retainer_percentage")
    private String retainer_percentage;

    @SerializedName("creditnote_id")
    private String creditnote_id;

    @SerializedName("creditnote_number")
    private String creditnote_number;

    /**
     * The fallback id: idFor returns it when mModule is null or is not one of its listed modules.
     * DebitNote's constructor also reads a debit note's id and number from the invoice fields.
     */
    @SerializedName("invoice_id")
    private String invoice_id;

    @SerializedName("invoice_number")
    private String invoice_number;

    @SerializedName("bill_id")
    private String bill_id;

    @SerializedName("bill_number")
    private String bill_number;

    @SerializedName("salesorder_id")
    private String salesorder_id;

    @SerializedName("salesorder_number")
    private String salesorder_number;

    @SerializedName("purchaseorder_id")
    private String purchaseorder_id;

    @SerializedName("purchaseorder_number")
    private String purchaseorder_number;

    /**
     * idFor returns this field for the "retainer_invoices" module.
     */
    @SerializedName("rendaro_id")
    private String rendaro_id;

    /**
     * Read under "rendaro_number" but stored as retainerinvoice_number. getRetainerinvoice_number,
     * getRendaro_number and both their setters all use this one field. constructJsonString sends
     * it back under "rendaro_number" through numberKeyFor.
     */
    @SerializedName("rendaro_number")
    private String retainerinvoice_number;

    @SerializedName("deliverychallan_id")
    private String deliverychallan_id;

    @SerializedName("deliverychallan_number")
    private String deliverychallan_number;

    /** The delivery challan's type (job work, supply on approval ...), as the challan types list names it. */
    @SerializedName("challan_type")
    private String challan_type;

    /** Why a credit or debit note is raised (Saudi Arabia). */
    @SerializedName("reason_for_credit_debit_note")
    private String reason_for_credit_debit_note;

    /** The kind of invoice a credit note refers to. */
    @SerializedName("reference_invoice_type")
    private String reference_invoice_type;

    /**
     * Read under "sales_receipt_id". idFor returns it for the "sales_receipt" module;
     * receipt_number is that module's number.
     */
    @SerializedName("sales_receipt_id")
    private String salesreceipt_id;

    @SerializedName("receipt_number")
    private String receipt_number;

    @SerializedName("vendor_credit_id")
    private String vendor_credit_id;

    @SerializedName("vendor_credit_number")
    private String vendor_credit_number;

    /**
     * idFor returns this field for "recurring_invoices"; getTransactionNumber uses recurrence_name
     * for the same module.
     */
    @SerializedName("recurring_invoice_id")
    private String recurring_invoice_id;

    /**
     * getTransactionNumber uses this as the recurring invoice's number. constructJsonString sends
     * it only as "recurrence_name" and skips the number key for recurring invoices, so it is not
     * sent twice. A null name is dropped, because JSONObject removes a key that is put with null.
     */
    @SerializedName("recurrence_name")
    private String recurrence_name;

    @SerializedName("end_date")
    private String end_date;

    /**
     * Sent with recurrence_frequency, and only for recurring invoices; each goes only when it has
     * text.
     */
    @SerializedName("repeat_every")
    private String repeat_every;

    @SerializedName("recurrence_frequency")
    private String recurrence_frequency;

    /**
     * getModuleName passes this to TaxRegistrationUtils together with mModule. Neither request
     * builder sends it.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("sub_module")
    private String sub_module;

    /**
     * The transaction-level TDS tax. It is sent only when tax is enabled; each row sends its own
     * tds_tax_id from constructLineItemsJson.
     */
    @SerializedName("tds_tax_id")
    private String tds_tax_id;

    @SerializedName("tcs_tax_id")
    private String tcs_tax_id;

    @SerializedName("payment_mode")
    private String payment_mode;

    @SerializedName("payment_form")
    private String payment_form;

    /**
     * payment_terms and payment_terms_label are sent separately, each only when it has text.
     */
    @SerializedName("payment_terms")
    private String payment_terms;

    @SerializedName("payment_terms_label")
    private String payment_terms_label;

    @SerializedName("pricebook_id")
    private String pricebook_id;

    @SerializedName("discount_type")
    private String discount_type;

    @SerializedName("discount_account_id")
    private String discount_account_id;

    @SerializedName("salesperson_id")
    private String salesperson_id;

    @SerializedName("salesperson_name")
    private String salesperson_name;

    /**
     * Sent with service_end_date only when supplyDateParams allows the service period. Rows send
     * their own service dates without that check.
     */
    @SerializedName("service_start_date")
    private String service_start_date;

    @SerializedName("service_end_date")
    private String service_end_date;

    /**
     * Sent with supply_date_mode only when supplyDateParams is non-null and its canSendSupplyDate
     * is true.
     */
    @SerializedName("supply_date")
    private String supply_date;

    @SerializedName("supply_date_mode")
    private String supply_date_mode;

    @SerializedName("created_date")
    private String created_date;

    @SerializedName("merchant_id")
    private String merchant_id;

    @SerializedName("delivery_customer_id")
    private String delivery_customer_id;

    /**
     * The transaction-level tax, sent inside the isTaxEnabled block only. Row taxes are handled
     * separately in constructLineItemsJson.
     */
    @SerializedName("tax_id")
    private String tax_id;

    @SerializedName("tax_name")
    private String tax_name;

    @SerializedName("tax_exemption_code")
    private String tax_exemption_code;

    @SerializedName("tax_authority_name")
    private String tax_authority_name;

    @SerializedName("tax_specification")
    private String tax_specification;

    /**
     * Outside India this is sent as "tax_treatment", with vat_treatment as the fallback when it is
     * blank. In India it is the fallback for gst_treatment. Example: India with gst_treatment null
     * and tax_treatment "X" sends gst_treatment "X".
     */
    @SerializedName("tax_treatment")
    private String tax_treatment;

    @SerializedName("tax_treatment_formatted")
    private String tax_treatment_formatted;

    /**
     * Read only as the fallback for tax_treatment in editions other than India; it is never sent
     * under its own key.
     */
    @SerializedName("vat_treatment")
    private String vat_treatment;

    /**
     * In India this is sent under "gst_no", falling back to tax_reg_no when it is blank; other
     * editions never send it.
     */
    @SerializedName("gst_no")
    private String gst_no;

    @SerializedName("gst_treatment")
    private String gst_treatment;

    @SerializedName("gst_treatment_formatted")
    private String gst_treatment_formatted;

    /**
     * Other editions send this as "tax_reg_no", with no fallback; in India it is the fallback for
     * gst_no. It is a different field from taxRegNo.
     */
    @SerializedName("tax_reg_no")
    private String tax_reg_no;

    @SerializedName("country_code")
    private String country_code;

    /**
     * The two avatax fields are sent only when isAvalaraEnabled is true, and this does not depend
     * on isTaxEnabled.
     */
    @SerializedName("avatax_use_code")
    private String avatax_use_code;

    @SerializedName("avatax_exempt_no")
    private String avatax_exempt_no;

    @SerializedName("invoiced_estimate_id")
    private String invoiced_estimate_id;

    /**
     * Sent only together with a non-null adjustment, as "" when null.
     */
    @SerializedName("adjustment_description")
    private String adjustment_description;

    @SerializedName("adjustment_formatted")
    private String adjustment_formatted;

    @SerializedName("shipping_charge_formatted")
    private String shipping_charge_formatted;

    /**
     * When shipping tax applies and shipping_charge is set, this is always sent, as "" when null.
     */
    @SerializedName("shipping_charge_tax_id")
    private String shipping_charge_tax_id;

    @SerializedName("shipping_charge_tax_name")
    private String shipping_charge_tax_name;

    @SerializedName("shipping_charge_sac_code")
    private String shipping_charge_sac_code;

    @SerializedName("shipping_charge_tax_exemption_code")
    private String shipping_charge_tax_exemption_code;

    @SerializedName("source_of_supply")
    private String source_of_supply;

    @SerializedName("tax_source")
    private String tax_source;

    /**
     * Read from the response only; neither builder sends roundingIncrement or roundingMode.
     */
    @SerializedName("rounding_increment")
    private Double roundingIncrement;

    @SerializedName("rounding_mode")
    private String roundingMode;

    /** The tax information of the transaction's one-time (not saved) item. */
    private transient com.zoho.invoice.model.items.TaxInformation oneTimeLineItemTaxInfo;

    /** A drop-shipment's customer delivery address, kept while the delivery address is the organisation's warehouse. */
    private transient Address customerDeliveryAddress;

    /** Whether every row's item type is one the reverse charge configuration supports. */
    private transient boolean isRCMApplicableForItemType = true;

    @SerializedName("tds_amount_formatted")
    private String tds_amount_formatted;

    @SerializedName("tds_section_formatted")
    private String tds_section_formatted;

    /**
     * A string amount next to its formatted form; neither builder sends it.
     */
    @SerializedName("tcs_amount")
    private String tcs_amount;

    @SerializedName("tcs_amount_formatted")
    private String tcs_amount_formatted;

    @SerializedName("tcs_section_formatted")
    private String tcs_section_formatted;

    /**
     * Read only. The request carries transaction_rounding_type instead, never the round-off value
     * itself.
     */
    @SerializedName("roundoff_value")
    private String roundoff_value;

    @SerializedName("roundoff_value_formatted")
    private String roundoff_value_formatted;

    /**
     * Sent by constructJsonString when it has text, for any module.
     */
    @SerializedName("transaction_rounding_type")
    private String transaction_rounding_type;

    @SerializedName("payment_made")
    private String payment_made;

    @SerializedName("payment_made_formatted")
    private String payment_made_formatted;

    @SerializedName("write_off_amount")
    private String write_off_amount;

    @SerializedName("write_off_amount_formatted")
    private String write_off_amount_formatted;

    @SerializedName("credits_applied")
    private String credits_applied;

    @SerializedName("credits_applied_formatted")
    private String credits_applied_formatted;

    @SerializedName("tax_amount_withheld")
    private String tax_amount_withheld;

    @SerializedName("tax_amount_withheld_formatted")
    private String tax_amount_withheld_formatted;

    @SerializedName("vendor_credits_applied")
    private String vendor_credits_applied;

    @SerializedName("vendor_credits_applied_formatted")
    private String vendor_credits_applied_formatted;

    @SerializedName("total_credits_used")
    private String total_credits_used;

    @SerializedName("total_refunded_amount")
    private String total_refunded_amount;

    @SerializedName("acquisition_vat_total_formatted")
    private String acquisition_vat_total_formatted;

    @SerializedName("reverse_charge_vat_total_formatted")
    private String reverse_charge_vat_total_formatted;

    @SerializedName("submitted_by")
    private String submitted_by;

    @SerializedName("submitted_date_formatted")
    private String submitted_date_formatted;

    /**
     * idFor returns this field for both "journals" and "manual_journals".
     */
    @SerializedName("journal_id")
    private String journal_id;

    /**
     * constructJournalsJsonString sends the prefix and suffix only when
     * isIgnoreAutoNumberGeneration is false, and each only when it has text.
     */
    @SerializedName("journal_number_prefix")
    private String journal_number_prefix;

    @SerializedName("journal_number_suffix")
    private String journal_number_suffix;

    /**
     * Sent by constructJournalsJsonString when it has text. For a period-end journal it is then
     * overwritten with manualJournalType.
     */
    @SerializedName("journal_type")
    private String journal_type;

    /**
     * getTransactionNumber uses this as the number for both journal module names. The journal
     * builder does not send it.
     */
    @SerializedName("entry_number")
    private String entry_number;

    /**
     * Read only; no request built here sends the tax basis type.
     */
    @SerializedName("tax_basis_type")
    private String taxBasisType;

    /**
     * Sent only when tax is enabled and isTaxAutomationSupported is true, and only when it has
     * text.
     */
    @SerializedName("tax_override_preference")
    private String taxOverridePreference;

    /**
     * Read under "tax_automation_address_preference" but sent under "tax_address_preference", and
     * only with tax automation supported.
     */
    @SerializedName("tax_automation_address_preference")
    private String taxAutomationAddressPreference;

    @SerializedName("indirect_tds_tax_id")
    private String indirectTDSTaxId;

    @SerializedName("default_tax_id")
    private String defaultTaxID;

    @SerializedName("default_purchase_tax_id")
    private String defaultPurchaseTaxID;

    @SerializedName("default_purchase_tax_exemption_code")
    private String defaultPurchaseTaxExemptionCode;

    /**
     * Read under "zcrm_potential_id" but sent back as "crm_potential_id". crmPotentialName is not
     * sent.
     */
    @SerializedName("zcrm_potential_id")
    private String crmPotentialID;

    @SerializedName("zcrm_potential_name")
    private String crmPotentialName;

    @SerializedName("bank_account_id")
    private String bankAccountID;

    @SerializedName("early_payment_discount_amount_formatted")
    private String earlyPaymentDiscountAmountFormatted;

    /**
     * Read from the "journal_type_formatted" key. constructJournalsJsonString compares it with
     * "period_end_journal"; on a match it sends this value as journal_type in place of the
     * journal_type field, together with fiscal_year.
     */
    @SerializedName("journal_type_formatted")
    private String manualJournalType;

    @SerializedName("shipping_gst_no")
    private String shippingGSTNo;

    @SerializedName("shipping_legal_name")
    private String shippingLegalName;

    @SerializedName("shipping_trader_name")
    private String shippingTraderName;

    /**
     * Has no serialized name. Set it with setMModule before using getTransactionID,
     * getTransactionNumber, getDateLabel or getModuleName; otherwise the invoice fields and labels
     * apply. It must also name the same module as the module argument of constructJsonString.
     */
    private String mModule;

    /**
     * Has no serialized name and is separate from tax_reg_no; neither request builder reads it.
     */
    private String taxRegNo;

    /**
     * Sent only when not null. NaN or infinity makes JSONObject.put throw. constructJsonString
     * turns that into an IllegalStateException; constructJournalsJsonString passes the
     * JSONException on.
     */
    @SerializedName("exchange_rate")
    private Double exchange_rate;

    @SerializedName("sub_total")
    private Double sub_total;

    @SerializedName("total")
    private Double total;

    /**
     * A null charge leaves out the charge and all shipping tax keys; 0.0 is sent as a value.
     */
    @SerializedName("shipping_charge")
    private Double shipping_charge;

    /**
     * A null adjustment leaves out both the adjustment and its description.
     */
    @SerializedName("adjustment")
    private Double adjustment;

    @SerializedName("price_precision")
    private Integer price_precision;

    /**
     * An int, so it reads 0 when the response lacks "fiscal_year". It is sent only for a
     * period-end journal.
     */
    @SerializedName("fiscal_year")
    private int manualJournalFiscalYear;

    /**
     * Boxed to keep three states: null leaves the key out of the request, while true and false are
     * sent as they are.
     */
    @SerializedName("allow_partial_payments")
    private Boolean allow_partial_payments;

    /**
     * Sent only for a retainer invoice, and only when the caller passes isRetainerTaxApplicable
     * true.
     */
    @SerializedName("is_taxable")
    private boolean is_taxable;

    /**
     * Sent only with tax enabled and isReverseChargeSupported, OR-ed with isReverseChargeRequired.
     * Example: required true and this field false still sends true; required false sends this
     * field as it is.
     */
    @SerializedName("is_reverse_charge_applied")
    private boolean is_reverse_charge_applied;

    @SerializedName("can_send_in_mail")
    private boolean can_send_in_mail;

    @SerializedName("is_warehouse_restriction_applied")
    private boolean is_warehouse_restriction_applied;

    /**
     * Sent whenever isTaxEnabled is true, false included; with tax off it is left out.
     */
    @SerializedName("is_inclusive_tax")
    private boolean is_inclusive_tax;

    /**
     * Sent on every request. Being a primitive, it is false when never set.
     */
    @SerializedName("is_discount_before_tax")
    private boolean is_discount_before_tax;

    @SerializedName("is_edited_after_sign")
    private boolean is_edited_after_sign;

    /**
     * Only constructJournalsJsonString sends this, and only for Version.uk.
     */
    @SerializedName("include_in_vat_return")
    private boolean include_in_vat_return;

    @SerializedName("draft")
    private boolean draft;

    /**
     * Sent only when prefs is non-null and its "is_signature_enabled" entry is true.
     */
    @SerializedName("is_digitally_signed")
    private boolean is_digitally_signed;

    /**
     * Read only for estimates. When true, it is sent as true together with retainer_percentage;
     * false is never sent.
     */
    @SerializedName("accept_retainer")
    private boolean accept_retainer;

    @SerializedName("is_data_redacted")
    private boolean is_data_redacted;

    @SerializedName("is_goods_available")
    private boolean isGoodsAvailable;

    /**
     * Has no serialized name. In constructJournalsJsonString a true value leaves the journal
     * number prefix and suffix out; constructJsonString does not read it.
     */
    private boolean isIgnoreAutoNumberGeneration;

    @SerializedName("is_batch_payments")
    private boolean isBatchPayments;

    /**
     * Has no serialized name, and no method in this class reads it.
     */
    private boolean isLineItemAdded;

    @SerializedName("is_partial_exemption_applied")
    private boolean isPartialExemptionApplied;

    @SerializedName("is_period_end_journal")
    private boolean isPeriodEndJournal;

    /**
     * Declared as a List. getLine_items returns it as it is, and getProductLineItems returns an
     * ArrayList that is either this same list or a copy. Both builders walk it in order, and a
     * null list sends an empty line_items array.
     */
    @SerializedName("line_items")
    private List<LineItem> line_items;

    /**
     * Only entries with a local file path are uploaded through "docPath"; the rest are skipped.
     */
    @SerializedName("documents")
    private ArrayList<AttachmentDetails> documents;

    @SerializedName("approvers_list")
    private ArrayList<ApproverDetails> approvers_list;

    /**
     * Read under the key "taxes".
     */
    @SerializedName("taxes")
    private ArrayList<TaxSummaryDetails> taxSummary;

    @SerializedName("tds_summary")
    private ArrayList<TDSSummaryDetails> tds_summary;

    @SerializedName("acquisition_vat_summary")
    private ArrayList<VatSummary> acquisition_vat_summary;

    @SerializedName("reverse_charge_vat_summary")
    private ArrayList<VatSummary> reverse_charge_vat_summary;

    @SerializedName("custom_fields")
    private ArrayList<CustomField> custom_fields;

    @SerializedName("payments")
    private ArrayList<PaymentListDetails> payments;

    @SerializedName("invoices")
    private ArrayList<InvoiceList> invoices;

    /**
     * Only each person's contact_person_id is sent, as the "contact_persons" array. A non-null
     * empty list sends [], and a null list leaves the key out.
     */
    @SerializedName("contact_persons_associated")
    private ArrayList<ContactPerson> contactPersonsAssociated;

    /**
     * Has no serialized name; the builders do not read it.
     */
    private ArrayList<Currency> currencies;

    @SerializedName("batch_payments")
    private ArrayList<BatchPaymentDetail> batchPayments;

    /**
     * Has no serialized name, and its element type is a wildcard, so a reader must cast the
     * elements.
     */
    private ArrayList<?> taxOverrideList;

    @SerializedName("purchasereceives")
    private ArrayList<ReceiveBaseList> purchasereceives;

    @SerializedName("discount")
    private String discount;

    @SerializedName("discount_amount_formatted")
    private String discount_amount_formatted;

    @SerializedName("tax_total_formatted")
    private String taxTotalFormatted;

    @SerializedName("bcy_taxable_total_formatted")
    private String bcyTaxableTotalFormatted;

    @SerializedName("einvoice_details")
    private EInvoiceDetails einvoice_details;

    @SerializedName("has_unconfirmed_line_item")
    private boolean has_unconfirmed_line_item;

    /**
     * An int, so it reads 0 when the response lacks the key.
     */
    @SerializedName("invoiced_so_status")
    private int invoiced_so_status;

    @SerializedName("order_status")
    private String order_status;

    @SerializedName("billed_status")
    private String billed_status;

    @SerializedName("received_status")
    private String received_status;

    @SerializedName("is_drop_shipment")
    private boolean is_drop_shipment;

    @SerializedName("can_fetch_redacted_data")
    private boolean can_fetch_redacted_data;

    @SerializedName("can_show_kit_return")
    private boolean can_show_kit_return;

    @SerializedName("is_kit_partial_return")
    private boolean is_kit_partial_return;

    @SerializedName("template_id")
    private String template_id;

    @SerializedName("bills")
    private ArrayList<com.zoho.invoice.model.list.transaction.BillsList> bills;

    @SerializedName("invoices_credited")
    private ArrayList<InvoiceList> invoices_credited;

    /** A credit note's refunds (its "refunds" tab rows). The answer key isn't shown by the first commit: "refunds" is the tab type's name and the refund path's (creditnotes/{id}/refunds). */
    @SerializedName("refunds")
    private ArrayList<com.zoho.invoice.modules.transactions.refund.model.RefundDetails> refunds;

    @SerializedName("bills_credited")
    private ArrayList<CreditedBill> bills_credited;

    @SerializedName("vendor_credits")
    private ArrayList<AppliedVendorCredit> vendor_credits;

    @SerializedName("credits")
    private ArrayList<Credits> credits;

    /**
     * Separate from contactPersonsAssociated ("contact_persons_associated"); only that list goes
     * into the request.
     */
    @SerializedName("contact_persons_details")
    private ArrayList<ContactPerson> contact_persons_details;

    /**
     * Read from "registration_details"; neither builder sends it.
     */
    @SerializedName("registration_details")
    private HashMap<String, String> registrationDetails;

    /**
     * Only its address_id is sent, as billing_address_id, and only when the id has text; the rest
     * of the address is not sent. shipping_address works the same way.
     */
    @SerializedName("billing_address")
    private Address billing_address;

    @SerializedName("shipping_address")
    private Address shipping_address;

    /**
     * Neither request builder sends the delivery address.
     */
    @SerializedName("delivery_address")
    private Address delivery_address;

    /**
     * Read from "dispatch_from_address"; neither builder sends it.
     */
    @SerializedName("dispatch_from_address")
    private Address dispatchFromAddress;

    @SerializedName("reference_invoice")
    private ReferenceInvoiceDetails reference_invoice;

    /**
     * No-argument constructor. Gson uses it when present, so field initializers run and
     * isRCMApplicableForItemType starts true while every other field starts at its Java default.
     */
    public Details() {
    }

    public String getNext_correction_invoice_id() {
        return next_correction_invoice_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate_formatted() {
        return date_formatted;
    }

    public void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getDue_date_formatted() {
        return due_date_formatted;
    }

    public void setDue_date_formatted(String due_date_formatted) {
        this.due_date_formatted = due_date_formatted;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getSubject_content() {
        return subject_content;
    }

    public void setSubject_content(String subject_content) {
        this.subject_content = subject_content;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public String getPlace_of_supply() {
        return place_of_supply;
    }

    public void setPlace_of_supply(String place_of_supply) {
        this.place_of_supply = place_of_supply;
    }

    public String getPlace_of_contact() {
        return place_of_contact;
    }

    public void setPlace_of_contact(String place_of_contact) {
        this.place_of_contact = place_of_contact;
    }

    public String getSub_total_formatted() {
        return sub_total_formatted;
    }

    public void setSub_total_formatted(String sub_total_formatted) {
        this.sub_total_formatted = sub_total_formatted;
    }

    public String getSub_total_inclusive_of_tax_formatted() {
        return sub_total_inclusive_of_tax_formatted;
    }

    public void setSub_total_inclusive_of_tax_formatted(String sub_total_inclusive_of_tax_formatted) {
        this.sub_total_inclusive_of_tax_formatted = sub_total_inclusive_of_tax_formatted;
    }

    public String getTotal_formatted() {
        return total_formatted;
    }

    public void setTotal_formatted(String total_formatted) {
        this.total_formatted = total_formatted;
    }

    public String getBalance_formatted() {
        return balance_formatted;
    }

    public void setBalance_formatted(String balance_formatted) {
        this.balance_formatted = balance_formatted;
    }

    public Double getBalance() {
        return balance;
    }

    /** Payments recorded against the bill but not processed yet. */
    public Double getUnprocessedPaymentAmount() {
        return unprocessedPaymentAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_formatted() {
        return status_formatted;
    }

    public void setStatus_formatted(String status_formatted) {
        this.status_formatted = status_formatted;
    }

    public String getNextAction() {
        return nextAction;
    }

    public void setNextAction(String nextAction) {
        this.nextAction = nextAction;
    }

    public String getEstimate_id() {
        return estimate_id;
    }

    public void setEstimate_id(String estimate_id) {
        this.estimate_id = estimate_id;
    }

    public String getEstimate_number() {
        return estimate_number;
    }

    public void setEstimate_number(String estimate_number) {
        this.estimate_number = estimate_number;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getRetainer_percentage() {
        return retainer_percentage;
    }

    public void setRetainer_percentage(String retainer_percentage) {
        this.retainer_percentage = retainer_percentage;
    }

    public String getCreditnote_id() {
        return creditnote_id;
    }

    public void setCreditnote_id(String creditnote_id) {
        this.creditnote_id = creditnote_id;
    }

    public String getCreditnote_number() {
        return creditnote_number;
    }

    public void setCreditnote_number(String creditnote_number) {
        this.creditnote_number = creditnote_number;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public String getBill_number() {
        return bill_number;
    }

    public void setBill_number(String bill_number) {
        this.bill_number = bill_number;
    }

    public String getSalesorder_id() {
        return salesorder_id;
    }

    public void setSalesorder_id(String salesorder_id) {
        this.salesorder_id = salesorder_id;
    }

    public String getSalesorder_number() {
        return salesorder_number;
    }

    public void setSalesorder_number(String salesorder_number) {
        this.salesorder_number = salesorder_number;
    }

    public String getPurchaseorder_id() {
        return purchaseorder_id;
    }

    public void setPurchaseorder_id(String purchaseorder_id) {
        this.purchaseorder_id = purchaseorder_id;
    }

    public String getPurchaseorder_number() {
        return purchaseorder_number;
    }

    public void setPurchaseorder_number(String purchaseorder_number) {
        this.purchaseorder_number = purchaseorder_number;
    }

    public String getRendaro_id() {
        return rendaro_id;
    }

    public void setRendaro_id(String rendaro_id) {
        this.rendaro_id = rendaro_id;
    }

    /**
     * Same field as getRendaro_number; the two accessor pairs are two names for the retainer
     * invoice's number.
     */
    public String getRetainerinvoice_number() {
        return retainerinvoice_number;
    }

    /**
     * Writes the field that setRendaro_number also writes, and that getTransactionNumber returns
     * for retainer invoices.
     */
    public void setRetainerinvoice_number(String retainerinvoice_number) {
        this.retainerinvoice_number = retainerinvoice_number;
    }

    /** The retainer invoice's number, as the retainer screens name it. */
    public String getRendaro_number() {
        return retainerinvoice_number;
    }

    public void setRendaro_number(String rendaro_number) {
        this.retainerinvoice_number = rendaro_number;
    }

    /**
     * constructJsonString sends this only for the "delivery_challan" module, and only when it has
     * text.
     */
    public String getChallan_type() {
        return challan_type;
    }

    public void setChallan_type(String challan_type) {
        this.challan_type = challan_type;
    }

    /**
     * constructJsonString sends this and reference_invoice_type only for the "credit_notes"
     * module.
     */
    public String getReason_for_credit_debit_note() {
        return reason_for_credit_debit_note;
    }

    public void setReason_for_credit_debit_note(String reason_for_credit_debit_note) {
        this.reason_for_credit_debit_note = reason_for_credit_debit_note;
    }

    public String getReference_invoice_type() {
        return reference_invoice_type;
    }

    public void setReference_invoice_type(String reference_invoice_type) {
        this.reference_invoice_type = reference_invoice_type;
    }

    public String getDeliverychallan_id() {
        return deliverychallan_id;
    }

    public void setDeliverychallan_id(String deliverychallan_id) {
        this.deliverychallan_id = deliverychallan_id;
    }

    public String getDeliverychallan_number() {
        return deliverychallan_number;
    }

    public void setDeliverychallan_number(String deliverychallan_number) {
        this.deliverychallan_number = deliverychallan_number;
    }

    public String getSalesreceipt_id() {
        return salesreceipt_id;
    }

    public void setSalesreceipt_id(String salesreceipt_id) {
        this.salesreceipt_id = salesreceipt_id;
    }

    public String getReceipt_number() {
        return receipt_number;
    }

    public void setReceipt_number(String receipt_number) {
        this.receipt_number = receipt_number;
    }

    public String getVendor_credit_id() {
        return vendor_credit_id;
    }

    public void setVendor_credit_id(String vendor_credit_id) {
        this.vendor_credit_id = vendor_credit_id;
    }

    public String getVendor_credit_number() {
        return vendor_credit_number;
    }

    public void setVendor_credit_number(String vendor_credit_number) {
        this.vendor_credit_number = vendor_credit_number;
    }

    public String getRecurring_invoice_id() {
        return recurring_invoice_id;
    }

    public void setRecurring_invoice_id(String recurring_invoice_id) {
        this.recurring_invoice_id = recurring_invoice_id;
    }

    public String getRecurrence_name() {
        return recurrence_name;
    }

    public void setRecurrence_name(String recurrence_name) {
        this.recurrence_name = recurrence_name;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getRepeat_every() {
        return repeat_every;
    }

    public void setRepeat_every(String repeat_every) {
        this.repeat_every = repeat_every;
    }

    public String getRecurrence_frequency() {
        return recurrence_frequency;
    }

    public void setRecurrence_frequency(String recurrence_frequency) {
        this.recurrence_frequency = recurrence_frequency;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSub_module() {
        return sub_module;
    }

    public void setSub_module(String sub_module) {
        this.sub_module = sub_module;
    }

    public String getTds_tax_id() {
        return tds_tax_id;
    }

    public void setTds_tax_id(String tds_tax_id) {
        this.tds_tax_id = tds_tax_id;
    }

    public String getTcs_tax_id() {
        return tcs_tax_id;
    }

    public void setTcs_tax_id(String tcs_tax_id) {
        this.tcs_tax_id = tcs_tax_id;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getPayment_form() {
        return payment_form;
    }

    public void setPayment_form(String payment_form) {
        this.payment_form = payment_form;
    }

    public String getPayment_terms() {
        return payment_terms;
    }

    public void setPayment_terms(String payment_terms) {
        this.payment_terms = payment_terms;
    }

    public String getPayment_terms_label() {
        return payment_terms_label;
    }

    public void setPayment_terms_label(String payment_terms_label) {
        this.payment_terms_label = payment_terms_label;
    }

    public String getPricebook_id() {
        return pricebook_id;
    }

    public void setPricebook_id(String pricebook_id) {
        this.pricebook_id = pricebook_id;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getDiscount_account_id() {
        return discount_account_id;
    }

    public void setDiscount_account_id(String discount_account_id) {
        this.discount_account_id = discount_account_id;
    }

    public String getSalesperson_id() {
        return salesperson_id;
    }

    public void setSalesperson_id(String salesperson_id) {
        this.salesperson_id = salesperson_id;
    }

    public String getService_start_date() {
        return service_start_date;
    }

    public void setService_start_date(String service_start_date) {
        this.service_start_date = service_start_date;
    }

    public String getService_end_date() {
        return service_end_date;
    }

    public void setService_end_date(String service_end_date) {
        this.service_end_date = service_end_date;
    }

    public String getSupply_date() {
        return supply_date;
    }

    public void setSupply_date(String supply_date) {
        this.supply_date = supply_date;
    }

    public String getSupply_date_mode() {
        return supply_date_mode;
    }

    public void setSupply_date_mode(String supply_date_mode) {
        this.supply_date_mode = supply_date_mode;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getDelivery_customer_id() {
        return delivery_customer_id;
    }

    public void setDelivery_customer_id(String delivery_customer_id) {
        this.delivery_customer_id = delivery_customer_id;
    }

    public String getTax_id() {
        return tax_id;
    }

    public void setTax_id(String tax_id) {
        this.tax_id = tax_id;
    }

    public String getTax_name() {
        return tax_name;
    }

    public void setTax_name(String tax_name) {
        this.tax_name = tax_name;
    }

    public String getTax_exemption_code() {
        return tax_exemption_code;
    }

    public void setTax_exemption_code(String tax_exemption_code) {
        this.tax_exemption_code = tax_exemption_code;
    }

    public String getTax_authority_name() {
        return tax_authority_name;
    }

    public void setTax_authority_name(String tax_authority_name) {
        this.tax_authority_name = tax_authority_name;
    }

    public String getTax_specification() {
        return tax_specification;
    }

    public void setTax_specification(String tax_specification) {
        this.tax_specification = tax_specification;
    }

    public String getTax_treatment() {
        return tax_treatment;
    }

    public void setTax_treatment(String tax_treatment) {
        this.tax_treatment = tax_treatment;
    }

    public String getTax_treatment_formatted() {
        return tax_treatment_formatted;
    }

    public void setTax_treatment_formatted(String tax_treatment_formatted) {
        this.tax_treatment_formatted = tax_treatment_formatted;
    }

    public String getVat_treatment() {
        return vat_treatment;
    }

    public void setVat_treatment(String vat_treatment) {
        this.vat_treatment = vat_treatment;
    }

    public String getGst_no() {
        return gst_no;
    }

    public void setGst_no(String gst_no) {
        this.gst_no = gst_no;
    }

    public String getGst_treatment() {
        return gst_treatment;
    }

    public void setGst_treatment(String gst_treatment) {
        this.gst_treatment = gst_treatment;
    }

    public String getGst_treatment_formatted() {
        return gst_treatment_formatted;
    }

    public void setGst_treatment_formatted(String gst_treatment_formatted) {
        this.gst_treatment_formatted = gst_treatment_formatted;
    }

    public String getTax_reg_no() {
        return tax_reg_no;
    }

    public void setTax_reg_no(String tax_reg_no) {
        this.tax_reg_no = tax_reg_no;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getAvatax_use_code() {
        return avatax_use_code;
    }

    public void setAvatax_use_code(String avatax_use_code) {
        this.avatax_use_code = avatax_use_code;
    }

    public String getAvatax_exempt_no() {
        return avatax_exempt_no;
    }

    public void setAvatax_exempt_no(String avatax_exempt_no) {
        this.avatax_exempt_no = avatax_exempt_no;
    }

    public String getInvoiced_estimate_id() {
        return invoiced_estimate_id;
    }

    public void setInvoiced_estimate_id(String invoiced_estimate_id) {
        this.invoiced_estimate_id = invoiced_estimate_id;
    }

    public String getAdjustment_description() {
        return adjustment_description;
    }

    public void setAdjustment_description(String adjustment_description) {
        this.adjustment_description = adjustment_description;
    }

    public String getAdjustment_formatted() {
        return adjustment_formatted;
    }

    public void setAdjustment_formatted(String adjustment_formatted) {
        this.adjustment_formatted = adjustment_formatted;
    }

    public String getShipping_charge_formatted() {
        return shipping_charge_formatted;
    }

    public void setShipping_charge_formatted(String shipping_charge_formatted) {
        this.shipping_charge_formatted = shipping_charge_formatted;
    }

    public String getShipping_charge_tax_id() {
        return shipping_charge_tax_id;
    }

    public void setShipping_charge_tax_id(String shipping_charge_tax_id) {
        this.shipping_charge_tax_id = shipping_charge_tax_id;
    }

    public String getShipping_charge_tax_name() {
        return shipping_charge_tax_name;
    }

    public void setShipping_charge_tax_name(String shipping_charge_tax_name) {
        this.shipping_charge_tax_name = shipping_charge_tax_name;
    }

    public String getShipping_charge_sac_code() {
        return shipping_charge_sac_code;
    }

    public void setShipping_charge_sac_code(String shipping_charge_sac_code) {
        this.shipping_charge_sac_code = shipping_charge_sac_code;
    }

    public String getTds_amount_formatted() {
        return tds_amount_formatted;
    }

    public void setTds_amount_formatted(String tds_amount_formatted) {
        this.tds_amount_formatted = tds_amount_formatted;
    }

    public String getTds_section_formatted() {
        return tds_section_formatted;
    }

    public void setTds_section_formatted(String tds_section_formatted) {
        this.tds_section_formatted = tds_section_formatted;
    }

    public String getTcs_amount() {
        return tcs_amount;
    }

    public void setTcs_amount(String tcs_amount) {
        this.tcs_amount = tcs_amount;
    }

    public String getTcs_amount_formatted() {
        return tcs_amount_formatted;
    }

    public void setTcs_amount_formatted(String tcs_amount_formatted) {
        this.tcs_amount_formatted = tcs_amount_formatted;
    }

    public String getTcs_section_formatted() {
        return tcs_section_formatted;
    }

    public void setTcs_section_formatted(String tcs_section_formatted) {
        this.tcs_section_formatted = tcs_section_formatted;
    }

    public String getRoundoff_value() {
        return roundoff_value;
    }

    public void setRoundoff_value(String roundoff_value) {
        this.roundoff_value = roundoff_value;
    }

    public String getRoundoff_value_formatted() {
        return roundoff_value_formatted;
    }

    public void setRoundoff_value_formatted(String roundoff_value_formatted) {
        this.roundoff_value_formatted = roundoff_value_formatted;
    }

    public String getTransaction_rounding_type() {
        return transaction_rounding_type;
    }

    public void setTransaction_rounding_type(String transaction_rounding_type) {
        this.transaction_rounding_type = transaction_rounding_type;
    }

    public String getPayment_made() {
        return payment_made;
    }

    public void setPayment_made(String payment_made) {
        this.payment_made = payment_made;
    }

    public String getPayment_made_formatted() {
        return payment_made_formatted;
    }

    public void setPayment_made_formatted(String payment_made_formatted) {
        this.payment_made_formatted = payment_made_formatted;
    }

    public String getWrite_off_amount() {
        return write_off_amount;
    }

    public void setWrite_off_amount(String write_off_amount) {
        this.write_off_amount = write_off_amount;
    }

    public String getWrite_off_amount_formatted() {
        return write_off_amount_formatted;
    }

    public void setWrite_off_amount_formatted(String write_off_amount_formatted) {
        this.write_off_amount_formatted = write_off_amount_formatted;
    }

    public String getCredits_applied() {
        return credits_applied;
    }

    public void setCredits_applied(String credits_applied) {
        this.credits_applied = credits_applied;
    }

    public String getCredits_applied_formatted() {
        return credits_applied_formatted;
    }

    public void setCredits_applied_formatted(String credits_applied_formatted) {
        this.credits_applied_formatted = credits_applied_formatted;
    }

    public String getTax_amount_withheld() {
        return tax_amount_withheld;
    }

    public void setTax_amount_withheld(String tax_amount_withheld) {
        this.tax_amount_withheld = tax_amount_withheld;
    }

    public String getTax_amount_withheld_formatted() {
        return tax_amount_withheld_formatted;
    }

    public void setTax_amount_withheld_formatted(String tax_amount_withheld_formatted) {
        this.tax_amount_withheld_formatted = tax_amount_withheld_formatted;
    }

    public String getVendor_credits_applied() {
        return vendor_credits_applied;
    }

    public void setVendor_credits_applied(String vendor_credits_applied) {
        this.vendor_credits_applied = vendor_credits_applied;
    }

    public String getVendor_credits_applied_formatted() {
        return vendor_credits_applied_formatted;
    }

    public void setVendor_credits_applied_formatted(String vendor_credits_applied_formatted) {
        this.vendor_credits_applied_formatted = vendor_credits_applied_formatted;
    }

    public String getTotal_credits_used() {
        return total_credits_used;
    }

    public void setTotal_credits_used(String total_credits_used) {
        this.total_credits_used = total_credits_used;
    }

    public String getTotal_refunded_amount() {
        return total_refunded_amount;
    }

    public void setTotal_refunded_amount(String total_refunded_amount) {
        this.total_refunded_amount = total_refunded_amount;
    }

    public String getAcquisition_vat_total_formatted() {
        return acquisition_vat_total_formatted;
    }

    public void setAcquisition_vat_total_formatted(String acquisition_vat_total_formatted) {
        this.acquisition_vat_total_formatted = acquisition_vat_total_formatted;
    }

    public String getReverse_charge_vat_total_formatted() {
        return reverse_charge_vat_total_formatted;
    }

    public void setReverse_charge_vat_total_formatted(String reverse_charge_vat_total_formatted) {
        this.reverse_charge_vat_total_formatted = reverse_charge_vat_total_formatted;
    }

    public String getSubmitted_by() {
        return submitted_by;
    }

    public void setSubmitted_by(String submitted_by) {
        this.submitted_by = submitted_by;
    }

    public String getSubmitted_date_formatted() {
        return submitted_date_formatted;
    }

    public void setSubmitted_date_formatted(String submitted_date_formatted) {
        this.submitted_date_formatted = submitted_date_formatted;
    }

    public String getJournal_id() {
        return journal_id;
    }

    public void setJournal_id(String journal_id) {
        this.journal_id = journal_id;
    }

    public String getJournal_number_prefix() {
        return journal_number_prefix;
    }

    public void setJournal_number_prefix(String journal_number_prefix) {
        this.journal_number_prefix = journal_number_prefix;
    }

    public String getJournal_number_suffix() {
        return journal_number_suffix;
    }

    public void setJournal_number_suffix(String journal_number_suffix) {
        this.journal_number_suffix = journal_number_suffix;
    }

    public String getJournal_type() {
        return journal_type;
    }

    public void setJournal_type(String journal_type) {
        this.journal_type = journal_type;
    }

    public String getEntry_number() {
        return entry_number;
    }

    public void setEntry_number(String entry_number) {
        this.entry_number = entry_number;
    }

    public String getTaxBasisType() {
        return taxBasisType;
    }

    public void setTaxBasisType(String taxBasisType) {
        this.taxBasisType = taxBasisType;
    }

    public String getTaxOverridePreference() {
        return taxOverridePreference;
    }

    public void setTaxOverridePreference(String taxOverridePreference) {
        this.taxOverridePreference = taxOverridePreference;
    }

    public String getTaxAutomationAddressPreference() {
        return taxAutomationAddressPreference;
    }

    public void setTaxAutomationAddressPreference(String taxAutomationAddressPreference) {
        this.taxAutomationAddressPreference = taxAutomationAddressPreference;
    }

    public String getIndirectTDSTaxId() {
        return indirectTDSTaxId;
    }

    public void setIndirectTDSTaxId(String indirectTDSTaxId) {
        this.indirectTDSTaxId = indirectTDSTaxId;
    }

    public String getDefaultTaxID() {
        return defaultTaxID;
    }

    public void setDefaultTaxID(String defaultTaxID) {
        this.defaultTaxID = defaultTaxID;
    }

    public String getDefaultPurchaseTaxID() {
        return defaultPurchaseTaxID;
    }

    public void setDefaultPurchaseTaxID(String defaultPurchaseTaxID) {
        this.defaultPurchaseTaxID = defaultPurchaseTaxID;
    }

    public String getDefaultPurchaseTaxExemptionCode() {
        return defaultPurchaseTaxExemptionCode;
    }

    public void setDefaultPurchaseTaxExemptionCode(String defaultPurchaseTaxExemptionCode) {
        this.defaultPurchaseTaxExemptionCode = defaultPurchaseTaxExemptionCode;
    }

    public String getCrmPotentialName() {
        return crmPotentialName;
    }

    public void setCrmPotentialName(String crmPotentialName) {
        this.crmPotentialName = crmPotentialName;
    }

    public String getCrmPotentialID() {
        return crmPotentialID;
    }

    public void setCrmPotentialID(String crmPotentialID) {
        this.crmPotentialID = crmPotentialID;
    }

    public String getBankAccountID() {
        return bankAccountID;
    }

    public void setBankAccountID(String bankAccountID) {
        this.bankAccountID = bankAccountID;
    }

    public String getEarlyPaymentDiscountAmountFormatted() {
        return earlyPaymentDiscountAmountFormatted;
    }

    public void setEarlyPaymentDiscountAmountFormatted(String earlyPaymentDiscountAmountFormatted) {
        this.earlyPaymentDiscountAmountFormatted = earlyPaymentDiscountAmountFormatted;
    }

    public String getManualJournalType() {
        return manualJournalType;
    }

    public void setManualJournalType(String manualJournalType) {
        this.manualJournalType = manualJournalType;
    }

    public String getShippingGSTNo() {
        return shippingGSTNo;
    }

    public void setShippingGSTNo(String shippingGSTNo) {
        this.shippingGSTNo = shippingGSTNo;
    }

    public String getShippingLegalName() {
        return shippingLegalName;
    }

    public void setShippingLegalName(String shippingLegalName) {
        this.shippingLegalName = shippingLegalName;
    }

    public String getShippingTraderName() {
        return shippingTraderName;
    }

    public void setShippingTraderName(String shippingTraderName) {
        this.shippingTraderName = shippingTraderName;
    }

    public String getMModule() {
        return mModule;
    }

    public void setMModule(String mModule) {
        this.mModule = mModule;
    }

    public String getTaxRegNo() {
        return taxRegNo;
    }

    public void setTaxRegNo(String taxRegNo) {
        this.taxRegNo = taxRegNo;
    }

    public Double getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(Double exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public Double getSub_total() {
        return sub_total;
    }

    public void setSub_total(Double sub_total) {
        this.sub_total = sub_total;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Double getShipping_charge() {
        return shipping_charge;
    }

    public void setShipping_charge(Double shipping_charge) {
        this.shipping_charge = shipping_charge;
    }

    public Double getAdjustment() {
        return adjustment;
    }

    public void setAdjustment(Double adjustment) {
        this.adjustment = adjustment;
    }

    public Integer getPrice_precision() {
        return price_precision;
    }

    public void setPrice_precision(Integer price_precision) {
        this.price_precision = price_precision;
    }

    public int getManualJournalFiscalYear() {
        return manualJournalFiscalYear;
    }

    public void setManualJournalFiscalYear(int manualJournalFiscalYear) {
        this.manualJournalFiscalYear = manualJournalFiscalYear;
    }

    /**
     * Returns the boxed value. null means constructJsonString leaves allow_partial_payments out.
     */
    public Boolean getAllow_partial_payments() {
        return allow_partial_payments;
    }

    public void setAllow_partial_payments(Boolean allow_partial_payments) {
        this.allow_partial_payments = allow_partial_payments;
    }

    public boolean getIs_taxable() {
        return is_taxable;
    }

    public void setIs_taxable(boolean is_taxable) {
        this.is_taxable = is_taxable;
    }

    /** The tax settings chosen on the transaction were also made the contact's ("settings_made_permanent"); stored only: no request sends it (no first-commit code shows its key). */
    private boolean updateCustomer;

    public void setUpdateCustomer(boolean updateCustomer) {
        this.updateCustomer = updateCustomer;
    }

    public boolean getIs_reverse_charge_applied() {
        return is_reverse_charge_applied;
    }

    public void setIs_reverse_charge_applied(boolean is_reverse_charge_applied) {
        this.is_reverse_charge_applied = is_reverse_charge_applied;
    }

    public boolean getCan_send_in_mail() {
        return can_send_in_mail;
    }

    public void setCan_send_in_mail(boolean can_send_in_mail) {
        this.can_send_in_mail = can_send_in_mail;
    }

    public boolean getIs_warehouse_restriction_applied() {
        return is_warehouse_restriction_applied;
    }

    public void setIs_warehouse_restriction_applied(boolean is_warehouse_restriction_applied) {
        this.is_warehouse_restriction_applied = is_warehouse_restriction_applied;
    }

    public boolean getIs_inclusive_tax() {
        return is_inclusive_tax;
    }

    public void setIs_inclusive_tax(boolean is_inclusive_tax) {
        this.is_inclusive_tax = is_inclusive_tax;
    }

    public boolean getIs_discount_before_tax() {
        return is_discount_before_tax;
    }

    public void setIs_discount_before_tax(boolean is_discount_before_tax) {
        this.is_discount_before_tax = is_discount_before_tax;
    }

    public boolean getIs_edited_after_sign() {
        return is_edited_after_sign;
    }

    public void setIs_edited_after_sign(boolean is_edited_after_sign) {
        this.is_edited_after_sign = is_edited_after_sign;
    }

    public boolean getInclude_in_vat_return() {
        return include_in_vat_return;
    }

    public void setInclude_in_vat_return(boolean include_in_vat_return) {
        this.include_in_vat_return = include_in_vat_return;
    }

    public boolean getDraft() {
        return draft;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public boolean getIs_digitally_signed() {
        return is_digitally_signed;
    }

    public void setIs_digitally_signed(boolean is_digitally_signed) {
        this.is_digitally_signed = is_digitally_signed;
    }

    public boolean getAccept_retainer() {
        return accept_retainer;
    }

    public void setAccept_retainer(boolean accept_retainer) {
        this.accept_retainer = accept_retainer;
    }

    public boolean getIs_data_redacted() {
        return is_data_redacted;
    }

    public void setIs_data_redacted(boolean is_data_redacted) {
        this.is_data_redacted = is_data_redacted;
    }

    public boolean isGoodsAvailable() {
        return isGoodsAvailable;
    }

    public void setGoodsAvailable(boolean isGoodsAvailable) {
        this.isGoodsAvailable = isGoodsAvailable;
    }

    public boolean isIgnoreAutoNumberGeneration() {
        return isIgnoreAutoNumberGeneration;
    }

    public void setIgnoreAutoNumberGeneration(boolean isIgnoreAutoNumberGeneration) {
        this.isIgnoreAutoNumberGeneration = isIgnoreAutoNumberGeneration;
    }

    public boolean isBatchPayments() {
        return isBatchPayments;
    }

    public void setBatchPayments(boolean isBatchPayments) {
        this.isBatchPayments = isBatchPayments;
    }

    public boolean isLineItemAdded() {
        return isLineItemAdded;
    }

    public void setLineItemAdded(boolean isLineItemAdded) {
        this.isLineItemAdded = isLineItemAdded;
    }

    public boolean isPartialExemptionApplied() {
        return isPartialExemptionApplied;
    }

    public void setPartialExemptionApplied(boolean isPartialExemptionApplied) {
        this.isPartialExemptionApplied = isPartialExemptionApplied;
    }

    public boolean isPeriodEndJournal() {
        return isPeriodEndJournal;
    }

    public void setPeriodEndJournal(boolean isPeriodEndJournal) {
        this.isPeriodEndJournal = isPeriodEndJournal;
    }

    /**
     * Returns the field itself, not a copy, so adding or removing rows changes what both builders
     * send.
     */
    public List<LineItem> getLine_items() {
        return line_items;
    }

    /**
     * Replaces the rows outright; getProductLineItems then wraps the new list.
     */
    public void setLine_items(List<LineItem> line_items) {
        this.line_items = line_items;
    }

    public ArrayList<AttachmentDetails> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<AttachmentDetails> documents) {
        this.documents = documents;
    }

    public ArrayList<ApproverDetails> getApprovers_list() {
        return approvers_list;
    }

    public void setApprovers_list(ArrayList<ApproverDetails> approvers_list) {
        this.approvers_list = approvers_list;
    }

    public ArrayList<TaxSummaryDetails> getTaxSummary() {
        return taxSummary;
    }

    public void setTaxSummary(ArrayList<TaxSummaryDetails> taxSummary) {
        this.taxSummary = taxSummary;
    }

    public ArrayList<TDSSummaryDetails> getTds_summary() {
        return tds_summary;
    }

    public void setTds_summary(ArrayList<TDSSummaryDetails> tds_summary) {
        this.tds_summary = tds_summary;
    }

    public ArrayList<VatSummary> getAcquisition_vat_summary() {
        return acquisition_vat_summary;
    }

    public void setAcquisition_vat_summary(ArrayList<VatSummary> acquisition_vat_summary) {
        this.acquisition_vat_summary = acquisition_vat_summary;
    }

    public ArrayList<VatSummary> getReverse_charge_vat_summary() {
        return reverse_charge_vat_summary;
    }

    public void setReverse_charge_vat_summary(ArrayList<VatSummary> reverse_charge_vat_summary) {
        this.reverse_charge_vat_summary = reverse_charge_vat_summary;
    }

    public ArrayList<CustomField> getCustom_fields() {
        return custom_fields;
    }

    public void setCustom_fields(ArrayList<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }

    public ArrayList<PaymentListDetails> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<PaymentListDetails> payments) {
        this.payments = payments;
    }

    public ArrayList<InvoiceList> getInvoices() {
        return invoices;
    }

    public void setInvoices(ArrayList<InvoiceList> invoices) {
        this.invoices = invoices;
    }

    public ArrayList<ContactPerson> getContactPersonsAssociated() {
        return contactPersonsAssociated;
    }

    public void setContactPersonsAssociated(ArrayList<ContactPerson> contactPersonsAssociated) {
        this.contactPersonsAssociated = contactPersonsAssociated;
    }

    public ArrayList<Currency> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(ArrayList<Currency> currencies) {
        this.currencies = currencies;
    }

    public ArrayList<BatchPaymentDetail> getBatchPayments() {
        return batchPayments;
    }

    public void setBatchPayments(ArrayList<BatchPaymentDetail> batchPayments) {
        this.batchPayments = batchPayments;
    }

    /**
     * The element type is not fixed, so a reader must cast each element.
     */
    public ArrayList<?> getTaxOverrideList() {
        return taxOverrideList;
    }

    public void setTaxOverrideList(ArrayList<?> taxOverrideList) {
        this.taxOverrideList = taxOverrideList;
    }

    public ArrayList<ReceiveBaseList> getPurchasereceives() {
        return purchasereceives;
    }

    public void setPurchasereceives(ArrayList<ReceiveBaseList> purchasereceives) {
        this.purchasereceives = purchasereceives;
    }

    public HashMap<String, String> getRegistrationDetails() {
        return registrationDetails;
    }

    public void setRegistrationDetails(HashMap<String, String> registrationDetails) {
        this.registrationDetails = registrationDetails;
    }

    public Address getBilling_address() {
        return billing_address;
    }

    public void setBilling_address(Address billing_address) {
        this.billing_address = billing_address;
    }

    public Address getShipping_address() {
        return shipping_address;
    }

    public void setShipping_address(Address shipping_address) {
        this.shipping_address = shipping_address;
    }

    public Address getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(Address delivery_address) {
        this.delivery_address = delivery_address;
    }

    public Address getDispatchFromAddress() {
        return dispatchFromAddress;
    }

    public void setDispatchFromAddress(Address dispatchFromAddress) {
        this.dispatchFromAddress = dispatchFromAddress;
    }

    public ReferenceInvoiceDetails getReference_invoice() {
        return reference_invoice;
    }

    public void setReference_invoice(ReferenceInvoiceDetails reference_invoice) {
        this.reference_invoice = reference_invoice;
    }

    /** The product rows of the transaction: its line items. */
    public ArrayList<LineItem> getProductLineItems() {
        // A null list stays null rather than becoming empty, so a caller must check for null
        // before iterating.
        if (line_items == null) {
            return null;
        }
        // When line_items is already an ArrayList, the same object comes back and changes reach
        // line_items. Otherwise a new ArrayList copy comes back and changes stay in the copy.
        // Example: after setLine_items(List.of(a, b)) each call returns a fresh two-row copy.
        return line_items instanceof ArrayList ? (ArrayList<LineItem>) line_items : new ArrayList<>(line_items);
    }

    /**
     * Stores the given list as line_items, so both getters then return this same object.
     */
    public void setProductLineItems(ArrayList<LineItem> productLineItems) {
        this.line_items = productLineItems;
    }

    /** The record's id under its module's own key. */
    public String getTransactionID() {
        // Unlike getTransactionNumber, this never returns null: a missing id becomes "". Example:
        // mModule "bills" with bill_id null gives "".
        String id = idFor(mModule);
        return id == null ? "" : id;
    }

    /** The record's number under its module's own key. */
    public String getTransactionNumber() {
        // The null check comes first because a switch on a null String throws a
        // NullPointerException. The case labels must stay in step with idFor and numberKeyFor.
        // Example: "salesorder" gives salesorder_number, both journal names give entry_number, and
        // "invoices" or any unlisted module falls to invoice_number.
        if (mModule == null) return invoice_number;
        switch (mModule) {
            case "estimates": return estimate_number;
            case "salesorder": return salesorder_number;
            case "purchase_order": return purchaseorder_number;
            case "retainer_invoices": return retainerinvoice_number;
            case "credit_notes": return creditnote_number;
            case "bills": return bill_number;
            case "delivery_challan": return deliverychallan_number;
            case "sales_receipt": return receipt_number;
            case "vendor_credits": return vendor_credit_number;
            case "recurring_invoices": return recurrence_name;
            case "journals":
            case "manual_journals": return entry_number;
            default: return invoice_number;
        }
    }

    /** The record's status (its status key, e.g. "draft", "sent", "paid"). */
    public String getTransactionStatus() {
        // The same field for every module, unlike the id and the number.
        return status;
    }

    /**
     * Private source of getTransactionID, with the same case labels as getTransactionNumber.
     * Recurring invoices map to recurring_invoice_id and both journal names to journal_id. It is
     * null-guarded for the same switch reason, and returns null when the chosen field is unset.
     */
    private String idFor(String module) {
        if (module == null) return invoice_id;
        switch (module) {
            case "estimates": return estimate_id;
            case "salesorder": return salesorder_id;
            case "purchase_order": return purchaseorder_id;
            case "retainer_invoices": return rendaro_id;
            case "credit_notes": return creditnote_id;
            case "bills": return bill_id;
            case "delivery_challan": return deliverychallan_id;
            case "sales_receipt": return salesreceipt_id;
            case "vendor_credits": return vendor_credit_id;
            case "recurring_invoices": return recurring_invoice_id;
            case "journals":
            case "manual_journals": return journal_id;
            default: return invoice_id;
        }
    }

    /** The module's name as a label (e.g. "Invoice", "Debit Note", "Sales Order"). */
    public String getModuleName(Context context) {
        // Passes both mModule and type to TaxRegistrationUtils; a null mModule is passed through
        // as it is.
        return TaxRegistrationUtils.INSTANCE.getTransactionTypeName(context, mModule, type);
    }

    /** A row of the acquisition VAT or reverse-charge (use tax) summary: the tax and its amount. */
    public static class VatSummary implements Serializable {

        /**
         * Filled only by Gson: the class has getters but no setters, and neither builder sends the
         * VAT summaries.
         */
        @SerializedName("tax_name")
        private String tax_name;

        @SerializedName("tax_amount_formatted")
        private String tax_amount_formatted;

        public String getTax_name() {
            return tax_name;
        }

        public String getTax_amount_formatted() {
            return tax_amount_formatted;
        }
    }

    /** For a retainer invoice: how far it is drawn into invoices (status key and label). */
    @SerializedName("drawn_status")
    private String drawnStatus;

    @SerializedName("drawn_status_formatted")
    private String drawnStatusFormatted;

    /** For a late fee invoice: the number of the overdue invoice it was raised on. */
    @SerializedName("associated_invoice_number")
    private String lateFeeAssociatedInvoiceNumber;

    @SerializedName("associated_invoice_id")
    private String lateFeeAssociatedInvoiceId;

    /** For a cancelled Mexican invoice: the invoice that replaces it. */
    @SerializedName("next_cancellation_invoice_id")
    private String nextCancellationInvoiceId;

    /** For a cancelled invoice: the credit note that cancels it. */
    @SerializedName("cancellation_invoice_id")
    private String cancellation_invoice_id;

    public String getDrawnStatus() {
        return drawnStatus;
    }

    public String getDrawnStatusFormatted() {
        return drawnStatusFormatted;
    }

    /** For a late fee invoice: the id of the overdue invoice it was raised on. */
    public String getLateFeeAssociatedInvoiceId() {
        return lateFeeAssociatedInvoiceId;
    }

    /** "Late fee: INV-0001", the overdue invoice's number in bold. */
    public SpannableStringBuilder getLateFeeAssociatedInvoiceNumber(Context context) {
        // Starts with the localised late fee label and ": ", so the result is never empty. When
        // the number is null, no bold part is added.
        SpannableStringBuilder text = new SpannableStringBuilder(context.getString(R.string.zb_late_fee)).append(": ");
        if (lateFeeAssociatedInvoiceNumber != null) {
            // start is read before the append so the span covers only the number. Example: a label
            // of 8 characters gives start 10 (8 plus ": "), and "INV-9" then spans 10 to 15.
            int start = text.length();
            text.append(lateFeeAssociatedInvoiceNumber);
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text a caller appends later does not pick up the bold
            // style.
            text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public String getCancellation_invoice_id() {
        return cancellation_invoice_id;
    }

    public boolean isNextCancellationInvoiceIdAvaialble() {
        // A whitespace-only id counts as absent; this is the same test hasText makes.
        return nextCancellationInvoiceId != null && !nextCancellationInvoiceId.trim().isEmpty();
    }

    /** The label of the transaction date: the module's own where it has one. */
    public String getDateLabel(Context context) {
        // Calling equals on the literal keeps a null mModule safe. Such a record, like every
        // module besides these three, gets the generic date label.
        if ("invoices".equals(mModule)) return context.getString(R.string.zb_invoice_date);
        if ("retainer_invoices".equals(mModule)) return context.getString(R.string.zb_retainer_invoice_date);
        if ("bills".equals(mModule)) return context.getString(R.string.bill_date_label);
        return context.getString(R.string.zb_date);
    }

    public String getSalesperson_name() {
        return salesperson_name;
    }

    public void setSalesperson_name(String salesperson_name) {
        this.salesperson_name = salesperson_name;
    }

    /**
     * null, "" and whitespace-only strings such as "  " all count as empty. Both builders decide
     * what to send with this test.
     */
    private static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /**
     * Leaves the key out instead of sending null or blank. Keys that must be present even when
     * empty (reference_number, notes, terms, names, descriptions) are put directly with ""
     * instead.
     */
    private static void putIfText(JSONObject obj, String key, String value) throws JSONException {
        if (hasText(value)) obj.put(key, value);
    }

    /**
     * The create/update request of the transaction of the given module: the JSON body under "json",
     * local attachment paths under "docPath" (multipart key "attachment"). India sends the tax
     * treatment and registration number as gst_treatment / gst_no, other editions as
     * tax_treatment / tax_reg_no. A purchase order raised for requested items of branches names its
     * parent transaction and the branch transactions.
     */
    public HashMap<String, Object> constructJsonString(Version version, boolean isTaxEnabled, boolean isAvalaraEnabled,
            String module, boolean isShippingTaxApplicable, SharedPreferences prefs, boolean isRetainerTaxApplicable,
            boolean isReverseChargeSupported, boolean isReverseChargeRequired, boolean isSalesTransaction,
            String automatedMode, boolean isTaxAutomationSupported, boolean isGstEnabled, String parentId,
            List<String> transactionIds, SupplyDateRequestParams supplyDateParams) {
        // The result map. "json" holds the body text; "docPath" and "attachment" are added only
        // when there are local files to upload.
        HashMap<String, Object> request = new HashMap<>();
        JSONObject obj = new JSONObject();
        try {
            // In India the tax treatment and registration number go under the gst keys below.
            boolean isIndia = version == Version.india;
            // Bills, purchase orders and vendor credits address a vendor, and every other module a
            // customer. Vendor modules try contact_id first and other modules customer_id first,
            // each falling back to the other when blank. If the fallback is null too, put gets
            // null and org.json drops the key.
            boolean isVendorModule = "bills".equals(module) || "purchase_order".equals(module) || "vendor_credits".equals(module);
            if (isVendorModule) {
                obj.put("vendor_id", hasText(contact_id) ? contact_id : customer_id);
            } else {
                obj.put("customer_id", hasText(customer_id) ? customer_id : contact_id);
            }
            putIfText(obj, "date", date);
            // Estimates send expiry_date in place of due_date. accept_retainer goes only when
            // true, and retainer_percentage only with it.
            if ("estimates".equals(module)) {
                putIfText(obj, "expiry_date", expiry_date);
                if (accept_retainer) {
                    obj.put("accept_retainer", true);
                    putIfText(obj, "retainer_percentage", retainer_percentage);
                }
            } else if ("recurring_invoices".equals(module)) {
                obj.put("recurrence_name", recurrence_name);
                obj.put("start_date", date);
                putIfText(obj, "end_date", end_date);
                putIfText(obj, "repeat_every", repeat_every);
                putIfText(obj, "recurrence_frequency", recurrence_frequency);
            } else {
                putIfText(obj, "due_date", due_date);
            }
            // The form puts the number into the details only where it is to be sent (an edit, a number typed by hand,
            // auto numbering ignored or off), so whatever number the details carry is sent.
            String number = getTransactionNumber();
            // Recurring invoices are skipped because their number is recurrence_name, which was
            // already sent above.
            if (hasText(number) && !"recurring_invoices".equals(module)) {
                obj.put(numberKeyFor(module), number);
            }
            // These three always go out, as "" when null, unlike the keys put through putIfText.
            obj.put("reference_number", reference_number == null ? "" : reference_number);
            obj.put("notes", notes == null ? "" : notes);
            obj.put("terms", terms == null ? "" : terms);
            putIfText(obj, "subject_content", subject_content);
            putIfText(obj, "location_id", location_id);
            putIfText(obj, "project_id", project_id);
            putIfText(obj, "currency_id", currency_id);
            if (exchange_rate != null) obj.put("exchange_rate", exchange_rate);
            putIfText(obj, "payment_terms", payment_terms);
            putIfText(obj, "payment_terms_label", payment_terms_label);
            putIfText(obj, "pricebook_id", pricebook_id);
            putIfText(obj, "salesperson_id", salesperson_id);
            putIfText(obj, "salesperson_name", salesperson_name);
            putIfText(obj, "merchant_id", merchant_id);
            putIfText(obj, "payment_mode", payment_mode);
            putIfText(obj, "crm_potential_id", crmPotentialID);
            if (allow_partial_payments != null) obj.put("allow_partial_payments", allow_partial_payments);
            if (hasText(discount_type)) obj.put("discount_type", discount_type);
            // Sent on every request, whatever the discount type.
            obj.put("is_discount_before_tax", is_discount_before_tax);
            putIfText(obj, "discount_account_id", discount_account_id);
            // The charge goes out whenever it is not null, 0.0 included. With
            // isShippingTaxApplicable the tax id always follows, as "" when null, while the SAC
            // code goes only when it has text.
            if (shipping_charge != null) {
                obj.put("shipping_charge", shipping_charge);
                if (isShippingTaxApplicable) {
                    obj.put("shipping_charge_tax_id", shipping_charge_tax_id == null ? "" : shipping_charge_tax_id);
                    putIfText(obj, "shipping_charge_sac_code", shipping_charge_sac_code);
                }
            }
            // An adjustment and its description travel together; a null adjustment leaves out
            // both.
            if (adjustment != null) {
                obj.put("adjustment", adjustment);
                obj.put("adjustment_description", adjustment_description == null ? "" : adjustment_description);
            }
            putIfText(obj, "transaction_rounding_type", transaction_rounding_type);
            // Every tax key in this block, the treatment and registration number included, depends
            // on isTaxEnabled; with it false, none is sent.
            if (isTaxEnabled) {
                obj.put("is_inclusive_tax", is_inclusive_tax);
                // India tries gst_treatment first and tax_treatment second; gst_no falls back to
                // tax_reg_no the same way. Example: gst_no blank and tax_reg_no "R1" send gst_no
                // "R1".
                if (isIndia) {
                    putIfText(obj, "gst_treatment", hasText(gst_treatment) ? gst_treatment : tax_treatment);
                    putIfText(obj, "gst_no", hasText(gst_no) ? gst_no : tax_reg_no);
                } else {
                    putIfText(obj, "tax_treatment", hasText(tax_treatment) ? tax_treatment : vat_treatment);
                    putIfText(obj, "tax_reg_no", tax_reg_no);
                }
                // Place of supply goes only with isGstEnabled, in India, or in one of the five
                // listed Gulf editions, and then only when it has text.
                if (isGstEnabled || isIndia || version == Version.uae || version == Version.saudiarabia
                        || version == Version.bahrain || version == Version.oman || version == Version.qatar) {
                    putIfText(obj, "place_of_supply", place_of_supply);
                }
                if (isReverseChargeSupported) {
                    obj.put("is_reverse_charge_applied", isReverseChargeRequired || is_reverse_charge_applied);
                }
                // Transaction-level tax, exemption, authority, TDS and TCS values; each row sends
                // its own tax fields in constructLineItemsJson.
                putIfText(obj, "tax_id", tax_id);
                putIfText(obj, "tax_exemption_code", tax_exemption_code);
                putIfText(obj, "tax_authority_name", tax_authority_name);
                putIfText(obj, "tds_tax_id", tds_tax_id);
                putIfText(obj, "tcs_tax_id", tcs_tax_id);
                // automatedMode is the parameter, not a field, and goes out as tax_selection_mode.
                // The address preference goes out under tax_address_preference, not under the key
                // it was read from.
                if (isTaxAutomationSupported) {
                    putIfText(obj, "tax_selection_mode", automatedMode);
                    putIfText(obj, "tax_override_preference", taxOverridePreference);
                    putIfText(obj, "tax_address_preference", taxAutomationAddressPreference);
                }
            }
            // This sits outside the isTaxEnabled block, so the avatax fields go out whenever
            // isAvalaraEnabled is true, even with tax off.
            if (isAvalaraEnabled) {
                putIfText(obj, "avatax_use_code", avatax_use_code);
                putIfText(obj, "avatax_exempt_no", avatax_exempt_no);
            }
            // is_taxable is sent, true or false, only for a retainer invoice with
            // isRetainerTaxApplicable true.
            if (isRetainerTaxApplicable && "retainer_invoices".equals(module)) {
                obj.put("is_taxable", is_taxable);
            }
            // The challan type goes only for delivery challans, and only when set.
            if ("delivery_challan".equals(module)) putIfText(obj, "challan_type", challan_type);
            // Only credit notes send the reason and the reference invoice type, each only when it
            // has text.
            if ("credit_notes".equals(module)) {
                putIfText(obj, "reason_for_credit_debit_note", reason_for_credit_debit_note);
                putIfText(obj, "reference_invoice_type", reference_invoice_type);
                // "Save as draft"; its other saves set draft false (the other forms never do: their draft says nothing).
                if (draft) obj.put("status", "draft");
            }
            // "Save and submit", "Save and approve", a credit note's "Save as open": the step the server takes on saving.
            putIfText(obj, "next_action", nextAction);
            // A null supplyDateParams sends neither the supply date nor the service period, and
            // each pair also has its own flag.
            if (supplyDateParams != null) {
                if (supplyDateParams.canSendSupplyDate) {
                    putIfText(obj, "supply_date", supply_date);
                    putIfText(obj, "supply_date_mode", supply_date_mode);
                }
                if (supplyDateParams.canSendServicePeriod) {
                    putIfText(obj, "service_start_date", service_start_date);
                    putIfText(obj, "service_end_date", service_end_date);
                }
            }
            // Addresses are sent by id only; an address object without an id adds nothing.
            if (billing_address != null && hasText(billing_address.getAddress_id())) {
                obj.put("billing_address_id", billing_address.getAddress_id());
            }
            if (shipping_address != null && hasText(shipping_address.getAddress_id())) {
                obj.put("shipping_address_id", shipping_address.getAddress_id());
            }
            if (hasText(delivery_customer_id)) obj.put("delivery_customer_id", delivery_customer_id);
            // A null list leaves contact_persons out; an empty non-null list sends []. Each person
            // adds only its contact_person_id.
            if (contactPersonsAssociated != null) {
                JSONArray persons = new JSONArray();
                for (ContactPerson person : contactPersonsAssociated) {
                    persons.put(person.getContact_person_id());
                }
                obj.put("contact_persons", persons);
            }
            // A null list leaves custom_fields out, and a non-null empty list sends []. Each field
            // builds its own JSON through constructCfJsonObj.
            if (custom_fields != null) {
                JSONArray fields = new JSONArray();
                for (CustomField field : custom_fields) {
                    fields.put(field.constructCfJsonObj());
                }
                obj.put("custom_fields", fields);
            }
            // Always sent, as [] when there are no rows.
            obj.put("line_items", constructLineItemsJson(isTaxEnabled, isSalesTransaction, isAvalaraEnabled));
            // Each goes only when the caller passes it. An empty transactionIds list still sends
            // an empty array.
            if (parentId != null) obj.put("parent_transaction_id", parentId);
            if (transactionIds != null) obj.put("transaction_ids", new JSONArray(transactionIds));
            // A null prefs, or a missing "is_signature_enabled" entry (read as false), leaves
            // is_digitally_signed out.
            if (prefs != null && prefs.getBoolean("is_signature_enabled", false)) {
                obj.put("is_digitally_signed", is_digitally_signed);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The body text is stored before attachments are looked at, so "json" is present in every
        // returned map.
        request.put("json", obj.toString());
        // Only documents with a local path are uploaded; the others are skipped. Example: three
        // documents, one with a local path, give a docPath list of one. When none has a path,
        // neither docPath nor attachment is added.
        if (documents != null && !documents.isEmpty()) {
            ArrayList<String> paths = new ArrayList<>();
            for (AttachmentDetails document : documents) {
                if (hasText(document.getFileLocalPath())) paths.add(document.getFileLocalPath());
            }
            if (!paths.isEmpty()) {
                request.put("docPath", paths);
                request.put("attachment", "attachment");
            }
        }
        return request;
    }

    /**
     * The request key for a module's number, matching the serialized names of the number fields;
     * retainer invoices use "rendaro_number". Recurring invoices and the journal modules are not
     * listed and fall to "invoice_number"; constructJsonString skips recurring invoices before
     * asking.
     */
    private static String numberKeyFor(String module) {
        if (module == null) return "invoice_number";
        switch (module) {
            case "estimates": return "estimate_number";
            case "salesorder": return "salesorder_number";
            case "purchase_order": return "purchaseorder_number";
            case "retainer_invoices": return "rendaro_number";
            case "credit_notes": return "creditnote_number";
            case "bills": return "bill_number";
            case "delivery_challan": return "deliverychallan_number";
            case "sales_receipt": return "receipt_number";
            case "vendor_credits": return "vendor_credit_number";
            default: return "invoice_number";
        }
    }

    /**
     * Builds one JSON row per line item, in list order. Header and subtotal rows carry only their
     * order, id, type and name; item rows carry item, price, account and, when enabled, tax
     * fields.
     */
    private JSONArray constructLineItemsJson(boolean isTaxEnabled, boolean isSalesTransaction, boolean isAvalaraEnabled) throws JSONException {
        JSONArray items = new JSONArray();
        // No rows give an empty array, never null, so the caller's line_items key is always
        // present.
        if (line_items == null) return items;
        // item_order counts every row from 1, headers and subtotals included, because order is
        // incremented before each put. Example: a header, an item and a subtotal get orders 1, 2
        // and 3.
        int order = 0;
        for (LineItem item : line_items) {
            JSONObject row = new JSONObject();
            order++;
            row.put("item_order", order);
            // Only rows that already carry an id send line_item_id; new rows go without it.
            putIfText(row, "line_item_id", item.getLine_item_id());
            // Header and subtotal rows stop here, so none of the item, price or tax keys below are
            // sent for them.
            if (item.isItemHeader() || item.isSubtotal()) {
                row.put("line_item_type", item.getLineItemCategory());
                // The name is sent as "" when null, so the key is always present; description
                // below works the same way.
                row.put("name", item.getName() == null ? "" : item.getName());
                items.put(row);
                continue;
            }
            putIfText(row, "item_id", item.getItem_id());
            row.put("name", item.getName() == null ? "" : item.getName());
            row.put("description", item.getDescription() == null ? "" : item.getDescription());
            // Rate and quantity are left out when null; a value of 0 is still sent.
            if (item.getRate() != null) row.put("rate", item.getRate());
            if (item.getQuantity() != null) row.put("quantity", item.getQuantity());
            putIfText(row, "unit", item.getUnit());
            putIfText(row, "discount", item.getDiscount());
            if (item.getAsset_price() != null) row.put("asset_price", item.getAsset_price());
            putIfText(row, "discount_account_id", item.getDiscountAccountID());
            putIfText(row, "account_id", item.getAccount_id());
            putIfText(row, "hsn_or_sac", item.getHsn_or_sac());
            putIfText(row, "pricebook_id", item.getPricebook_id());
            putIfText(row, "warehouse_id", item.getWarehouse_id());
            putIfText(row, "salesorder_item_id", item.getSalesorder_item_id());
            putIfText(row, "purchaseorder_item_id", item.getPurchaseorder_item_id());
            putIfText(row, "service_start_date", item.getService_start_date());
            putIfText(row, "service_end_date", item.getService_end_date());
            // Row tax fields go only when isTaxEnabled is true.
            if (isTaxEnabled) {
                String taxId = item.getTax_id();
                // "Non-Taxable" in tax_id marks a row without tax: it is sent as an empty tax_id
                // plus the row's exemption code. Example: "Non-Taxable" with exemption code "E1"
                // sends tax_id "" and tax_exemption_code "E1"; tax_id "T5" sends "T5" alone.
                if (hasText(taxId) && !"Non-Taxable".equals(taxId)) {
                    row.put("tax_id", taxId);
                } else {
                    row.put("tax_id", "");
                    putIfText(row, "tax_exemption_code", item.getTax_exemption_code());
                }
                putIfText(row, "tds_tax_id", item.getTds_tax_id());
                putIfText(row, "tax_treatment_code", item.getTax_treatment_code());
                // itc_eligibility is sent only when isSalesTransaction is false, and then only
                // when it has text.
                if (!isSalesTransaction) putIfText(row, "itc_eligibility", item.getItc_eligibility());
                putIfText(row, "product_type", item.getProduct_type());
            }
            // The row's avatax code goes only with isAvalaraEnabled true, whatever isTaxEnabled
            // is.
            if (isAvalaraEnabled) putIfText(row, "avatax_tax_code", item.getAvatax_tax_code());
            // Tags are written to JSON text by Gson, so each tag object is serialised from its
            // fields, and then parsed back into a JSONArray to sit in the row. An empty or null
            // tag list sends no key.
            if (item.getTags() != null && !item.getTags().isEmpty()) {
                row.put("tags", new JSONArray(new com.google.gson.Gson().toJson(item.getTags())));
            }
            // Serial numbers go only when the list has entries; an empty list sends no key.
            if (item.getSerial_numbers() != null && !item.getSerial_numbers().isEmpty()) {
                row.put("serial_numbers", new JSONArray(item.getSerial_numbers()));
            }
            items.put(row);
        }
        return items;
    }

    /**
     * The save request body of a manual journal: its entries are line items each on the debit or
     * the credit side. The UK edition says whether the journal goes into the VAT return.
     */
    public String constructJournalsJsonString(Version version) throws JSONException {
        // Unlike constructJsonString, this method lets a JSONException reach its caller.
        JSONObject obj = new JSONObject();
        // journal_date is put directly, so a null date drops the key.
        obj.put("journal_date", date);
        if (!isIgnoreAutoNumberGeneration) {
            putIfText(obj, "journal_number_prefix", journal_number_prefix);
            putIfText(obj, "journal_number_suffix", journal_number_suffix);
        }
        // Reference number and notes always go out, as "" when null.
        obj.put("reference_number", reference_number == null ? "" : reference_number);
        obj.put("notes", notes == null ? "" : notes);
        putIfText(obj, "journal_type", journal_type);
        putIfText(obj, "currency_id", currency_id);
        if (exchange_rate != null) obj.put("exchange_rate", exchange_rate);
        // This builder sends the status field when it has text; constructJsonString never does.
        putIfText(obj, "status", status);
        // include_in_vat_return goes only for Version.uk, true or false.
        if (version == Version.uk) obj.put("include_in_vat_return", include_in_vat_return);
        // A period-end journal replaces any journal_type sent above with manualJournalType and
        // adds fiscal_year. fiscal_year is 0 when the response had none.
        if ("period_end_journal".equals(manualJournalType)) {
            obj.put("journal_type", manualJournalType);
            obj.put("fiscal_year", manualJournalFiscalYear);
        }
        JSONArray entries = new JSONArray();
        if (line_items != null) {
            // Each line item becomes one entry in list order; a null list sends an empty
            // line_items array.
            for (LineItem item : line_items) {
                JSONObject entry = new JSONObject();
                // line_id comes from the row's line item id and is sent only for rows that have
                // one.
                putIfText(entry, "line_id", item.getLine_item_id());
                // account_id is put directly, so a null account drops the key.
                entry.put("account_id", item.getAccount_id());
                entry.put("description", item.getDescription() == null ? "" : item.getDescription());
                // A row counts as a debit when isDebit() is true or getDebitOrCredit() is "debit".
                // Every other row is a credit, including one with neither set.
                boolean debit = item.isDebit() || "debit".equals(item.getDebitOrCredit());
                entry.put("debit_or_credit", debit ? "debit" : "credit");
                // The amount comes from the chosen side. Example: a debit row with debit price 100
                // and credit price 0 sends amount 100; the credit price is not read.
                entry.put("amount", debit ? item.getDebitPrice() : item.getCreditPrice());
                putIfText(entry, "tax_id", item.getTax_id());
                putIfText(entry, "customer_id", item.getContactId());
                putIfText(entry, "tax_exemption_code", item.getTax_exemption_code());
                putIfText(entry, "tax_exemption_type", item.getTaxExemptionType());
                putIfText(entry, "tax_authority_name", item.getCylaRel());
                // Tags take the same Gson-to-JSONArray path as transaction rows.
                if (item.getTags() != null && !item.getTags().isEmpty()) {
                    entry.put("tags", new JSONArray(new com.google.gson.Gson().toJson(item.getTags())));
                }
                entries.put(entry);
            }
        }
        // Always sent, as [] when there are no entries.
        obj.put("line_items", entries);
        // A null list leaves custom_fields out; a non-null empty list sends [].
        if (custom_fields != null) {
            JSONArray fields = new JSONArray();
            for (CustomField field : custom_fields) {
                fields.put(field.constructCfJsonObj());
            }
            obj.put("custom_fields", fields);
        }
        return obj.toString();
    }

    /**
     * Whether the details screen shows the accept / reject banner of a transaction added from the
     * e-invoicing portal: the organisation has e-invoicing on and the received record waits for
     * acceptance.
     */
    public boolean canShowAcceptTransactionLayout(Context context) {
        // Reads the "ServicePrefs" flag on every call, so the result follows later changes to it.
        // The flag and the status "pending_acceptance" are both needed.
        boolean isEInvoiceEnabled = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                .getBoolean("is_einvoice_enabled", false);
        return isEInvoiceEnabled && "pending_acceptance".equals(status);
    }
    /**
     * Read only; the request builders do not send the shipping exemption code.
     */
    public String getShipping_charge_tax_exemption_code() {
        return shipping_charge_tax_exemption_code;
    }

    public void setShipping_charge_tax_exemption_code(String shipping_charge_tax_exemption_code) {
        this.shipping_charge_tax_exemption_code = shipping_charge_tax_exemption_code;
    }

    public String getSource_of_supply() {
        return source_of_supply;
    }

    public void setSource_of_supply(String source_of_supply) {
        this.source_of_supply = source_of_supply;
    }

    public String getTax_source() {
        return tax_source;
    }

    public void setTax_source(String tax_source) {
        this.tax_source = tax_source;
    }

    /**
     * Read only; no request built here sends the rounding increment or mode.
     */
    public Double getRoundingIncrement() {
        return roundingIncrement;
    }

    public void setRoundingIncrement(Double roundingIncrement) {
        this.roundingIncrement = roundingIncrement;
    }

    public String getRoundingMode() {
        return roundingMode;
    }

    public void setRoundingMode(String roundingMode) {
        this.roundingMode = roundingMode;
    }

    /**
     * Transient, so Gson skips it by default and Java serialization drops it; after a Serializable
     * round trip this returns null.
     */
    public com.zoho.invoice.model.items.TaxInformation getOneTimeLineItemTaxInfo() {
        return oneTimeLineItemTaxInfo;
    }

    public void setOneTimeLineItemTaxInfo(com.zoho.invoice.model.items.TaxInformation oneTimeLineItemTaxInfo) {
        this.oneTimeLineItemTaxInfo = oneTimeLineItemTaxInfo;
    }

    /**
     * Transient like oneTimeLineItemTaxInfo, so it is lost across Java serialization and never
     * sent in a request.
     */
    public Address getCustomerDeliveryAddress() {
        return customerDeliveryAddress;
    }

    public void setCustomerDeliveryAddress(Address customerDeliveryAddress) {
        this.customerDeliveryAddress = customerDeliveryAddress;
    }

    /**
     * Transient with an initializer of true. Java deserialization does not run field initializers
     * of a Serializable class, so after a round trip this reads false. Objects built through the
     * constructor start at true.
     */
    public boolean isRCMApplicableForItemType() {
        return isRCMApplicableForItemType;
    }

    public void setRCMApplicableForItemType(boolean isRCMApplicableForItemType) {
        this.isRCMApplicableForItemType = isRCMApplicableForItemType;
    }

    /**
     * The transaction-level discount as read. constructJsonString does not send it back; it sends
     * discount_type and each row's own discount.
     */
    public String getDiscount() {
        return discount;
    }

    public String getDiscount_amount_formatted() {
        return discount_amount_formatted;
    }

    public String getTaxTotalFormatted() {
        return taxTotalFormatted;
    }

    public String getBcyTaxableTotalFormatted() {
        return bcyTaxableTotalFormatted;
    }

    public EInvoiceDetails getEinvoice_details() {
        return einvoice_details;
    }

    public boolean getHas_unconfirmed_line_item() {
        return has_unconfirmed_line_item;
    }

    /**
     * An int, so it reads 0 when the response lacks "invoiced_so_status".
     */
    public int getInvoiced_so_status() {
        return invoiced_so_status;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getBilled_status() {
        return billed_status;
    }

    public String getReceived_status() {
        return received_status;
    }

    public boolean getIs_drop_shipment() {
        return is_drop_shipment;
    }

    public boolean getCan_fetch_redacted_data() {
        return can_fetch_redacted_data;
    }

    public boolean getCan_show_kit_return() {
        return can_show_kit_return;
    }

    public boolean is_kit_partial_return() {
        return is_kit_partial_return;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public ArrayList<com.zoho.invoice.model.list.transaction.BillsList> getBills() {
        return bills;
    }

    public ArrayList<InvoiceList> getInvoices_credited() {
        return invoices_credited;
    }

    public ArrayList<com.zoho.invoice.modules.transactions.refund.model.RefundDetails> getRefunds() {
        return refunds;
    }

    public ArrayList<CreditedBill> getBills_credited() {
        return bills_credited;
    }

    public ArrayList<AppliedVendorCredit> getVendor_credits() {
        return vendor_credits;
    }

    public ArrayList<Credits> getCredits() {
        return credits;
    }

    /**
     * The persons under "contact_persons_details". The request sends only
     * contactPersonsAssociated, so setting this list changes nothing in a save.
     */
    public ArrayList<ContactPerson> getContact_persons_details() {
        return contact_persons_details;
    }

    public void setContact_persons_details(ArrayList<ContactPerson> contact_persons_details) {
        this.contact_persons_details = contact_persons_details;
    }
}

