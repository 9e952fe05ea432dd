/*
 * Holds everything the create or edit screen of a transaction loads in one response, as Gson reads
 * it. The record can arrive under any of ten module keys, each with its own Details field, so a
 * caller picks the getter that matches the module it asked for; any key the response leaves out
 * keeps its field null. Alongside it come the related contact, project and reference invoice, the
 * lists the form offers to pick from (warehouses, documents, payment gateways and modes), the tax,
 * TDS and rounding defaults, and the module's settings and custom fields. Every field is private
 * with a plain getter and setter, and no method checks or combines them.
 */
package com.zoho.invoice.model.transaction;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.common.BaseJsonModel;
import com.zoho.invoice.model.contact.ContactDetails;
import com.zoho.invoice.model.items.Warehouse;
import com.zoho.invoice.model.payments.PaymentMode;
import com.zoho.invoice.model.projects.ProjectDetails;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.invoice.model.settings.misc.PaymentGateway;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The edit page of a transaction's create screen (and the answer of a transaction settings save):
 * the transaction under its module's key, the contact, project and lists the form offers, and the
 * module's settings and custom fields.
 */
public class TransactionEditPage extends BaseJsonModel implements Serializable {

    /**
     * The ten fields from here to the retainerinvoice key share the Details type and differ only
     * in the key they read.
     */
    @SerializedName("invoice")
    private Details invoice;

    @SerializedName("estimate")
    private Details estimate;

    @SerializedName("salesorder")
    private Details salesorder;

    @SerializedName("purchaseorder")
    private Details purchaseorder;

    @SerializedName("bill")
    private Details bill;

    @SerializedName("creditnote")
    private Details creditnote;

    @SerializedName("vendor_credit")
    private Details vendor_credit;

    @SerializedName("deliverychallan")
    private Details deliverychallan;

    @SerializedName("recurring_invoice")
    private Details recurring_invoice;

    /**
     * Takes the record sent under the retainerinvoice key; the field and its accessors keep the
     * name rendaro.
     */
    @SerializedName("retainerinvoice")
    private Details rendaro;

    /**
     * A list of records, unlike the single-record fields above, read from the invoices key.
     */
    @SerializedName("invoices")
    private ArrayList<Details> invoices;

    @SerializedName("contact")
    private ContactDetails contact;

    @SerializedName("project")
    private ProjectDetails project;

    @SerializedName("reference_invoice")
    private ReferenceInvoiceDetails reference_invoice;

    /**
     * A list, so several purchase orders can come back at once; null when the key is absent.
     */
    @SerializedName("purchaseorder_details")
    private ArrayList<PurchaseOrderDetail> purchaseorder_details;

    /**
     * Read into the same Details type as the module records, but from its own key, so it is not
     * one of the module getters above.
     */
    @SerializedName("sales_receipt_details")
    private Details sales_receipt_details;

    @SerializedName("warehouses")
    private ArrayList<Warehouse> warehouses;

    /**
     * Attachment records from the documents key; the field name follows the key rather than the
     * type.
     */
    @SerializedName("documents")
    private ArrayList<AttachmentDetails> documents;

    /**
     * Gateways sent under default_payment_gateways, kept in the order the JSON array lists them.
     */
    @SerializedName("default_payment_gateways")
    private ArrayList<PaymentGateway> default_payment_gateways;

    @SerializedName("payment_modes")
    private ArrayList<PaymentMode> payment_modes;

    /**
     * Boxed, so three states are possible: true, false, or null when the response leaves the key
     * out; callers unboxing it must handle null.
     */
    @SerializedName("is_partial_payment_allowed")
    private Boolean is_partial_payment_allowed;

    /**
     * A primitive, so an absent key reads as false, unlike is_partial_payment_allowed.
     */
    @SerializedName("can_show_tds")
    private boolean can_show_tds;

    @SerializedName("can_show_indirect_tds")
    private boolean canShowIndirectTDS;

    /**
     * Kept as the id string the response sends; nothing here resolves it to a TDS record.
     */
    @SerializedName("default_tds_id")
    private String default_tds_id;

    /**
     * Read from default_tax_id into a camel-case field, unlike most snake-case fields in this
     * class.
     */
    @SerializedName("default_tax_id")
    private String defaultTaxId;

    /**
     * An id string from invoiced_estimate_id; null when the response leaves it out.
     */
    @SerializedName("invoiced_estimate_id")
    private String invoiced_estimate_id;

    @SerializedName("is_bill_reconciliation_violated")
    private boolean isBillReconciliationViolated;

    /**
     * Both rounding values are kept as the strings the response sends; nothing here parses the
     * increment into a number.
     */
    @SerializedName("rounding_increment")
    private String roundingIncrement;

    @SerializedName("rounding_mode")
    private String roundingMode;

    /**
     * A third rounding string, separate from the two above and read from its own key.
     */
    @SerializedName("transaction_rounding_type")
    private String transaction_rounding_type;

    /**
     * Messages from the response; null when it sends no error_array key, and an empty array stays
     * empty.
     */
    @SerializedName("error_array")
    private String[] error_array;

    /**
     * Read with TransactionSettings' own annotated keys, so any custom_fields nested there land in
     * that object's custom field list, separate from the top-level custom_fields below.
     */
    @SerializedName("transaction_settings")
    private TransactionSettings transaction_settings;

    /**
     * The module's custom fields at the top level of the response, held apart from any inside
     * transaction_settings.
     */
    @SerializedName("custom_fields")
    private ArrayList<CustomField> custom_fields;

    /**
     * All getters and setters below return and store the field itself; a list or array handed out
     * is the same instance, so changing it changes this page.
     */
    public Details getInvoice() {
        return invoice;
    }

    public void setInvoice(Details invoice) {
        this.invoice = invoice;
    }

    public Details getEstimate() {
        return estimate;
    }

    public void setEstimate(Details estimate) {
        this.estimate = estimate;
    }

    public Details getSalesorder() {
        return salesorder;
    }

    public void setSalesorder(Details salesorder) {
        this.salesorder = salesorder;
    }

    public Details getPurchaseorder() {
        return purchaseorder;
    }

    public void setPurchaseorder(Details purchaseorder) {
        this.purchaseorder = purchaseorder;
    }

    public Details getBill() {
        return bill;
    }

    public void setBill(Details bill) {
        this.bill = bill;
    }

    public Details getCreditnote() {
        return creditnote;
    }

    public void setCreditnote(Details creditnote) {
        this.creditnote = creditnote;
    }

    public Details getVendor_credit() {
        return vendor_credit;
    }

    public void setVendor_credit(Details vendor_credit) {
        this.vendor_credit = vendor_credit;
    }

    public Details getDeliverychallan() {
        return deliverychallan;
    }

    public void setDeliverychallan(Details deliverychallan) {
        this.deliverychallan = deliverychallan;
    }

    public Details getRecurring_invoice() {
        return recurring_invoice;
    }

    public void setRecurring_invoice(Details recurring_invoice) {
        this.recurring_invoice = recurring_invoice;
    }

    /**
     * Named after the field, not after the retainerinvoice key it holds.
     */
    public Details getRendaro() {
        return rendaro;
    }

    public void setRendaro(Details rendaro) {
        this.rendaro = rendaro;
    }

    public ArrayList<Details> getInvoices() {
        return invoices;
    }

    public void setInvoices(ArrayList<Details> invoices) {
        this.invoices = invoices;
    }

    public ContactDetails getContact() {
        return contact;
    }

    public void setContact(ContactDetails contact) {
        this.contact = contact;
    }

    public ProjectDetails getProject() {
        return project;
    }

    public void setProject(ProjectDetails project) {
        this.project = project;
    }

    public ReferenceInvoiceDetails getReference_invoice() {
        return reference_invoice;
    }

    public void setReference_invoice(ReferenceInvoiceDetails reference_invoice) {
        this.reference_invoice = reference_invoice;
    }

    public ArrayList<PurchaseOrderDetail> getPurchaseorder_details() {
        return purchaseorder_details;
    }

    public void setPurchaseorder_details(ArrayList<PurchaseOrderDetail> purchaseorder_details) {
        this.purchaseorder_details = purchaseorder_details;
    }

    public Details getSales_receipt_details() {
        return sales_receipt_details;
    }

    public void setSales_receipt_details(Details sales_receipt_details) {
        this.sales_receipt_details = sales_receipt_details;
    }

    public ArrayList<Warehouse> getWarehouses() {
        return warehouses;
    }

    public void setWarehouses(ArrayList<Warehouse> warehouses) {
        this.warehouses = warehouses;
    }

    public ArrayList<AttachmentDetails> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<AttachmentDetails> documents) {
        this.documents = documents;
    }

    public ArrayList<PaymentGateway> getDefault_payment_gateways() {
        return default_payment_gateways;
    }

    public void setDefault_payment_gateways(ArrayList<PaymentGateway> default_payment_gateways) {
        this.default_payment_gateways = default_payment_gateways;
    }

    public ArrayList<PaymentMode> getPayment_modes() {
        return payment_modes;
    }

    public void setPayment_modes(ArrayList<PaymentMode> payment_modes) {
        this.payment_modes = payment_modes;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Boolean getIs_partial_payment_allowed() {
        return is_partial_payment_allowed;
    }

    public void setIs_partial_payment_allowed(Boolean is_partial_payment_allowed) {
        this.is_partial_payment_allowed = is_partial_payment_allowed;
    }

    public boolean getCan_show_tds() {
        return can_show_tds;
    }

    public void setCan_show_tds(boolean can_show_tds) {
        this.can_show_tds = can_show_tds;
    }

    public boolean getCanShowIndirectTDS() {
        return canShowIndirectTDS;
    }

    public void setCanShowIndirectTDS(boolean canShowIndirectTDS) {
        this.canShowIndirectTDS = canShowIndirectTDS;
    }

    public String getDefault_tds_id() {
        return default_tds_id;
    }

    public void setDefault_tds_id(String default_tds_id) {
        this.default_tds_id = default_tds_id;
    }

    public String getDefaultTaxId() {
        return defaultTaxId;
    }

    public void setDefaultTaxId(String defaultTaxId) {
        this.defaultTaxId = defaultTaxId;
    }

    public String getInvoiced_estimate_id() {
        return invoiced_estimate_id;
    }

    public void setInvoiced_estimate_id(String invoiced_estimate_id) {
        this.invoiced_estimate_id = invoiced_estimate_id;
    }

    /**
     * Returns false when the response left the key out.
     */
    public boolean isBillReconciliationViolated() {
        return isBillReconciliationViolated;
    }

    public void setIsBillReconciliationViolated(boolean isBillReconciliationViolated) {
        this.isBillReconciliationViolated = isBillReconciliationViolated;
    }

    public String getRoundingIncrement() {
        return roundingIncrement;
    }

    public void setRoundingIncrement(String roundingIncrement) {
        this.roundingIncrement = roundingIncrement;
    }

    public String getRoundingMode() {
        return roundingMode;
    }

    public void setRoundingMode(String roundingMode) {
        this.roundingMode = roundingMode;
    }

    public String getTransaction_rounding_type() {
        return transaction_rounding_type;
    }

    public void setTransaction_rounding_type(String transaction_rounding_type) {
        this.transaction_rounding_type = transaction_rounding_type;
    }

    public String[] getError_array() {
        return error_array;
    }

    public void setError_array(String[] error_array) {
        this.error_array = error_array;
    }

    public TransactionSettings getTransaction_settings() {
        return transaction_settings;
    }

    public void setTransaction_settings(TransactionSettings transaction_settings) {
        this.transaction_settings = transaction_settings;
    }

    public ArrayList<CustomField> getCustom_fields() {
        return custom_fields;
    }

    public void setCustom_fields(ArrayList<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }

}
